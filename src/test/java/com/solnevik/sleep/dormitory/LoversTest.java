/*
 * Checks a lovers dormitory between a keeper, logged in at the server, and the app's account as
 * partner. Passes and the gift are set up directly through backend.Dormitories, and nights and
 * sleeps through server calls. The UI is then checked for the shared-night count, the gift prompt,
 * both reminder answers, and finally the keeper's own gift offer after the app logs in as the
 * keeper.
 */
package com.solnevik.sleep.dormitory;

import static com.solnevik.sleep.dormitory.Roommates.TIME;
import static com.solnevik.sleep.dormitory.Roommates.apiLogin;
import static com.solnevik.sleep.dormitory.Roommates.appLogin;
import static com.solnevik.sleep.dormitory.Roommates.appToken;
import static com.solnevik.sleep.dormitory.Roommates.assertShown;
import static com.solnevik.sleep.dormitory.Roommates.call;
import static com.solnevik.sleep.dormitory.Roommates.dormitoryFromHome;
import static com.solnevik.sleep.dormitory.Roommates.field;
import static com.solnevik.sleep.dormitory.Roommates.join;
import static com.solnevik.sleep.dormitory.Roommates.shown;
import static com.solnevik.sleep.dormitory.Roommates.sleepWell;
import static com.solnevik.sleep.dormitory.Roommates.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Dormitories;
import com.solnevik.sleep.R;
import com.solnevik.sleep.run.AppHost;
import java.time.LocalDateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lovers dormitory: the nights slept together, reminding the partner to sleep, a pass given and received. */
@RunWith(RobolectricTestRunner.class)
public class LoversTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void partnersRemindEachOtherToSleepAndAGiftedPassIsShownOnce() throws Exception {
        String keeper = apiLogin("13900510001");
        String keeperId = field(call(keeper, "GetUser", null), "id");
        // The keeper holds the forever pass, which a lovers dormitory needs.
        Dormitories.INSTANCE.foreverPassPaid(keeperId);
        // Created through the server directly, because Roommates.create always makes an ordinary
        // dormitory.
        String dormitory = field(call(keeper, "CreateOrUpdateDormitory",
            "{\"name\":\"我们俩\",\"sleepTime\":\"23:00\",\"isCouples\":true,\"password\":\"520\"}"), "id");
        String partnerId = appLogin("13900510002");
        join(appToken(), dormitory, "520");
        sleepWell(keeper, LocalDateTime.now(), 1);
        sleepWell(appToken(), LocalDateTime.now(), 1);
        // The keeper gives the partner a year pass, to be offered once on the partner's home.
        Dormitories.INSTANCE.giveVip(keeperId, partnerId, "年卡通行证");

        AppHost host = dormitoryFromHome();
        // One night slept by both shows as 1.
        assertEquals("1", text(R.id.tvSleepDays2));
        assertShown(" 睡眠者" + keeperId + " 送你了年卡通行证");
        host.tap("收下");
        assertNull(shown("赠送会员")); // the keeper holds a pass already
        host.tap("提醒TA睡觉");
        assertTrue(host.newToasts().contains("提醒已经送达啦~"));
        // Once the keeper's sleep has started at the server, the reminder answers that they are
        // asleep already.
        call(keeper, "StartSleepNew", "{\"time\":\"" + LocalDateTime.now().format(TIME) + "\"}");
        host.tap("提醒TA睡觉");
        assertTrue(host.newToasts().contains("TA已经在睡觉啦"));
        dormitoryFromHome();
        // Reopening the home no longer offers the gift already accepted.
        assertNull(shown("收下"));
        call(keeper, "StopSleepNew", "{\"time\":\"" + LocalDateTime.now().format(TIME) + "\"}"); // up before the keeper opens the app, whose home brings a running sleep back

        appLogin("13900510001");
        dormitoryFromHome().tap("赠送会员");
        // Logged in as the keeper, the gift dialog names the partner and offers the forever pass.
        assertShown("给 睡眠者" + partnerId + " 挑一件礼物吧：");
        assertShown("永久卡通行证");
    }
}
