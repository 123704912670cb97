package com.solnevik.sleep.run;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.alarm.UserSession;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.widgets.guide.GuideView;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the first screen on a phone of 360 by 740 dp, by touch: consent, login skipped,
 * its help page and alert, the cartoon skipped, the home guide and each page the home opens. On each screen every control
 * shown has a size, lies on the screen (or in a list or scroller that brings it there) and is the
 * view a finger on its middle reaches; each step is such a touch, or the back key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private static final String WALK = "同意并进入,#ivHelp,back,手机号登录,back,跳过,#icon,引导:欢迎,引导:睡眠目标,引导:开始睡眠,引导:旅店,"
            + "#avatarView,back,#avatarView,back,#ivMedal,back,#ivGift,back,#ivRewardBox,back,#ivSetting,back,"
            + "#ivModel,back,#viewAlarm,back,#btnBox,back,#person_fl,back,#btnStart";

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void everyControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        AppConfig.INSTANCE.setAgreeProtocol(false); // a new install: the consent and the login first
        KVConfig.clearAll();
        UserSession.INSTANCE.setCurrentUserValue(null);
        AppHost host = new AppHost().launch();
        List<String> faults = new ArrayList<>();
        check(host, "start", faults);
        for (String step : WALK.split(",")) {
            if (step.equals("back")) host.back();
            else host.touch(step);
            check(host, step, faults);
        }
        assertEquals("", String.join("\n", faults));
    }

    /** The faults of the top window's controls; a guide's mask covers the page on purpose till it is touched through. */
    private static void check(AppHost host, String step, List<String> faults) {
        View root = AppHost.windows().get(0);
        String where = step + " -> " + host.windowName(root);
        System.out.println(where);
        if (!guided(root)) controls(root, root, faults, where);
    }

    private static boolean guided(View v) {
        if (v instanceof GuideView && v.getVisibility() == View.VISIBLE) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (guided(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static void controls(View v, View root, List<String> faults, String where) {
        if (v.getVisibility() != View.VISIBLE) return;
        // a bottom sheet's outside lies under the sheet on purpose
        if (v.isClickable() && v.getId() != com.google.android.material.R.id.touch_outside) {
            String what = where + ": " + name(v);
            Rect r = new Rect();
            float small = 12 * v.getResources().getDisplayMetrics().density; // narrower than a fingertip's middle
            if (v.getWidth() < small || v.getHeight() < small) {
                faults.add(what + " is " + v.getWidth() + "x" + v.getHeight());
            } else if (!v.getGlobalVisibleRect(r) || !r.intersect(0, 0, root.getWidth(), root.getHeight())) {
                if (!scrolled(v, root)) faults.add(what + " is off the screen");
            } else {
                View hit = hit(root, r.centerX(), r.centerY());
                if (hit == null || !within(hit, v)) faults.add(what + " is under " + (hit == null ? "nothing" : hit.getClass().getSimpleName()));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), root, faults, where);
        }
    }

    /** Inside a list or scroller that lies whole on the screen, so it can bring the view there. */
    private static boolean scrolled(View v, View root) {
        for (Object p = v.getParent(); p instanceof View && p != root; p = ((View) p).getParent()) {
            View s = (View) p;
            if (s instanceof ScrollView || s instanceof NestedScrollView || s instanceof HorizontalScrollView
                    || s instanceof RecyclerView || s instanceof AbsListView) {
                int[] at = new int[2];
                s.getLocationInWindow(at);
                if (at[0] >= 0 && at[1] >= 0 && at[0] + s.getWidth() <= root.getWidth() && at[1] + s.getHeight() <= root.getHeight()) return true;
            }
        }
        return false;
    }

    /** The view a finger at x,y (in the window) lands on, as ViewGroup hands a touch down: the top child that takes it. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> order = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) order.add(g.getChildAt(i));
            order.sort((a, b) -> Float.compare(a.getZ(), b.getZ())); // stable: of the same Z the later child is on top
            for (int i = order.size() - 1; i >= 0; i--) {
                View found = hit(order.get(i), x, y);
                if (found != null) return found;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View v) {
        if (v.getId() != View.NO_ID) return v.getResources().getResourceEntryName(v.getId());
        StringBuilder texts = new StringBuilder();
        AppHost.texts(v, texts);
        return v.getClass().getSimpleName() + " \"" + texts.toString().trim() + "\"";
    }

    private static boolean within(View hit, View v) {
        for (Object p = hit; p instanceof View; p = ((View) p).getParent()) if (p == v) return true;
        return false;
    }
}
