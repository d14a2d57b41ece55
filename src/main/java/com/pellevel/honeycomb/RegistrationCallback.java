/*
 * Handles a successful push registration result. It records the isRegistered flag in preferences,
 * stores the registration id in the user data manager and sends it to the server client. API or
 * I/O failures are reported through the crash reporter. The result argument itself is never read.
 */
package com.pellevel.honeycomb;

import android.content.SharedPreferences;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RegistrationCallback implements ResultCallback {

  final GCMIntentService service;
  private final String registrationId;
  private final SharedPreferences preferences;

  RegistrationCallback(GCMIntentService service,
      SharedPreferences preferences, String registrationId) {
      super();
      this.service = service;
      this.preferences = preferences;
      this.registrationId = registrationId;
     }

  @Override
  public void onResult(Object result) {
      HoneycombClient client = HoneycombClient.getInstance();
      try {
          // The flag is committed before the server call, so it stays true even when
          // insertPushToken throws.
          SharedPreferences.Editor editor = preferences.edit();
          editor.putBoolean("isRegistered", true);
          editor.commit();
          UserDataManager.getInstance().setPushToken(registrationId);
          client.insertPushToken(registrationId);
      } catch (ApiException e) {
         e.printStackTrace();
         CrashReporter.reportCrash(e, service.getApplicationContext());

      } catch (IOException e) {
         CrashReporter.reportCrash(e, service.getApplicationContext());
         e.printStackTrace();
      }
  }
}
