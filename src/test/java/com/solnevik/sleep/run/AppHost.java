package com.solnevik.sleep.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's part for the app under Robolectric: the backend replacement on a loopback port with
 * the app pointed at it, the launcher activity, the looper and its clock run while the app's
 * requests come back, each activity the app starts brought up in turn, and taps on texts.
 */
public final class AppHost {
    private final List<Activity> activities = new ArrayList<>();

    /** Starts the backend replacement (once) and points sleep.base.url at it; before the app starts. */
    public static void startBackend() {
        System.setProperty("sleep.base.url", backend.Backend.INSTANCE.start());
    }

    /** Starts the manifest's launcher activity and lets the app run. */
    public AppHost launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** Starts this activity as the app would and lets the app run. */
    public AppHost start(Intent intent) throws ClassNotFoundException {
        open(intent);
        return settle();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.add(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Runs the looper for 6 s of app time while the requests run, starting each activity started. */
    public AppHost settle() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** The activity on top: the last started that is not finishing. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }

    /** The windows shown, the top one first (activities, dialogs, pop-ups). */
    public static List<View> windows() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : wm.getViewRootNames()) roots.add(0, wm.getRootView(name));
        return roots;
    }

    /** Taps the shown view whose text (or description) is this, in the top window that has one. */
    public AppHost tap(String text) throws ClassNotFoundException {
        for (View root : windows()) {
            View v = find(root, text);
            if (v == null) continue;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return settle();
        }
        throw new AssertionError("no \"" + text + "\" on screen");
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if ((v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                || text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
