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
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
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

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("app.steps", "").split("\n")));
        steps.removeIf(String::isEmpty);
        Intent intent;
        if (!steps.isEmpty() && steps.get(0).equals("start")) {
            steps.remove(0);
            String name = steps.remove(0);
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            while (steps.size() > 2 && steps.get(0).startsWith("--e")) {
                String kind = steps.remove(0), key = steps.remove(0), value = steps.remove(0);
                if (kind.equals("--ei")) intent.putExtra(key, Integer.parseInt(value));
                else if (kind.equals("--ez")) intent.putExtra(key, Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        open(intent, -1);
        ShadowLooper.idleMainLooper();
        show();
        run(3000, false);
        for (int i = 0; i < steps.size(); i++) {
            String step = steps.get(i);
            System.out.println("> " + step);
            if (step.equals("click")) view(steps.get(++i)).performClick();
            else if (step.equals("type")) ((TextView) view(steps.get(++i))).setText(steps.get(++i));
            else if (step.equals("item")) item((android.widget.AdapterView<?>) view(steps.get(++i)), Integer.parseInt(steps.get(++i)));
            else if (step.equals("contact")) DeviceContacts.add(steps.get(++i), steps.get(++i));
            else if (step.equals("back")) back();
            else if (step.equals("wait")) run(Long.parseLong(steps.get(++i)), false);
            else if (step.equals("shot")) shot(new File(steps.get(++i)));
            else throw new IllegalArgumentException("unknown step: " + step);
            run(step.equals("wait") ? 0 : 3000, true);
        }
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

    /** Runs the clock ms forward in slices, giving the app's threads real time, and follows what it starts. */
    private void run(long ms, boolean show) throws Exception {
        boolean changed = false;
        for (long t = 0; t <= ms; t += 100) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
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
            }
            while (stack.size() > 1 && current().isFinishing()) {
                closeTop();
                changed = true;
            }
            if (stack.size() > 1) dropFinishedBelow();
        }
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

    /** Taps row n (headers included) of a list, as a finger on it does. */
    private static void item(android.widget.AdapterView<?> list, int n) {
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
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
