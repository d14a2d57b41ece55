package com.pellevel.honeycomb.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the server stand-in, then runs {@link AppLauncher} (the phone's part) under
 * Robolectric with the steps given on the command line.
 * Steps: [start ACTIVITY [--es|--ei|--el|--ez KEY VALUE | --ej KEY CLASS JSON]...] then any of: start (the same,
 * on top), click ID, tap TEXT (the shown view with that text, for one without an id), type ID TEXT, send ID (the
 * keyboard's send key in that field), item LIST_ID ROW, drag ID DY (a finger DY pixels down, up when negative), back,
 * wait MS, shot FILE, contact NAME PHONE (a contact in the device's address book), captcha ID PHONE (types the last
 * code texted to PHONE), webform WEBVIEW_ID NAME=VALUE (submits the form of the page the WebView shows), weblink
 * WEBVIEW_ID TEXT (follows the link with that text on the page).
 * The camera takes a photo when asked; the gallery answers a pick with its newest photo.
 */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("app.steps", String.join("\n", args));
        // the app's host names point at this machine (surefire sets this too); exec:java runs in Maven's JVM
        if (System.getProperty("jdk.net.hosts.file") == null) System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        stubserver.StubServer.start();
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
