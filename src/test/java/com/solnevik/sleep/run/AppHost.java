package com.solnevik.sleep.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import com.android.internal.view.BaseSurfaceHolder;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.solnevik.sleep.dialogs.LoadingDialog;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.login.VerifyCodeActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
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
    /** The app's media players, as the phone made them. */
    private final List<android.media.MediaPlayer> players = new ArrayList<>();
    private static long clockOffsetSeconds;
    /** The user has left the app (another app or the launcher is in front). */
    private boolean away;
    /** The app's widget on the home screen, once the launcher placed it. */
    private int widgetId;
    /** The app's ask to set its live wallpaper (the system's page it opened), until the user sets it. */
    private Intent wallpaperAsked;
    /** The live wallpaper's engine on the home screen, and the screen it draws on. */
    private WallpaperService.Engine wallpaperEngine;
    private Bitmap wallpaperScreen;
    private int toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    /** Toasts the app's toast library shows as overlay windows once the overlay permission is granted. */
    private final java.util.Set<View> toastWindows = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private final List<String> windowToasts = new ArrayList<>();

    /** A test class has begun and no host of it has started yet. */
    private static boolean newClass;
    /** The app of the last host: each test's is a new install (its preferences empty). */
    private static Application installed;

    {
        if (newClass) {
            // the app as a new start of its process finds it, whatever an earlier test class left in
            // the stores that outlive a test: nobody logged in, no sleep on in its memory
            newClass = false;
            com.solnevik.sleep.configs.KVConfig.clearAll();
            app.alarm.UserSession.INSTANCE.setCurrentUserValue(null);
            com.solnevik.sleep.helpers.SleepHelper.INSTANCE.getSleepModeOn().set(false);
        }
        if (installed != RuntimeEnvironment.getApplication()) {
            // a new install forgets the target it kept (in its preferences, and in memory, which under
            // Robolectric outlives the test): the home's check of an interrupted task met an earlier
            // test's target
            installed = RuntimeEnvironment.getApplication();
            com.solnevik.sleep.helpers.SleepHelper.INSTANCE.setCachedTarget(null);
            // the calls an earlier test left on their way end with its process: an old token's late
            // answer (status -1, after this test's login replaced it) would log the new account out; and
            // its pages, which stay on the event bus (a home never leaves it), no longer take this
            // test's events (the loop's interruption check, a login): a new process has a bus of its own
            try {
                // its timers too: left running, an earlier page's poll (the slip pages') would ask without a
                // token, and the -1 answer would log this test's new account out; the backend's server has a
                // timer of its own
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    if (!t.getName().startsWith("Timer-")) continue;
                    Field queue = t.getClass().getDeclaredField("queue");
                    Field scheduling = t.getClass().getDeclaredField("newTasksMayBeScheduled");
                    Method clear = queue.getType().getDeclaredMethod("clear");
                    queue.setAccessible(true);
                    scheduling.setAccessible(true);
                    clear.setAccessible(true);
                    Object tasks = queue.get(t);
                    synchronized (tasks) { // as Timer.cancel() does
                        scheduling.setBoolean(t, false);
                        clear.invoke(tasks);
                        tasks.notify();
                    }
                }
                Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                Field client = com.solnevik.sleep.nets.NetHelper.class.getDeclaredField("okHttpClient$delegate");
                client.setAccessible(true);
                kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) client.get(com.solnevik.sleep.nets.NetHelper.INSTANCE);
                if (lazy.isInitialized()) ((okhttp3.OkHttpClient) lazy.getValue()).dispatcher().cancelAll();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // the content provider that OkDownload's manifest declares (the app's lists it), which the phone
        // creates as the app's process starts, handing the library its context (Robolectric creates none)
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.liulishuo.okdownload");
        // the app installed on the phone with its launcher icon (the update's notification shows it)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(RuntimeEnvironment.getApplication().getPackageName(),
                RuntimeEnvironment.getApplication().getApplicationInfo().loadIcon(RuntimeEnvironment.getApplication().getPackageManager()));
        // the phone's storage: 4 GB, half of it free
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        // the app's overlays go through the window manager it first met, which an earlier test's
        // windows held: each test's app is a new process with its own
        try {
            Field delegate = com.solnevik.sleep.helpers.WindowHelper.class.getDeclaredField("windowManager$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the phone's battery: 80 % charged, not plugged in
        shadowOf((android.os.BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // the phone's media decoder
        ShadowMediaPlayer.setMediaInfoProvider(AppHost::media);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // and its motion sensors
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensor(sensors, Sensor.TYPE_ACCELEROMETER);
        sensor(sensors, Sensor.TYPE_MAGNETIC_FIELD);
        // a frame is drawn as the phone's clock moves on, so an endless animation runs frame by frame and not all at once
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The phone's media decoder for the app's MediaPlayers: a WAV file at a URL is fetched and its
     * length read from its header (other media last a minute); the phone's own files last a second.
     */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        Object uri = field(source, "dataSource");
        if (!(uri instanceof String) || !((String) uri).startsWith("http")) return ending(new ShadowMediaPlayer.MediaInfo()); // its own files: a second
        try (InputStream in = new URL((String) uri).openStream()) {
            ByteBuffer head = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            if (head.limit() < 44 || head.getInt(0) != 0x46464952 || head.getInt(8) != 0x45564157) return ending(new ShadowMediaPlayer.MediaInfo(60_000, 0)); // not a WAV (a video): a minute
            return ending(new ShadowMediaPlayer.MediaInfo((int) (head.getInt(40) * 1000L / head.getInt(28)), 0));
        } catch (IOException | RuntimeException e) {
            return ending(new ShadowMediaPlayer.MediaInfo(60_000, 0)); // not fetched here (a video elsewhere): a minute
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
        newClass = true;
    }

    /** Starts the manifest's launcher activity and lets the app run. */
    public AppHost launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher, launcher, -1);
        return settle();
    }

    /**
     * Starts the launcher and goes on to the home as a visitor would: agreeing, skipping the login and
     * the new visitor's cartoon where the app still shows them (the consent and the login stay done for the rest of the JVM).
     */
    public AppHost launchHome() throws ClassNotFoundException {
        launch();
        for (String step : new String[] {"同意并进入", "跳过"}) {
            if (shows(step)) perform(step);
        }
        loggingIn();
        for (int i = 0; i < 2; i++) { // a new visitor's cartoon, looked for again once the app has run on (a busy machine showed it late)
            if (windowName(windows().get(0)).equals("CartoonGuideDialog")) perform("#icon");
            else if (i == 0) settle();
        }
        return this;
    }

    /** Lets the app run until a login ends: its page gone, or a new account's cartoon over it (on a busy machine the request can outlast a step). */
    public AppHost loggingIn() throws ClassNotFoundException {
        for (int i = 0; i < 10 && (current() instanceof LoginActivity || current() instanceof VerifyCodeActivity) && !windowName(windows().get(0)).equals("CartoonGuideDialog"); i++) settle();
        return this;
    }

    /** Whether a shown view has this text or description, or this id for #name. */
    public boolean shows(String what) {
        try {
            shown(what);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Starts this activity as the app would and lets the app run. */
    public AppHost start(Intent intent) throws ClassNotFoundException {
        open(intent, intent, -1);
        return settle();
    }

    /** Brings up the activity for this intent (as started: the request's key for its result) over the top one. */
    private void open(Intent started, Intent intent, int requestCode) throws ClassNotFoundException {
        Gallery.install();
        Page top = top();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && bringBack(intent)) return;
        if (top != null && !away) top.controller.pause().stop();
        away = false;
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        pages.add(new Page(Robolectric.buildActivity(cls, intent).setup(), started, requestCode, top));
    }

    /**
     * Runs the looper for 6 s of app time while the requests run, bringing up what the app starts;
     * longer while a request of the app is still on its way (on a busy machine), up to a minute.
     */
    public AppHost settle() throws ClassNotFoundException {
        for (int i = 0, quiet = 0; i < 600 && (i < 60 || quiet < 10); i++) {
            quiet = requestRunning() || loading() ? 0 : quiet + 1; // a loading dialog stands for the whole request, its thread changes included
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
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && "ToastWithoutNotification".contentEquals(((WindowManager.LayoutParams) root.getLayoutParams()).getTitle()) && toastWindows.add(root)) {
                StringBuilder sb = new StringBuilder();
                texts(root, sb);
                windowToasts.add(sb.toString().trim());
            }
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top().controller.get()).getNextStartedActivityForResult();
            Intent resolved = new Intent(next).setComponent(next.resolveActivity(app.getPackageManager()));
            if (resolved.getComponent() != null && resolved.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next, resolved, forResult == null ? -1 : forResult.requestCode);
            } else {
                outside.add(next);
                if (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(next.getAction())) wallpaperAsked = next;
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

    /** CLEAR_TOP: the pages above one of the intent's class are closed and it gets the intent, on top again. */
    private boolean bringBack(Intent intent) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page page = pages.get(i);
            if (!page.controller.get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
            while (pages.size() > i + 1) pages.remove(pages.size() - 1).controller.pause().stop().destroy();
            if (!away && page != top()) page.controller.pause().stop();
            page.controller.newIntent(intent);
            page.controller.restart().resume();
            away = false;
            return true;
        }
        return false;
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

    /**
     * The windows shown, the top one first: the dialogs and pop-ups of the top activity (and those of
     * no activity, the app's overlays), then the activity's own; the activities below and their
     * dialogs are covered.
     */
    public static List<View> windows() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) roots.add(0, root);
        }
        View activityRoot = null;
        for (View root : roots) {
            if (windowOwner(root) instanceof Activity) {
                activityRoot = root;
                break;
            }
        }
        List<View> shown = new ArrayList<>();
        for (View root : roots) {
            if (windowOwner(root) instanceof Activity) continue;
            Activity of = activityOf(root.getContext());
            if (of == null || activityRoot == null || of == windowOwner(activityRoot)) shown.add(root);
        }
        if (activityRoot != null) shown.add(activityRoot);
        return shown;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity or dialog whose window this is, the pop-up window for a pop-up's, or null. */
    private static Object windowOwner(View root) {
        if (!root.getClass().getSimpleName().equals("DecorView")) return field(root, "this$0");
        Window window = (Window) field(root, "mWindow");
        Object owner = window == null ? null : window.getCallback();
        while (owner != null && owner.getClass().getSimpleName().endsWith("WindowCallback")) owner = field(owner, "mWrapped");
        return owner;
    }

    /** What a window shows: its activity, dialog (or the dialog fragment holding it) or pop-up. */
    public String windowName(View root) {
        Object owner = windowOwner(root);
        if (root.getClass().getSimpleName().equals("DecorView")) {
            if (owner instanceof Dialog) {
                for (Page page : pages) {
                    if (!(page.controller.get() instanceof FragmentActivity)) continue;
                    Fragment f = dialogFragment(((FragmentActivity) page.controller.get()).getSupportFragmentManager().getFragments(), (Dialog) owner);
                    if (f != null) owner = f;
                }
            }
        } else { // a PopupWindow's decor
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
        if (widgetId != 0) sb.append(" | widget: ").append(widgetTexts());
        if (wallpaperScreen != null) sb.append(String.format(" | wallpaper: #%06X", wallpaperScreen.getPixel(wallpaperScreen.getWidth() / 2, wallpaperScreen.getHeight() / 2) & 0xFFFFFF));
        for (Intent intent : outside) sb.append(" | opened: ").append(intent.toUri(0));
        outside.clear();
        for (String media : playing()) sb.append(" | playing: ").append(media);
        return sb.toString();
    }

    /** What the app's media players are playing now (a file's name, a URL). */
    public List<String> playing() {
        List<String> media = new ArrayList<>();
        for (android.media.MediaPlayer player : players) {
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.STARTED) continue;
            String source = String.valueOf(field(shadowOf(player).getDataSource(), "dataSource"));
            media.add(source.startsWith("/") ? new java.io.File(source).getName() : source);
        }
        return media;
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
        texts.addAll(windowToasts);
        windowToasts.clear();
        return texts;
    }

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * One step of the start's list: TEXT taps the view showing it, #name the view with that id
     * (#name[N] the Nth of them), #name=TEXT types into that field, long:TEXT or long:#name
     * long-presses, back presses the back key on the top window, wait:N lets N minutes of the app's
     * clock pass; the phone's part: clock:HH:mm, hold:TEXT or hold:#name, grant:WHAT, unlock, leave,
     * open:PKG, install:PKG=Label, mic:DB, scroll:#name=N, still:N (wait:N with
     * the phone lying still), slide:#name=P (a slider to P percent), swipe:#name (swiped up); the web page's part: js:CMD or
     * js:CMD:{ARGS} (see each method). #name=sms:PHONE types the code of the last SMS the backend
     * sent to that number; pick:NAME picks a photo NAME in the image picker; push:JSON a tapped push
     * message, link:URL a link the phone opens, widget the launcher adding the app's widget and
     * widget:#name a tap on it; release:CODE=NAME a release published to the update service;
     * recreate the top page rebuilt from its saved state, as after the phone turns.
     */
    public AppHost perform(String step) throws ClassNotFoundException {
        if (step.equals("back")) return back();
        if (step.equals("recreate")) return recreate();
        if (step.startsWith("js:")) return js(step.substring(3));
        if (step.startsWith("wait:")) return waitMinutes(Integer.parseInt(step.substring(5)));
        if (step.startsWith("clock:")) return clockTo(LocalTime.parse(step.substring(6)));
        if (step.startsWith("hold:")) return hold(step.substring(5));
        if (step.startsWith("grant:")) return grant(step.substring(6));
        if (step.equals("unlock")) return unlock();
        if (step.equals("leave")) return leave();
        if (step.startsWith("open:")) return openApp(step.substring(5));
        if (step.startsWith("install:")) return install(step.substring(8));
        if (step.startsWith("mic:")) return microphone(Double.parseDouble(step.substring(4)));
        if (step.startsWith("scroll:")) return scroll(step.substring(7));
        if (step.startsWith("pick:")) return pick(step.substring(5));
        if (step.startsWith("still:")) return lieStill(Integer.parseInt(step.substring(6)));
        if (step.startsWith("swipe:")) return swipeUp(step.substring(6));
        if (step.startsWith("push:")) return push(step.substring(5));
        if (step.startsWith("link:")) return link(step.substring(5));
        if (step.equals("widget")) return widget();
        if (step.equals("wallpaper")) return wallpaper();
        if (step.startsWith("widget:")) return widgetTap(step.substring(7));
        if (step.startsWith("release:")) return release(step.substring(8));
        if (step.startsWith("slide:")) return slide(step.substring(6, step.indexOf('=')), Integer.parseInt(step.substring(step.indexOf('=') + 1)));
        boolean longPress = step.startsWith("long:");
        String what = longPress ? step.substring(5) : step;
        int eq = what.indexOf('=');
        if (what.startsWith("#") && eq > 0) return type(what.substring(1, eq), sms(what.substring(eq + 1)));
        for (int i = 0; i < 2 && !shows(what); i++) settle(); // a view a timer or request shows late on a busy machine
        View v = shown(what);
        if (longPress) {
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else {
            View clickable = v;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            // a view that only reads touches (a dragged overlay) gets the finger itself
            if (clickable.isClickable()) clickable.performClick();
            else press(v, 0);
        }
        return settle();
    }

    /** Moves the phone's clock on to the next time of day at this hour and minute (at once: no timer sees the minutes between). */
    public AppHost clockTo(LocalTime time) throws ClassNotFoundException {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime next = now.toLocalDate().atTime(time);
        if (!next.isAfter(now)) next = next.plusDays(1);
        setClock(clockOffset() + Duration.between(now, next).getSeconds());
        if (timerRunning()) pause(1050); // a page's timer ticks once at the new time, as in wait:N
        return settle();
    }

    /** Presses the view (text or #id) and holds it 4 s of the app's time before lifting the finger. */
    public AppHost hold(String what) throws ClassNotFoundException {
        press(shown(what), 40);
        return settle();
    }

    /** The finger down on the view's centre and lifted this many tenths of a second of the app's time later. */
    private void press(View v, int tenths) throws ClassNotFoundException {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < tenths; i++) step(Duration.ofMillis(100));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The phone grants the app a permission, as the user does on its settings page (overlay, usage,
     * notify, battery, mic), and the user comes back: the top page is paused and resumed.
     */
    public AppHost grant(String what) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        switch (what) {
            case "overlay": ShadowSettings.setCanDrawOverlays(true); break;
            case "usage":
                shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                break;
            case "notify": shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true); break;
            case "battery": shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true); break;
            case "mic": shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO); break;
            default: throw new AssertionError("no permission \"" + what + "\" to grant");
        }
        Page top = top();
        if (top != null) {
            if (!away) top.controller.pause().stop();
            top.controller.restart().resume();
            away = false;
        }
        return settle();
    }

    /** The screen is turned on and the phone unlocked: the system's broadcasts. */
    public AppHost unlock() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        return settle();
    }

    /** The user presses the phone's home key: the app's top page goes to the background. */
    public AppHost leave() throws ClassNotFoundException {
        Page top = top();
        if (top != null && !away) top.controller.pause().stop();
        away = true;
        return settle();
    }

    /** The user opens another app (a package installed on the phone): the phone reports it as the top app. */
    public AppHost openApp(String pkg) throws ClassNotFoundException {
        leave();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        return settle();
    }

    /** An app installed on the phone: PKG=Label. */
    public AppHost install(String app) throws ClassNotFoundException {
        int eq = app.indexOf('=');
        PackageInfo info = new PackageInfo();
        info.packageName = eq < 0 ? app : app.substring(0, eq);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = eq < 0 ? app : app.substring(eq + 1);
        info.applicationInfo.nonLocalizedLabel = info.applicationInfo.name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return settle();
    }

    /**
     * The push service hands the message of a tapped notification (its JSON) to the handler the app
     * gave Umeng's push agent, as the service does when the user taps it.
     */
    public AppHost push(String message) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, new UMessage(new JSONObject(message)));
        } catch (JSONException e) {
            throw new AssertionError("no push message: " + message, e);
        }
        return settle();
    }

    /** The phone opens a link (from a browser or another app): its VIEW intent started, in a new task, at the activity that takes it. */
    public AppHost link(String url) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName taker = view.resolveActivity(app.getPackageManager());
        if (taker == null) throw new AssertionError("no activity takes " + url);
        open(view, new Intent(view).setComponent(taker), -1);
        return settle();
    }

    /**
     * The launcher adds the app's home-screen widget: the manifest's receiver of widget updates, with
     * the initial layout its provider info names, placed through the phone's widget manager.
     */
    public AppHost widget() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        ActivityInfo provider = app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA).get(0).activityInfo;
        try (XmlResourceParser info = provider.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            while (info.next() != XmlResourceParser.START_TAG) { }
            int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(provider.name).asSubclass(AppWidgetProvider.class), layout);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * The user sets the live wallpaper on the system's page that the app opened
     * (ACTION_CHANGE_LIVE_WALLPAPER): the phone makes the service it names the wallpaper, creates the
     * service (once), ends the engine shown before and starts a new one on the home screen's surface, shown.
     */
    public AppHost wallpaper() throws ClassNotFoundException {
        if (wallpaperAsked == null) throw new AssertionError("no live wallpaper page open");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = wallpaperAsked.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class);
        wallpaperAsked = null;
        PhoneWallpaper.setLive(name);
        if (wallpaperEngine != null) {
            wallpaperEngine.onVisibilityChanged(false);
            wallpaperEngine.onSurfaceDestroyed(wallpaperEngine.getSurfaceHolder());
            wallpaperEngine.onDestroy();
        }
        if (!services.containsKey(name.getClassName())) {
            Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(name);
            services.put(name.getClassName(), Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), bind).create());
        }
        wallpaperEngine = ((WallpaperService) services.get(name.getClassName()).get()).onCreateEngine();
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        wallpaperScreen = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        BaseSurfaceHolder surface = new BaseSurfaceHolder() {
            @Override public Canvas lockCanvas() { return new Canvas(wallpaperScreen); }
            @Override public void unlockCanvasAndPost(Canvas canvas) { }
            @Override public boolean isCreating() { return false; }
            @Override public void setKeepScreenOn(boolean screenOn) { }
            @Override public boolean onAllowLockCanvas() { return true; }
            @Override public void onUpdateSurface() { }
            @Override public void onRelayoutContainer() { }
        };
        try {
            Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
            holder.setAccessible(true);
            holder.set(wallpaperEngine, surface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        wallpaperEngine.onCreate(surface);
        wallpaperEngine.onSurfaceCreated(surface);
        wallpaperEngine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, screen.widthPixels, screen.heightPixels);
        wallpaperEngine.onVisibilityChanged(true);
        return settle();
    }

    /** The user taps the view with this id (#name) on the app's home-screen widget: its click's pending intent is sent. */
    public AppHost widgetTap(String what) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        View v = widget.findViewById(app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName()));
        if (v == null) throw new AssertionError("no \"" + what + "\" on the widget");
        v.performClick();
        return settle();
    }

    /** The texts the home-screen widget shows (placed by widget()). */
    public String widgetTexts() {
        StringBuilder sb = new StringBuilder();
        shownTexts(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId), sb);
        return sb.toString().trim().replace('\n', ' ');
    }

    private static void shownTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The app's developers publish a release, CODE=NAME, to the update service (the backend replacement's). */
    public AppHost release(String release) throws ClassNotFoundException {
        int eq = release.indexOf('=');
        String name = release.substring(eq + 1);
        backend.Settings.INSTANCE.publish(Integer.parseInt(release.substring(0, eq)), name, "v" + name + "：修复了已知问题");
        return settle();
    }

    /** The microphone hears a steady tone at this level (the app's dB scale: 90 at full scale), from now on. */
    public AppHost microphone(double db) throws ClassNotFoundException {
        PhoneMicrophone.hear(db);
        return settle();
    }

    /** #name=N: the user swipes the list with that id until its item N (from 0) is in view. */
    public AppHost scroll(String what) throws ClassNotFoundException {
        int eq = what.indexOf('=');
        View v = shown(what.substring(0, eq));
        ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(Integer.parseInt(what.substring(eq + 1)));
        return settle();
    }

    /**
     * What the shown web page's script does to call the app: the bridge's prompt,
     * {@code prompt("__invoke__" + JSON.stringify({cmd, args}))}, handed to the page's chrome client
     * (the JVM's WebView runs no script). CMD or CMD:{ARGS as JSON}.
     */
    public AppHost js(String call) throws ClassNotFoundException {
        int colon = call.indexOf(':');
        String message = "__invoke__{\"cmd\":\"" + (colon < 0 ? call : call.substring(0, colon))
                + "\",\"args\":" + (colon < 0 ? "{}" : call.substring(colon + 1)) + "}";
        WebView web = null;
        for (View root : windows()) if (web == null) web = webView(root);
        if (web == null) throw new AssertionError("no web page on screen");
        web.getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "", null);
        return settle();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The open image picker (PictureSelector, whose gallery is empty here) hands back a photo of the
     * phone's: a PNG named NAME in its Pictures folder, as the picker hands the chosen (and cropped)
     * image to its listener and closes.
     */
    public AppHost pick(String name) throws ClassNotFoundException {
        if (!(current() instanceof PictureSelectorActivity) || PictureSelectionConfig.listener == null) {
            throw new AssertionError("no image picker open");
        }
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x5C, 0x9E, 0xD6));
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        if (PictureSelectionConfig.getInstance().enableCrop) {
            media.setCut(true);
            media.setCutPath(photo.getPath());
        }
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        current().finish();
        return settle();
    }

    /**
     * The text to type: for sms:PHONE, the code the phone PHONE received by SMS, from the backend
     * started in this class loader (a test) or in the JVM's own (the start, LaunchApp.main).
     */
    private static String sms(String text) {
        if (!text.startsWith("sms:")) return text;
        String phone = text.substring(4);
        String code = backend.Backend.INSTANCE.smsCode(phone);
        try {
            Class<?> outer = Class.forName("backend.Backend", true, ClassLoader.getSystemClassLoader());
            if (code == null) code = (String) outer.getMethod("smsCode", String.class).invoke(outer.getField("INSTANCE").get(null), phone);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (code == null) throw new AssertionError("no SMS sent to " + phone);
        return code;
    }

    /** Does these steps of the start's list in turn. */
    public AppHost steps(String... steps) throws ClassNotFoundException {
        for (String step : steps) perform(step);
        return this;
    }

    /** A finger down and up at the middle of the shown view with this text, description or #id, as on the phone's glass. */
    public AppHost touch(String what) throws ClassNotFoundException {
        for (int i = 0; i < 2 && !shows(what); i++) settle();
        press(shown(what), 0);
        return settle();
    }

    /** Taps the shown view whose text (or description) is this, in the top window that has one. */
    public AppHost tap(String text) throws ClassNotFoundException {
        return perform(text);
    }

    /**
     * The shown view with this text or description, or with this id for #name, in the top window that
     * has one; #name[N] is the Nth shown view with that id (the tiles of a list share theirs).
     */
    private View shown(String what) {
        Application app = RuntimeEnvironment.getApplication();
        int nth = what.endsWith("]") ? Integer.parseInt(what.substring(what.lastIndexOf('[') + 1, what.length() - 1)) : 1;
        String name = nth > 1 || what.endsWith("]") ? what.substring(0, what.lastIndexOf('[')) : what;
        int id = name.startsWith("#") ? app.getResources().getIdentifier(name.substring(1), "id", app.getPackageName()) : 0;
        for (View root : windows()) {
            List<View> found = new ArrayList<>();
            if (id != 0) findIds(root, id, found);
            else if (find(root, name) != null) found.add(find(root, name));
            if (found.size() >= nth) return found.get(nth - 1);
        }
        StringBuilder open = new StringBuilder();
        for (Page page : pages) open.append(open.length() == 0 ? "" : ", ").append(page.controller.get().getClass().getSimpleName());
        throw new AssertionError("no \"" + what + "\" on screen" + (windows().isEmpty() ? "" : " (top: " + windowName(windows().get(0)) + "; pages: " + open + ")"));
    }

    /** The code the backend replacement last sent to this phone; the start's backend runs in the class loader of its main. */
    private static String smsCode(String phone) {
        String code = backend.Backend.INSTANCE.smsCode(phone);
        if (code != null) return code;
        try {
            Class<?> started = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
            return (String) started.getMethod("smsCode", String.class).invoke(started.getField("INSTANCE").get(null), phone);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the text into the field with this id as the keyboard would: one key at a time into the focused field. */
    public AppHost type(String idName, String text) throws ClassNotFoundException {
        // sms:NUMBER is the code the phone with that number was sent by SMS (the phone's inbox)
        if (text.startsWith("sms:")) text = smsCode(text.substring(4));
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

    /** The top page rebuilt from its saved state, as after the phone turns. */
    public AppHost recreate() throws ClassNotFoundException {
        Page top = top();
        Bundle saved = new Bundle();
        top.controller.pause().stop().saveInstanceState(saved).destroy();
        pages.set(pages.size() - 1, new Page(Robolectric.buildActivity(top.controller.get().getClass(), top.intent).setup(saved),
                top.intent, top.requestCode, top.parent));
        return settle();
    }

    /** The back key on the top window that takes keys (a floating button does not): a dialog or pop-up first, then the activity. */
    public AppHost back() throws ClassNotFoundException {
        List<View> roots = windows();
        roots.removeIf(r -> r.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) r.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        if (roots.isEmpty()) throw new AssertionError("no window to go back from");
        View root = roots.get(0);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /**
     * Lets this many minutes of the app's clock pass, a minute at a time: the phone's clock
     * (libfaketime's offset, when the JVM runs under it) and the looper's move on together, and while
     * one of the app's timers runs each minute also lasts a real second, its first, so its
     * once-a-second task sees the minute begin.
     */
    public AppHost waitMinutes(int minutes) throws ClassNotFoundException {
        long next = 0; // the whole minute of the phone's clock a timer's wait goes to next
        for (int m = 0; m < minutes; m++) {
            boolean timer = timerRunning();
            if (timer) pause(1000 - System.currentTimeMillis() % 1000); // a whole second of both clocks
            long now = System.currentTimeMillis() / 1000;
            next = next == 0 ? now - Math.floorMod(now, 60) + 60 : next + 60;
            // a minute that took longer than a minute of real time on a busy machine is not skipped
            setClock(clockOffset() + (timer ? Math.max(0, next - now) : 60));
            if (timer) pause(1050);
            for (int s = 0; s < 60; s++) step(Duration.ofSeconds(1));
            pause(timer ? 0 : 20);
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
            setClock(clockOffset() + 60);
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

    /**
     * The phone's clock back at real time (after a test that moved it, so the next one starts from today),
     * and the sleeps left running on the server ended: their times lie ahead of the clock now, and a
     * start's home brings a running sleep back.
     */
    public static void clockReset() {
        setClock(0);
        synchronized (backend.Backend.INSTANCE) {
            backend.Backend.INSTANCE.getState().getAccounts().forEach(a -> a.setSleeping(null));
        }
    }

    /**
     * How far ahead of real time the phone's clock is now: the file's, which each Robolectric sandbox
     * (native graphics make one of their own) writes, while its own clockOffsetSeconds only says what it last wrote.
     */
    private static long clockOffset() {
        String file = System.getenv("FAKETIME_TIMESTAMP_FILE");
        try {
            return file == null || !Files.exists(Paths.get(file)) ? clockOffsetSeconds
                    : Long.parseLong(new String(Files.readAllBytes(Paths.get(file))).trim());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** An OkHttp call is running (its thread is named after the URL while it runs). */
    /** A request on its way: an OkHttp call, or a coroutine worker running the app's or the client's code (sending it or reading its answer). */
    private static boolean requestRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t.getName().startsWith("OkHttp http")) return true;
            if (!t.getName().startsWith("DefaultDispatcher-worker") || t.getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("com.solnevik") || f.getClassName().startsWith("retrofit2") || f.getClassName().startsWith("okhttp3")) return true;
            }
        }
        return false;
    }

    private static boolean loading() {
        for (View root : windows()) {
            if (windowOwner(root) instanceof LoadingDialog) return true;
        }
        return false;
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

    private static void findIds(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findIds(((ViewGroup) v).getChildAt(i), id, found);
        }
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
