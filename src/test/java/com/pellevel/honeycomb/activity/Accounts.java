package com.pellevel.honeycomb.activity;

import static org.junit.Assert.assertTrue;
import static com.pellevel.honeycomb.tools.Session.until;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.HttpTransport;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.SinaOauth;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Steps the account tests share: a user signed up by phone with the texted captcha; the showing dialog. */
public final class Accounts {
    private static int phones = (int) (System.nanoTime() % 1000000);

    public static String newPhone() {
        StubServer.start();
        return "135" + String.format("%08d", ++phones);
    }

    /** The last six-digit code the server stand-in texted to a phone or mailed to an address. */
    public static String lastCode(String to) throws Exception {
        String inbox = new String(new HttpTransport().get("http://service.example:8080/sms?phone=" + to), "UTF-8");
        Matcher m = Pattern.compile("\\d{6}").matcher(inbox);
        String code = null;
        while (m.find()) code = m.group();
        assertTrue(inbox, code != null);
        return code;
    }

    /** Registers a new user on a new phone with the texted captcha, through the app's client, as the registration screens do. */
    public static Customer register(String email, String password, String name) throws Exception {
        String phone = newPhone();
        HoneycombClient client = HoneycombClient.getInstance();
        client.getRegisterCaptcha(phone);
        return client.register(email, phone, password, name, null, Integer.parseInt(lastCode(phone)));
    }

    /** Registers a new user and signs it in. */
    public static Customer signUp(String password, String email) throws Exception {
        Customer customer = register(email, password, "小蜂");
        UserDataManager.getInstance().setUserId(customer.getCustomerId());
        return customer;
    }

    /** Binds a Sina account as the stand-in's authorization page hands it to the app's callback. */
    public static void bindSina(Customer me, String account) throws Exception {
        SinaService sina = SinaService.getInstance();
        String url = ((SinaOauth) sina.getSinaOAuth().getPermits().get(0)).getOauthUrl();
        Map<String, String> query = new HashMap<String, String>();
        query.put("customer_id", me.getCustomerId());
        query.put("state", url.substring(url.indexOf("state=") + 6));
        query.put("u_id", account);
        sina.handleOAuthCallback(query, "http://service.example:8080/HoneycombPlatform/client-method/sinaOAuthCallBack.json");
    }

    /** The showing alert dialog, once there is one. */
    public static AlertDialog dialog() throws Exception {
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
