package com.pellevel.honeycomb.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.activity.Accounts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** ApiClient's answers, which the password screens branch on, against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class ApiClientTest {
    private final List<String> answers = new ArrayList<>();
    private final ResponseCallback record = new ResponseCallback() {
        @Override
        public boolean onResponseError(Object tag, String error, String message) {
            // Errors are recorded with their message, marked apart from successes.
            answers.add(tag + " error: " + message);
            return true;
        }

        @Override
        public void onResponseObject(Object tag, JSONObject jsonObject) {
            answers.add(tag + ": " + jsonObject.optString("message"));
        }
    };

    @Test
    public void passwordResetAnswersTheBoundEmailOrNoEmailAndUnknownPhonesFail() throws Exception {
        StubServer.start();
        // A fresh phone number keeps the e-mail unused on each run.
        String email = "bee" + Accounts.newPhone() + "@example.com";
        String withEmail = Accounts.register(email, "secret1", null).getPhone();
        String phoneOnly = Accounts.register(null, "secret1", null).getPhone();
        ApiClient api = ApiClient.getInstance();
        api.checkPhone(phoneOnly, record);
        api.requestPasswordReset(withEmail, null, record);
        api.requestPasswordReset(phoneOnly, null, record);
        // An unregistered number, answered with an error.
        api.requestPasswordReset("13600000000", null, record);
        // The callbacks arrive on the main looper; idling it delivers them all before the
        // comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("checkPhone: success", "requestPasswordReset: " + email,
                "requestPasswordReset: noEmail", "requestPasswordReset error: 用户不存在"), answers);
    }
}
