/*
 * Tests a user's community page, opened by page() for any user id or for oneself. One account
 * posts and another visits its page and follows it. The owner then finds the visitor counted and
 * listed among the visitors and the fans. Other accounts are found by the name "睡眠者" plus their
 * id, which the lists show for accounts with no other name. A post set to self-only stays on the
 * owner's page and leaves the feed others see.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import com.solnevik.sleep.pages.community.CommunityMainActivity;
import com.solnevik.sleep.pages.community.follow.CommunityFollowActivity;
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity;
import com.solnevik.sleep.pages.community.visitor.VisitorHistoryActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's community page: their posts, follows and fans, visitors, posts kept to oneself. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPageTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * A null userId opens the logged-in account's own page, as page(null) does below.
     */
    static AppHost page(String userId) throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), CommunityMineActivity.class)
                .putExtra("extra_user_id", userId));
    }

    @Test
    public void aVisitorWhoFollowsIsAmongTheVisitorsAndTheFans() throws Exception {
        Phones.login("13911110011");
        CommunityFeedTest.publish("戊的作息");
        // The owner's id is kept for the visitor to open its page.
        String owner = Phones.me();
        Phones.login("13911110012");
        String visitor = "睡眠者" + Phones.me();
        // Visiting the page is what records the visit; following makes the visitor a fan.
        AppHost host = page(owner).steps("#btnFollow");
        assertNotNull(Phones.shown(host, "戊的作息"));

        Phones.login("13911110011");
        host = page(null);
        CommunityMineActivity mine = (CommunityMineActivity) host.current();
        // One new visitor and one fan on the owner's own page.
        assertEquals("有1个新访客来看了你", mine.getBinding().tvVisitorNum.getText().toString());
        assertEquals("1", mine.getBinding().tvFollowMeNum.getText().toString());
        // The visitor count opens the visitor history, where the visitor is listed by name.
        host.perform("#tvVisitorNum");
        assertEquals(VisitorHistoryActivity.class, host.current().getClass());
        assertNotNull(Phones.shown(host, visitor));
        // earlier visits are for VIPs: the mask shows over them
        assertEquals(View.VISIBLE, host.current().findViewById(com.solnevik.sleep.R.id.maskLayout).getVisibility());
        // Back to the owner's page, then to its fans list.
        host.steps("back", "关注我的");
        assertEquals(CommunityFollowActivity.class, host.current().getClass());
        assertNotNull(Phones.shown(host, visitor));
    }

    @Test
    public void aPostKeptToOneselfLeavesTheOthersFeed() throws Exception {
        Phones.login("13911110013");
        CommunityFeedTest.publish("己的悄悄话");
        // The post is set to self-only from its menu, and its label then shows on the owner's
        // page.
        AppHost host = page(null).steps("#btnMore", "仅自己可见");
        assertNotNull(Phones.shown(host, "仅自己可见"));
        Phones.login("13911110014");
        host = Phones.open(CommunityMainActivity.class);
        // Another account's feed no longer has it.
        assertNull(Phones.shown(host, "己的悄悄话"));
    }
}
