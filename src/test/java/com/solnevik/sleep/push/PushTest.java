/*
 * Checks how push payloads and links, given to AppHost as push: and link: steps, are routed from
 * the home page of a launched app. Each test asserts the resulting top page. A push with an
 * openurl and a link each open their pages, a push without a target leaves the home page open, and
 * a target flagged isNeedLogin sends a visitor to login.
 */
package com.solnevik.sleep.push;

import static org.junit.Assert.assertEquals;

import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.noise.WhiteNoiseNewActivity;
import com.solnevik.sleep.pages.rank.self.RankActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push notification and a ylmjld:// link the phone opens, routed by RouterHelper.parse to their pages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aTappedPushAndADeepLinkOpenTheirPages() throws Exception {
        // The push names the music page in the openurl field under extra.
        AppHost host = new AppHost().launchHome().steps("push:{\"extra\":{\"openurl\":\"ylmjld://app/music\"}}");
        assertEquals(WhiteNoiseNewActivity.class, host.current().getClass());
        // Going back returns to the home page before the link opens the ranking page.
        host.steps("back", "link:ylmjld://app/ranking");
        assertEquals(RankActivity.class, host.current().getClass());
    }

    @Test
    public void aPageNeedingAnAccountSendsAVisitorToLoginAndAPushWithoutATargetOpensNothing() throws Exception {
        AppHost host = new AppHost().launchHome().steps("push:{\"title\":\"早点睡\"}");
        assertEquals(MainNewActivity.class, host.current().getClass());
        // No account is logged in here, so isNeedLogin=true routes to the login page instead of
        // the hostel.
        host.steps("push:{\"extra\":{\"openurl\":\"ylmjld://app/hostel?isNeedLogin=true\"}}");
        assertEquals(LoginActivity.class, host.current().getClass());
    }
}
