/*
 * Checks life inside a dormitory once it exists. Each test builds a two-member dormitory at the
 * server through Roommates, the app's account as keeper. The first test seeds good nights for both
 * members and checks the level, the gift and the invite; the second removes the roommate, then the
 * keeper leaves.
 */
package com.solnevik.sleep.dormitory;

import static com.solnevik.sleep.dormitory.Roommates.apiLogin;
import static com.solnevik.sleep.dormitory.Roommates.appLogin;
import static com.solnevik.sleep.dormitory.Roommates.appToken;
import static com.solnevik.sleep.dormitory.Roommates.assertShown;
import static com.solnevik.sleep.dormitory.Roommates.create;
import static com.solnevik.sleep.dormitory.Roommates.dormitoryFromHome;
import static com.solnevik.sleep.dormitory.Roommates.join;
import static com.solnevik.sleep.dormitory.Roommates.shown;
import static com.solnevik.sleep.dormitory.Roommates.sleepWell;
import static com.solnevik.sleep.dormitory.Roommates.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity;
import com.solnevik.sleep.pages.dormitory.DormitoryInfoActivity;
import com.solnevik.sleep.run.AppHost;
import java.time.LocalDateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Living in a dormitory: its members' sleep fills its energy, the gift, the invite, the info page, leaving. */
@RunWith(RobolectricTestRunner.class)
public class LiveInTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theMembersSleepFillsTheEnergyAndTheGiftOpensOnce() throws Exception {
        appLogin("13900500001");
        String dormitory = create(appToken(), "早睡小队", null);
        String roommate = apiLogin("13900500002");
        join(roommate, dormitory, null);
        LocalDateTime now = LocalDateTime.now();
        sleepWell(appToken(), now, 2);
        // Two good nights each, four nights in all, are seeded before the home opens, giving the
        // Lv2 and 0/200 checked below.
        sleepWell(roommate, now, 2);

        AppHost host = dormitoryFromHome();
        assertEquals("Lv2", text(R.id.tvLevel));
        assertEquals("0/200", text(R.id.tvProgress));
        host.tap("开启礼包");
        assertShown("·寝室币x100·");
        // After back, the gift button is gone, so it opens only once.
        host.back();
        assertNull(shown("开启礼包"));

        host.tap("邀请室友");
        assertShown(dormitory);
        host.tap("微信");
        // Sharing to 微信 fails in the test environment and shows its failure toast.
        assertTrue(host.newToasts().contains("分享失败"));
    }

    @Test
    public void theKeeperRemovesAMemberAndTheLastToLeaveClosesTheDormitory() throws Exception {
        appLogin("13900500003");
        String dormitory = create(appToken(), "安静的寝室", null);
        String roommate = apiLogin("13900500004");
        join(roommate, dormitory, null);
        // The roommate's name is built as the app shows it, 睡眠者 followed by the account id.
        String roommateName = "睡眠者" + Roommates.field(Roommates.call(roommate, "GetUser", null), "id");

        AppHost host = dormitoryFromHome().tap("寝室信息");
        assertEquals(DormitoryInfoActivity.class, host.current().getClass());
        // Keeper and roommate, out of the four places that create() sets.
        assertEquals("成员管理(2/4)", text(R.id.tvMemberCount));
        host.tap("移出寝室").tap("确认移出");
        assertNull(shown(roommateName));

        host.tap("退出寝室").tap("确认退出");
        assertTrue(host.newToasts().contains("退出成功"));
        // With the last member gone, the dormitory button leads to the building again.
        assertEquals(DormitoryBuildingActivity.class, dormitoryFromHome().current().getClass());
    }
}
