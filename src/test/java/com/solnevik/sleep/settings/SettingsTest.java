/*
 * Walks from the home's My tab to the notification settings page, reads the on/off state of every
 * push toggle, flips one toggle, leaves the page and opens it again. It then checks that only the
 * flipped toggle changed. The backend replacement starts once for the class, and each test builds
 * its own AppHost.
 */
package com.solnevik.sleep.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.push.PushSettingActivity;
import com.solnevik.sleep.pages.setting.SettingNewActivity;
import com.solnevik.sleep.run.AppHost;
import java.util.ArrayList;
import java.util.List;
import me.simple.ui.ImageCheckBox;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My page and the settings it opens, with what the backend replacement keeps for the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The push page's toggles, top to bottom, as shown. */
    private static List<Boolean> toggles(AppHost host) {
        // Reads the list's rows in child order, so index i is the i-th toggle from the top, and
        // takes each row's check box b value.
        List<Boolean> shown = new ArrayList<>();
        android.view.ViewGroup list = host.current().findViewById(R.id.rcy);
        for (int i = 0; i < list.getChildCount(); i++)
            shown.add(((ImageCheckBox) list.getChildAt(i).findViewById(R.id.cb_item_push_setting)).b);
        return shown;
    }

    @Test
    public void aPushToggleSwitchedFromTheMyPageIsKeptAndShownAgain() throws Exception {
        AppHost host = new AppHost().launchHome().steps("#btnMine");
        assertEquals(SettingNewActivity.class, host.current().getClass());
        host.steps("通知与智能提醒");
        assertEquals(PushSettingActivity.class, host.current().getClass());
        List<Boolean> before = toggles(host);
        // Five toggles are expected, so subList(2, 5) below covers the last three, indices 2 to 4.
        assertEquals(5, before.size());

        // The selector's index is one-based: [2] taps the second row's check box, which is
        // before.get(1) in the list. Going back and reopening the page shows whether the change
        // was kept rather than only drawn.
        host.steps("#cb_item_push_setting[2]", "back", "通知与智能提醒");
        List<Boolean> after = toggles(host);
        // The tapped toggle must differ after reopening, and every other toggle must keep its
        // value.
        assertNotEquals(before.get(1), after.get(1));
        assertEquals(before.get(0), after.get(0));
        assertEquals(before.subList(2, 5), after.subList(2, 5));
    }
}
