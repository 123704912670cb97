/*
 * Opens the home under Robolectric against the backend and checks where the treasure box and the
 * activity list lead. The first test launches the app a second time and finds the box's gift badge
 * gone, so opening the box is remembered beyond one launch. The second taps two covers of the
 * activity list: one opens a web page and one opens the rank page.
 */
package com.solnevik.sleep.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.rank.self.RankActivity;
import com.solnevik.sleep.pages.web.WebActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's treasure box and activity list, with what the backend replacement lists in them. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theBoxOpensItsEntriesAndIsNoLongerNewOnceOpened() throws Exception {
        AppHost host = new AppHost().launchHome();
        host.perform("#btnBox");
        assertEquals("BoxNewDialog", host.windowName(AppHost.windows().get(0)));
        host.perform("排行榜");
        assertEquals(RankActivity.class, host.current().getClass());

        // A second launch, after the box was opened, must land on the home with its gift badge
        // hidden.
        AppHost again = new AppHost().launch();
        assertEquals(MainNewActivity.class, again.current().getClass());
        assertEquals(View.GONE, again.current().findViewById(R.id.ivBoxGift).getVisibility());
    }

    @Test
    public void anActivityOpensItsWebPageOrItsPage() throws Exception {
        AppHost host = new AppHost().launchHome().steps("#ivGift", "#ivCover[1]");
        assertEquals(WebActivity.class, host.current().getClass());
        assertTrue(host.current().getIntent().getStringExtra("extra_url").endsWith("activity/early-sleep"));
        // Back returns to the list, whose cover at index 2 opens a native page.
        host.steps("back", "#ivCover[2]");
        assertEquals(RankActivity.class, host.current().getClass());
    }
}
