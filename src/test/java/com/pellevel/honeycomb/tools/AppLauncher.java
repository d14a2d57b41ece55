package com.pellevel.honeycomb.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone's part of the start command, run by {@link RunApp} through JUnitCore (not a unit test: its
 * name matches no surefire pattern). Launches the manifest's launcher activity (or the one of a "start"
 * step), runs the main looper and the clock, creates the activities and services the app starts, and
 * prints each screen's class and visible texts with a screenshot under shots/.
 */
@RunWith(ApacheHttpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private Application app;
    private int shots, toasts;
    /** The real time (ms) that the main looper's clock has been moved up to. */
    private long clock;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("app.steps", "").split("\n")));
        steps.removeIf(String::isEmpty);
        Intent intent;
        if (!steps.isEmpty() && steps.get(0).equals("start")) {
            intent = intent(steps, 0);
            steps.remove(0);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        DeviceMedia.get();
        DeviceContacts.get();
        clock = System.nanoTime() / 1000000;
        open(intent, -1);
        ShadowLooper.idleMainLooper();
        show();
        run(3000, false);
        for (int i = 0; i < steps.size(); i++) {
            String step = steps.get(i);
            System.out.println("> " + step);
            if (step.equals("click")) view(steps.get(++i)).performClick();
            else if (step.equals("type")) ((TextView) view(steps.get(++i))).setText(steps.get(++i));
            else if (step.equals("send")) ((TextView) view(steps.get(++i))).onEditorAction(EditorInfo.IME_ACTION_SEND);
            else if (step.equals("item")) item((android.widget.AdapterView<?>) view(steps.get(++i)), Integer.parseInt(steps.get(++i)));
            else if (step.equals("contact")) DeviceContacts.add(steps.get(++i), steps.get(++i));
            else if (step.equals("drag")) drag(view(steps.get(++i)), Float.parseFloat(steps.get(++i)));
            else if (step.equals("tap")) tap(shown(steps.get(++i)));
            else if (step.equals("captcha")) ((TextView) view(steps.get(++i))).setText(texted(steps.get(++i)));
            else if (step.equals("webform")) webform((android.webkit.WebView) view(steps.get(++i)), steps.get(++i));
            else if (step.equals("weblink")) weblink((android.webkit.WebView) view(steps.get(++i)), steps.get(++i));
            else if (step.equals("back")) back();
            else if (step.equals("wait")) run(Long.parseLong(steps.get(++i)), false);
            else if (step.equals("shot")) shot(new File(steps.get(++i)));
            else if (step.equals("start")) open(intent(steps, i), -1);
            else throw new IllegalArgumentException("unknown step: " + step);
            run(step.equals("wait") ? 0 : 3000, true);
        }
    }

    /** The Intent of the "start" step at i, taking its activity and extras out of the steps. */
    private Intent intent(List<String> steps, int i) throws Exception {
        String name = steps.remove(i + 1);
        Intent intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        while (steps.size() > i + 3 && steps.get(i + 1).startsWith("--e")) {
            String kind = steps.remove(i + 1), key = steps.remove(i + 1), value = steps.remove(i + 1);
            if (kind.equals("--ei")) intent.putExtra(key, Integer.parseInt(value));
            else if (kind.equals("--el")) intent.putExtra(key, Long.parseLong(value));
            else if (kind.equals("--ez")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (kind.equals("--ej")) intent.putExtra(key, (Serializable) bean(value, steps.remove(i + 1)));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** --ej KEY CLASS JSON: a bean of the app built from its JSON form, or an ArrayList of them from an array. */
    private static Object bean(String cls, String json) throws Exception {
        if (!json.startsWith("[")) return Class.forName(cls).getConstructor(JSONObject.class).newInstance(new JSONObject(json));
        JSONArray array = new JSONArray(json);
        ArrayList<Object> list = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) list.add(bean(cls, array.getJSONObject(k).toString()));
        return list;
    }

    private Activity current() {
        return (Activity) stack.peek().get();
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<?> c = Robolectric.buildActivity((Class<Activity>) cls, intent);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(c);
        requestCodes.push(requestCode);
        c.setup();
    }

    /** Runs the app for ms of real time in slices, the clock moved by the real time that passed, and follows what it starts. */
    private void run(long ms, boolean show) throws Exception {
        boolean changed = false;
        long end = System.nanoTime() / 1000000 + ms;
        do {
            Thread.sleep(30);
            long now = System.nanoTime() / 1000000;
            ShadowLooper.idleMainLooper(now - clock, java.util.concurrent.TimeUnit.MILLISECONDS);
            clock = now;
            focus(current());
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<Service> cls = (Class<Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            }
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
                changed = true;
            } else if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                snap(next);
            } else if (next != null && (Intent.ACTION_PICK.equals(next.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()))) {
                pick(next);
            }
            while (stack.size() > 1 && current().isFinishing()) {
                closeTop();
                changed = true;
            }
            if (stack.size() > 1) dropFinishedBelow();
        } while (clock < end);
        if (changed || show) show();
    }

    private void closeTop() {
        ActivityController<?> top = stack.pop();
        int code = requestCodes.pop();
        Activity done = (Activity) top.get();
        top.pause().stop().destroy();
        if (code >= 0) shadowOf(current()).callOnActivityResult(code, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        stack.peek().restart().resume();
    }

    private void dropFinishedBelow() {
        ActivityController<?> top = stack.pop();
        Integer code = requestCodes.pop();
        while (!stack.isEmpty() && ((Activity) stack.peek().get()).isFinishing()) {
            stack.pop().stop().destroy();
            requestCodes.pop();
        }
        stack.push(top);
        requestCodes.push(code);
    }

    /**
     * Gives the screen the focused view a device gives it (the app targets SDK 17: the first focusable view) and
     * has getCurrentFocus() report it, which Robolectric's shadow otherwise leaves null.
     */
    public static void focus(Activity a) {
        View decor = a.getWindow().getDecorView();
        if (decor.findFocus() == null) decor.restoreDefaultFocus();
        shadowOf(a).setCurrentFocus(decor.findFocus());
    }

    /** The camera app's part: a 640x480 photo (blue, with grain) into EXTRA_OUTPUT (a gallery Uri or a file address), then RESULT_OK. */
    private void snap(ShadowActivity.IntentForResult next) throws Exception {
        android.net.Uri out = next.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        int[] pixels = new int[640 * 480];
        java.util.Random grain = new java.util.Random(shots);
        for (int p = 0; p < pixels.length; p++) pixels[p] = 0xFF4F81BD + grain.nextInt(32) * 0x010101;
        Bitmap photo = Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888);
        File file = "file".equals(out.getScheme()) ? new File(out.getPath()) : DeviceMedia.get().file(out);
        file.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(current()).callOnActivityResult(next.requestCode, Activity.RESULT_OK, new Intent());
    }

    /** The gallery app's part: the newest photo of the device (a photo is taken first when it has none). */
    private void pick(ShadowActivity.IntentForResult next) throws Exception {
        if (photos() == 0) {
            File file = new File(app.getExternalCacheDir(), "DCIM-" + shots + ".jpg");
            Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF6AA84F);
            try (FileOutputStream f = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, f);
            }
            DeviceMedia.get().call("scan_file", file.getPath(), null);
        }
        android.net.Uri newest = android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(photos()));
        shadowOf(current()).callOnActivityResult(next.requestCode, Activity.RESULT_OK, new Intent().setData(newest));
    }

    private static int photos() {
        try (android.database.Cursor c = DeviceMedia.get().query(null, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Taps row n (headers included) of a list, as a finger on it does. */
    private static void item(android.widget.AdapterView<?> list, int n) {
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
    }

    /** A finger on the view: a view with its own click listener takes it, else a row of a list (a dialog's item list too) is clicked as a row. */
    private static void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /** The phone reading its messages: the last 6-digit code texted to the phone (the server stand-in's /sms). */
    private static String texted(String phone) throws Exception {
        String inbox = new String(new com.pellevel.honeycomb.api.HttpTransport().get("http://service.example:8080/sms?phone=" + phone), "UTF-8");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{6}").matcher(inbox);
        String code = null;
        while (m.find()) code = m.group();
        System.out.println("texted code: " + code);
        return code;
    }

    /**
     * The browser's part, which Robolectric does not render: submits the form of the page the WebView loaded, its
     * hidden fields plus NAME=VALUE, to the WebView's client as a link the user followed.
     */
    private static void webform(android.webkit.WebView web, String field) throws Exception {
        String page = new String(new com.pellevel.honeycomb.api.HttpTransport().get(shadowOf(web).getLastLoadedUrl()), "UTF-8");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("action=\"([^\"]*)\"").matcher(page);
        m.find();
        StringBuilder url = new StringBuilder(m.group(1)).append('?');
        m = java.util.regex.Pattern.compile("type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (m.find()) url.append(m.group(1)).append('=').append(m.group(2)).append('&');
        url.append(field);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url.toString());
    }

    /** The browser's part: the link with this text on the page the WebView shows, followed as a tap on it. */
    private static void weblink(android.webkit.WebView web, String text) throws Exception {
        String page = new String(new com.pellevel.honeycomb.api.HttpTransport().get(shadowOf(web).getLastLoadedUrl()), "UTF-8");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + java.util.regex.Pattern.quote(text) + "</a>").matcher(page);
        if (!m.find()) throw new IllegalArgumentException("no link " + text + " on the page");
        String url = m.group(1).replace("&amp;", "&");
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
    }

    /** Drags a finger dy pixels down (up when negative) over a view. */
    private static void drag(View v, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
            return;
        }
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The shown view with this text, for one without an id: the newest window's (popup, dialog) first, then older ones. */
    private static View shown(String text) {
        String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        for (int w = windows.length - 1; w >= 0; w--) {
            View v = withText(android.view.WindowManagerGlobal.getInstance().getRootView(windows[w]), text);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no text " + text + " on screen");
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A view of the showing dialog, else of the screen, by its id name (app's ids, then android's). */
    private View view(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) v = current().findViewById(id);
        // else a popup window's view (the newest window first)
        String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        for (int w = windows.length - 1; v == null && w >= 0; w--) {
            v = android.view.WindowManagerGlobal.getInstance().getRootView(windows[w]).findViewById(id);
        }
        if (v == null) throw new IllegalArgumentException("no view " + name + " on screen");
        return v;
    }

    private void show() throws Exception {
        Activity a = current();
        System.out.println("== screen: " + a.getClass().getName());
        dump(a.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog:");
            dump(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        shot(new File("shots", String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName())));
    }

    private void shot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private static void dump(View v) {
        // Robolectric lays out no web page (the WebView stays 0x0): the page it shows is named by its address
        if (v instanceof android.webkit.WebView && v.isShown()) System.out.println("web: " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
