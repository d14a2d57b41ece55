package com.pellevel.honeycomb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.HttpTransport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** ApiClient's answers, which the password screens branch on, against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class ApiClientTest {
    private static int phones = (int) (System.nanoTime() % 100000);
    private final List<String> answers = new ArrayList<>();
    private final ResponseCallback record = new ResponseCallback() {
        @Override
        public boolean onResponseError(Object tag, String error, String message) {
            answers.add(tag + " error: " + message);
            return true;
        }

        @Override
        public void onResponseObject(Object tag, JSONObject jsonObject) {
            answers.add(tag + ": " + jsonObject.optString("message"));
        }
    };

    private String signUp(String email) throws Exception {
        String phone = "137" + String.format("%08d", ++phones);
        HoneycombClient client = HoneycombClient.getInstance();
        client.getRegisterCaptcha(phone);
        String inbox = new String(new HttpTransport().get("http://service.example:8080/sms?phone=" + phone), "UTF-8");
        Matcher captcha = Pattern.compile("\\d{6}").matcher(inbox);
        assertTrue(inbox, captcha.find());
        client.register(email, phone, "secret1", null, null, Integer.parseInt(captcha.group()));
        return phone;
    }

    @Test
    public void passwordResetAnswersTheBoundEmailOrNoEmailAndUnknownPhonesFail() throws Exception {
        StubServer.start();
        String email = "bee" + phones + "@example.com";
        String withEmail = signUp(email);
        String phoneOnly = signUp(null);
        ApiClient api = ApiClient.getInstance();
        api.checkPhone(phoneOnly, record);
        api.requestPasswordReset(withEmail, null, record);
        api.requestPasswordReset(phoneOnly, null, record);
        api.requestPasswordReset("13600000000", null, record);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("checkPhone: success", "requestPasswordReset: " + email,
                "requestPasswordReset: noEmail", "requestPasswordReset error: 用户不存在"), answers);
    }
}
