package com.solnevik.sleep.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part for the app under Robolectric: the backend replacement on a loopback port with
 * the app pointed at it, the launcher activity, the looper and its clock run while the app's
 * requests come back, each activity and service the app starts brought up in turn (the one below
 * paused, resumed again with the result of the one above when that finishes), taps, typing, long
 * presses and the back key, and the phone's clock moved on (libfaketime's timestamp file, see the pom).
 */
public final class AppHost {
    /** An activity on the back stack, with who started it and for which request. */
    private static final class Page {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Page parent;

        Page(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Page parent) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.parent = parent;
        }
    }

    private final List<Page> pages = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Intents the app started that no activity of the app takes (the system's pages, a browser). */
    public final List<Intent> outside = new ArrayList<>();
    private static long clockOffsetSeconds;
    private int toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();

    { // the phone's parts: its media decoder and its motion sensors
        ShadowMediaPlayer.setMediaInfoProvider(AppHost::media);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensor(sensors, Sensor.TYPE_ACCELEROMETER);
        sensor(sensors, Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * The phone's media decoder for the app's MediaPlayers: a WAV file at a URL is fetched and its
     * length read from its header; the phone's own files last a second; a URL it cannot read is
     * refused (null).
     */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        Object uri = field(source, "dataSource");
        if (!(uri instanceof String) || !((String) uri).startsWith("http")) return ending(new ShadowMediaPlayer.MediaInfo()); // its own files: a second
        try (InputStream in = new URL((String) uri).openStream()) {
            ByteBuffer head = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            if (head.limit() < 44 || head.getInt(0) != 0x46464952 || head.getInt(8) != 0x45564157) return null; // RIFF, WAVE
            return ending(new ShadowMediaPlayer.MediaInfo((int) (head.getInt(40) * 1000L / head.getInt(28)), 0));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The media as it plays on: its end (Robolectric's player schedules the next loop twice at each
     * looping end) gives way to one event past any test's time, since with no event ahead it ends at once.
     */
    private static ShadowMediaPlayer.MediaInfo ending(ShadowMediaPlayer.MediaInfo info) {
        info.events.clear();
        info.scheduleEventAtOffset(Integer.MAX_VALUE, (player, shadow) -> { });
        return info;
    }

    /** Starts the backend replacement (once) and points sleep.base.url at it; before the app starts. */
    public static void startBackend() {
        System.setProperty("sleep.base.url", backend.Backend.INSTANCE.start());
        if (clockOffsetSeconds == 0) setClock(0); // the phone's clock at real time, whatever an earlier run left
    }

    /** Starts the manifest's launcher activity and lets the app run. */
    public AppHost launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher, launcher, -1);
        return settle();
    }

    /** Starts this activity as the app would and lets the app run. */
    public AppHost start(Intent intent) throws ClassNotFoundException {
        open(intent, intent, -1);
        return settle();
    }

    /** Brings up the activity for this intent (as started: the request's key for its result) over the top one. */
    private void open(Intent started, Intent intent, int requestCode) throws ClassNotFoundException {
        Page top = top();
        if (top != null) top.controller.pause().stop();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        pages.add(new Page(Robolectric.buildActivity(cls, intent).setup(), started, requestCode, top));
    }

    /** Runs the looper for 6 s of app time while the requests run, bringing up what the app starts. */
    public AppHost settle() throws ClassNotFoundException {
        for (int i = 0; i < 60; i++) {
            step(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Runs the looper for this long, then does the phone's part for what the app asked in the meantime. */
    private void step(Duration time) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top().controller.get()).getNextStartedActivityForResult();
            Intent resolved = new Intent(next).setComponent(next.resolveActivity(app.getPackageManager()));
            if (resolved.getComponent() != null && resolved.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next, resolved, forResult == null ? -1 : forResult.requestCode);
            } else {
                outside.add(next);
            }
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) startService(next);
        while ((next = shadowOf(app).getNextStoppedService()) != null) stopService(next.getComponent().getClassName());
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stopService(name);
        }
        closeFinished();
    }

    private void startService(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) return;
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> running = services.get(name);
        if (running == null) {
            running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, running);
        }
        running.withIntent(intent).startCommand(0, services.size());
    }

    private void stopService(String name) {
        ServiceController<? extends Service> running = services.remove(name);
        if (running != null) running.destroy();
    }

    /** Destroys the finished activities on top, handing each one's result to the one that started it. */
    private void closeFinished() {
        Page before = top();
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page page = pages.get(i);
            Activity activity = page.controller.get();
            if (!activity.isFinishing()) continue;
            pages.remove(i);
            if (page.requestCode >= 0 && page.parent != null && pages.contains(page.parent)) {
                ShadowActivity child = shadowOf(activity);
                shadowOf(page.parent.controller.get()).receiveResult(page.intent, child.getResultCode(), child.getResultIntent());
            }
            page.controller.pause().stop().destroy();
        }
        Page top = top();
        if (top != null && top != before) top.controller.restart().resume();
    }

    private Page top() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** The activity on top: the last started that is not finishing. */
    public Activity current() {
        Page top = top();
        return top == null ? null : top.controller.get();
    }

    /** The running service of this class, or null. */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> running = services.get(cls.getName());
        return running == null ? null : cls.cast(running.get());
    }

    /** The windows shown, the top one first (activities, dialogs, pop-ups). */
    public static List<View> windows() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) roots.add(0, root);
        }
        return roots;
    }

    /** What a window shows: its activity, dialog (or the dialog fragment holding it) or pop-up. */
    public String windowName(View root) {
        Object owner = null;
        if (root.getClass().getSimpleName().equals("DecorView")) {
            Window window = (Window) field(root, "mWindow");
            owner = window == null ? null : window.getCallback();
            while (owner != null && owner.getClass().getSimpleName().endsWith("WindowCallback")) owner = field(owner, "mWrapped");
            if (owner instanceof Dialog) {
                for (Page page : pages) {
                    if (!(page.controller.get() instanceof FragmentActivity)) continue;
                    Fragment f = dialogFragment(((FragmentActivity) page.controller.get()).getSupportFragmentManager().getFragments(), (Dialog) owner);
                    if (f != null) owner = f;
                }
            }
        } else {
            owner = field(root, "this$0"); // a PopupWindow's decor
            for (Field f : owner == null ? new ArrayList<Field>() : allFields(owner.getClass())) {
                Object o = field(owner, f.getName());
                if (o != null && o.getClass().getName().startsWith("com.solnevik")) owner = o;
            }
        }
        return owner == null ? root.getClass().getSimpleName() : owner.getClass().getSimpleName();
    }

    private static Fragment dialogFragment(List<Fragment> fragments, Dialog dialog) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == dialog) return f;
            Fragment inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager().getFragments(), dialog) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<Field> allFields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) fields.add(f);
        }
        return fields;
    }

    private static Object field(Object o, String name) {
        for (Field f : allFields(o.getClass())) {
            if (!f.getName().equals(name)) continue;
            try {
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** One line on where the app is after a step: the top window, the toasts shown, what it opened outside itself. */
    public String report(String step) {
        List<View> roots = windows();
        StringBuilder sb = new StringBuilder(step).append(" -> ").append(roots.isEmpty() ? "no window" : windowName(roots.get(0)));
        for (String toast : newToasts()) sb.append(" | toast: ").append(toast);
        for (Intent intent : outside) sb.append(" | opened: ").append(intent.toUri(0));
        outside.clear();
        return sb.toString();
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shown.subList(Math.min(toastsSeen, shown.size()), shown.size())) {
            StringBuilder sb = new StringBuilder();
            if (toast.getView() != null) texts(toast.getView(), sb);
            else sb.append(field(shadowOf(toast), "text"));
            texts.add(sb.toString().trim());
        }
        toastsSeen = shown.size();
        return texts;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * One step of the start's list: TEXT taps the view showing it, #name the view with that id,
     * #name=TEXT types into that field, long:TEXT or long:#name long-presses, back presses the back
     * key on the top window, wait:N lets N minutes of the app's clock pass, still:N the same with
     * the phone lying still, slide:#name=P slides the slider with that id to P percent, hold:#name=S
     * holds a finger on it S seconds, swipe:#name swipes it up, grant allows what the app asks in the
     * phone's settings, sms:PHONE types the code the SMS to that number carried into the code boxes;
     * #name[N] is the Nth shown view with that id (rows and tiles that share one).
     */
    public AppHost perform(String step) throws ClassNotFoundException {
        if (step.equals("back")) return back();
        if (step.startsWith("wait:")) return waitMinutes(Integer.parseInt(step.substring(5)));
        if (step.startsWith("still:")) return lieStill(Integer.parseInt(step.substring(6)));
        if (step.startsWith("hold:")) return hold(step.substring(5, step.indexOf('=')), Integer.parseInt(step.substring(step.indexOf('=') + 1)));
        if (step.equals("grant")) return grant();
        if (step.startsWith("swipe:")) return swipeUp(step.substring(6));
        if (step.startsWith("sms:")) return type("codeInput", smsCode(step.substring(4)));
        if (step.startsWith("slide:")) return slide(step.substring(6, step.indexOf('=')), Integer.parseInt(step.substring(step.indexOf('=') + 1)));
        boolean longPress = step.startsWith("long:");
        String what = longPress ? step.substring(5) : step;
        int eq = what.indexOf('=');
        if (what.startsWith("#") && eq > 0) return type(what.substring(1, eq), what.substring(eq + 1));
        View v = shown(what);
        if (longPress) {
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        return settle();
    }

    /** The code of the SMS to this number: from the backend this JVM started (the start's runs outside Robolectric's class loader). */
    private static String smsCode(String phone) {
        String code = backend.Backend.INSTANCE.smsCode(phone);
        if (code != null) return code;
        try {
            Class<?> outside = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
            return (String) outside.getMethod("smsCode", String.class).invoke(outside.getField("INSTANCE").get(null), phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no SMS to " + phone, e);
        }
    }

    /** Does these steps of the start's list in turn. */
    public AppHost steps(String... steps) throws ClassNotFoundException {
        for (String step : steps) perform(step);
        return this;
    }

    /** Taps the shown view whose text (or description) is this, in the top window that has one. */
    public AppHost tap(String text) throws ClassNotFoundException {
        return perform(text);
    }

    /** The shown view with this text or description, or with this id for #name, in the top window that has one. */
    private View shown(String what) {
        Application app = RuntimeEnvironment.getApplication();
        int nth = what.endsWith("]") ? Integer.parseInt(what.substring(what.lastIndexOf('[') + 1, what.length() - 1)) : 1;
        if (what.endsWith("]")) what = what.substring(0, what.lastIndexOf('['));
        int id = what.startsWith("#") ? app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName()) : 0;
        for (View root : windows()) {
            if (nth > 1) { List<View> all = new ArrayList<>(); collect(root, id, all); if (all.size() >= nth) return all.get(nth - 1); continue; }
            View v = id != 0 ? findId(root, id) : find(root, what);
            if (v != null) return v;
        }
        throw new AssertionError("no \"" + what + "\" on screen");
    }

    /** Types the text into the field with this id as the keyboard would: one key at a time into the focused field. */
    public AppHost type(String idName, String text) throws ClassNotFoundException {
        View v = shown("#" + idName);
        EditText field = v instanceof EditText ? (EditText) v : firstEditText(v);
        if (field == null) throw new AssertionError("#" + idName + " takes no typing");
        field.requestFocus();
        field.getText().clear();
        for (char c : text.toCharArray()) {
            View focused = field.getRootView().findFocus();
            EditText target = focused instanceof EditText ? (EditText) focused : field;
            target.getText().insert(Math.max(target.getSelectionEnd(), 0), String.valueOf(c));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settle();
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The back key on the top window: a dialog or pop-up first, then the activity. */
    public AppHost back() throws ClassNotFoundException {
        List<View> roots = windows();
        if (roots.isEmpty()) throw new AssertionError("no window to go back from");
        View root = roots.get(0);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /**
     * Lets this many minutes of the app's clock pass, a minute at a time: the phone's clock
     * (libfaketime's offset, when the JVM runs under it) and the looper's move on together, and while
     * one of the app's timers runs each minute also lasts a real second so its once-a-second task sees it.
     */
    public AppHost waitMinutes(int minutes) throws ClassNotFoundException {
        for (int m = 0; m < minutes; m++) {
            setClock(clockOffsetSeconds + 60);
            for (int s = 0; s < 60; s++) step(Duration.ofSeconds(1));
            pause(timerRunning() ? 1050 : 20);
        }
        return settle();
    }

    /**
     * The phone lies still for this many minutes: its accelerometer and magnetometer (the phone has
     * both) report the same reading each second to the app's listeners while the clock moves on as
     * for wait:N.
     */
    public AppHost lieStill(int minutes) throws ClassNotFoundException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor[] phone = {sensor(sensors, Sensor.TYPE_ACCELEROMETER), sensor(sensors, Sensor.TYPE_MAGNETIC_FIELD)};
        float[][] reading = {{0.1f, 0.2f, 9.8f}, {20f, 5f, -40f}};
        for (int m = 0; m < minutes; m++) {
            setClock(clockOffsetSeconds + 60);
            for (int s = 0; s < 60; s++) {
                for (int i = 0; i < phone.length; i++) {
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(phone[i]).setValues(reading[i]).setTimestamp(s * 1_000_000_000L).build());
                }
                step(Duration.ofSeconds(1));
            }
            pause(timerRunning() ? 1050 : 20);
        }
        return settle();
    }

    /** The phone's sensor of this type, added to it the first time. */
    private static Sensor sensor(SensorManager sensors, int type) {
        Sensor sensor = sensors.getDefaultSensor(type);
        if (sensor == null) {
            sensor = ShadowSensor.newInstance(type);
            shadowOf(sensors).addSensor(sensor);
        }
        return sensor;
    }

    /** A finger put down on the view with this id (#name) at this percent of its width, moved there and lifted (a slider). */
    public AppHost slide(String what, int percent) throws ClassNotFoundException {
        View v = shown(what);
        float x = v.getWidth() * percent / 100f, y = v.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        return settle();
    }

    /** A finger held on the view with this id (#name) for this many seconds, then lifted. */
    public AppHost hold(String what, int seconds) throws ClassNotFoundException {
        View v = shown(what);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        for (int i = 0; i < seconds * 10 + 2; i++) step(Duration.ofMillis(100));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        return settle();
    }

    /** A finger swipes the view with this id (#name) up over its whole height. */
    public AppHost swipeUp(String what) throws ClassNotFoundException {
        View v = shown(what);
        float x = v.getWidth() / 2f, y = v.getHeight() * 0.9f;
        long t = 0;
        v.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, t += 16, MotionEvent.ACTION_MOVE, x, y - v.getHeight() * i / 20f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, t + 16, MotionEvent.ACTION_UP, x, y - v.getHeight(), 0));
        return settle();
    }

    /** The user allows the app, in the phone's settings pages it opened, to draw over other apps and to run without battery optimisation. */
    public AppHost grant() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        return settle();
    }

    /** Sets the phone's clock this far ahead of real time (when the JVM runs under libfaketime). */
    private static void setClock(long offsetSeconds) {
        clockOffsetSeconds = offsetSeconds;
        String file = System.getenv("FAKETIME_TIMESTAMP_FILE");
        if (file == null) return;
        try {
            // written aside and moved in whole: libfaketime reads the file at every clock call
            Path next = Files.write(Paths.get(file + ".next"), ("+" + offsetSeconds + "\n").getBytes());
            Files.move(next, Paths.get(file), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean timerRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-")) return true;
        }
        return false;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static View findId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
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
