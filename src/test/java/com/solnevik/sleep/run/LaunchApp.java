package com.solnevik.sleep.run;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts" the app outside a test run: main() hands this class to JUnit, whose Robolectric runner
 * starts the backend replacement and boots the manifest's Application; AppHost starts the launcher
 * activity and lets the app run, each step given is done (AppHost.perform) and reported in a line
 * (the top window, the toasts shown, what the app opened outside itself), and the current activity
 * is printed with its view tree and a PNG of its window.
 *
 * <p>mvn -q test-compile exec:exec@run-app -Dtaps=STEP,STEP  (see the pom and the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        System.setProperty("launch.taps", String.join(",", args));
        Result r = new JUnitCore().run(LaunchApp.class);
        r.getFailures().forEach(f -> {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** In Robolectric's class loader, where the app and AppHost's steps (an SMS code) reach the same backend. */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        AppHost host = new AppHost().launch();
        System.out.println(host.report("start"));
        AssertionError failed = null;
        for (String step : System.getProperty("launch.taps", "").split(",")) {
            if (step.isEmpty()) continue;
            try {
                host.perform(step);
            } catch (AssertionError e) { // the tree below shows what was on screen instead
                System.out.println(step + " -> failed: " + e.getMessage());
                failed = e;
                break;
            }
            System.out.println(host.report(step));
        }
        Activity activity = host.current();
        System.out.println("current activity: " + (activity == null ? "none" : activity.getClass().getName()));
        for (View root : AppHost.windows()) {
            System.out.println("window " + root.getWidth() + "x" + root.getHeight() + ":");
            dump(root, root.getResources(), "  ");
        }
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = AppHost.windows();
        for (int i = windows.size() - 1; i >= 0; i--) windows.get(i).draw(canvas); // the top window last
        File out = new File(System.getProperty("screenshot.dir", "target/screens"), "launch.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        if (failed != null) throw failed;
    }

    private static void dump(View v, Resources res, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name;
            try {
                name = res.getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                name = "?";
            }
            sb.append(String.format(" #%s(0x%08x)", name, v.getId()));
        }
        sb.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        if (v.getVisibility() != View.VISIBLE) sb.append(" hidden");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), res, indent + "  ");
        }
    }
}
