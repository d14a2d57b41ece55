package com.pellevel.honeycomb.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.ImageDetailActivity;
import com.pellevel.honeycomb.activity.ModulesListActivity;
import com.pellevel.honeycomb.serializable.bean.AppVersion;
import com.pellevel.honeycomb.tools.Session;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The update check (jobs A6, A7): the service's broadcast, and the prompt's rules by version status. */
@RunWith(ApacheHttpTestRunner.class)
public class UpdateDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void waitForTheApp() throws Exception {
        // The service's broadcast comes seconds after the server's answer, so without this wait it
        // could reach the next test's screens.
        Session.finish();
    }

    @Test
    public void olderInstallGetsTheServersVersionPromptedOnTheScreenInFront() throws Exception {
        StubServer.start();
        // Lowers the installed version name so the check finds the served version newer; the next
        // test leaves it as it is and expects the service to stop.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // A started screen must be in front to receive the broadcast and start the prompt from
        // itself.
        ImageDetailActivity screen = Robolectric.buildActivity(ImageDetailActivity.class).setup().get();
        Robolectric.buildService(UpdateService.class).create();
        // the list is broadcast 3 s after the answer
        Session.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the list, so the following assertNull sees
        // only a second start.
        Intent prompt = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), prompt.getComponent().getClassName());
        // one receiver heard the broadcast: the prompt is opened once
        assertNull(shadowOf(screen).getNextStartedActivity());
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, prompt).setup().get();
        assertFalse(dialog.isFinishing());
        assertEquals("首个版本", ((TextView) dialog.findViewById(R.id.intro_info)).getText().toString());
    }

    @Test
    public void upToDateInstallStopsTheCheckService() throws Exception {
        StubServer.start();
        // create() alone runs the check; no start command is sent.
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        Session.until(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Builds a prompt for one version (id 2, "1.1") with the given status; without the
     * "isneedignore" extra the prompt is ignorable, and false marks the manual check.
     */
    private UpdateDialogActivity prompt(int status, boolean ignorable) throws Exception {
        ArrayList<AppVersion> versions = new ArrayList<AppVersion>();
        versions.add(new AppVersion(new JSONObject().put("version_id", 2).put("version_number", "1.1")
                .put("intro", "新版本").put("status", status).put("download_uri", "http://service.example:8080/app.apk")));
        Intent intent = new Intent(app, UpdateDialogActivity.class).putExtra("appversions", versions);
        if (!ignorable) intent.putExtra("isneedignore", false);
        return Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
    }

    @Test
    public void statusDecidesWhatThePromptOffers() throws Exception {
        // normal: shown until ignored, then it closes by itself
        UpdateDialogActivity normal = prompt(0, true);
        assertFalse(normal.isFinishing());
        normal.findViewById(R.id.ignore_button).performClick();
        // After ignoring, a new prompt for status 0 closes at once, so the ignore outlasts the
        // activity; the manual check below still shows it.
        assertTrue(prompt(0, true).isFinishing());
        assertFalse(prompt(0, false).isFinishing());

        // must: no ignoring, and closing leaves the app
        UpdateDialogActivity must = prompt(1, true);
        assertEquals(View.GONE, must.findViewById(R.id.ignore_button).getVisibility());
        must.findViewById(R.id.close_button).performClick();
        // Closing a must-update prompt starts ModulesListActivity carrying must_closed=true.
        Intent exit = shadowOf(must).getNextStartedActivity();
        assertEquals(ModulesListActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("must_closed", false));

        // optional: only the manual check shows it; no status closes at once
        assertTrue(prompt(2, true).isFinishing());
        assertFalse(prompt(2, false).isFinishing());
        // Status -1 closes at once even on the manual check.
        assertTrue(prompt(-1, false).isFinishing());

        UpdateDialogActivity update = prompt(2, false);
        update.findViewById(R.id.update_button).performClick();
        // The update button starts an intent whose data is the version's download_uri.
        assertEquals("http://service.example:8080/app.apk", shadowOf(update).getNextStartedActivity().getDataString());
    }
}
