/*
 * Drives the inn's lodger features against the test backend, each test first logging in a fresh
 * account and recording a sleep so that the server queues guests. One test checks guests in
 * through the hostel page and watches the toast. The others call the lodger API directly and check
 * each refusal's status and message. The queue helper reads the current guest queue. It is used
 * both to pick guest ids and to count what is left after check-ins.
 */
package com.solnevik.sleep.inn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solnevik.sleep.beans.BaseResult;
import com.solnevik.sleep.beans.req.IdBody;
import com.solnevik.sleep.beans.req.QueueIdBody;
import com.solnevik.sleep.beans.req.RoomIdBody;
import com.solnevik.sleep.beans.resp.GuestAwardResult;
import com.solnevik.sleep.beans.resp.GuestResult;
import com.solnevik.sleep.beans.resp.LodgerListResult;
import com.solnevik.sleep.beans.resp.LodgerQueueResult;
import com.solnevik.sleep.nets.ApiHelper;
import com.solnevik.sleep.pages.hostel.DreamHostelActivity;
import com.solnevik.sleep.run.AppHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lodgers who came while the account slept, checked in, rewarded once, and met in the handbook. */
@RunWith(RobolectricTestRunner.class)
public class InnLodgerTest extends InnTests {

    /**
     * Fetches the queue through one blocking API call and returns the envelope's data without
     * checking its status.
     */
    private static List<LodgerQueueResult> queue() {
        BaseResult<List<LodgerQueueResult>> queue = call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().getGuestQueue(c));
        return queue.getData();
    }

    @Test
    public void theGuestsOfAThreeHourSleepCheckInFromTheList() throws Exception {
        login();
        slept(180); // a guest for each full hour
        // A fresh host opens the hostel page, and each tap step retries until its target is shown,
        // so the page's requests can finish first.
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DreamHostelActivity.class));
        tap(host, "房客名单", "#btnCheckIn[3]"); // the three guests' rows
        toasted(host, "客人已经入住到了[梦幻客房]，赶快去看看吧");
        // The tap checked in one of the three guests, so two remain queued.
        assertEquals(2, queue().size());
    }

    @Test
    public void aRoomTakesTwoGuestsAndEachOnesRewardIsTakenOnceAfterItsStay() throws Exception {
        login();
        slept(180);
        List<LodgerQueueResult> guests = queue(); // 小熊 30 minutes, 兔子 45, 狐狸 60
        // Checks in the first two guests; a room's capacity of two is what makes the third request
        // refused.
        for (int i = 0; i < 2; i++) {
            long id = guests.get(i).getId();
            call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().saveGuestData(new QueueIdBody(id), c));
        }
        long third = guests.get(2).getId();
        refused(call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().saveGuestData(new QueueIdBody(third), c)), 400, "客房已经住满了，先去客房收取奖励吧");
        long bear = guests.get(0).getId();
        // The bear's 30-minute stay has not run yet, so its reward is refused before any time
        // passes.
        refused(call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().receiveGuestAward(new QueueIdBody(bear), c)), 400, "客人还没有退房哦");

        new AppHost().waitMinutes(31); // while an app timer runs the clock goes by whole minutes of the day: the first may be short
        // After 31 minutes the bear's 30-minute stay is over, so its reward is granted this first
        // time.
        BaseResult<GuestAwardResult> award = call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().receiveGuestAward(new QueueIdBody(bear), c));
        assertNotNull(award.getMsg(), award.getData());
        assertEquals(22, award.getData().getReward().get(0).getNum()); // 20 on leaving and 4 an hour for half an hour
        refused(call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().receiveGuestAward(new QueueIdBody(bear), c)), 400, "奖励已经领取过了");

        // Fifteen more minutes, 46 in all, end the rabbit's 45-minute stay before room1's rewards
        // are collected in one batch.
        new AppHost().waitMinutes(15);
        BaseResult<GuestAwardResult> all = call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().batchReceiveGuestAward(new RoomIdBody("room1"), c));
        assertEquals(33, all.getData().getReward().get(0).getNum());
        // A second batch straight after finds nothing left to take.
        refused(call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().batchReceiveGuestAward(new RoomIdBody("room1"), c)), 400, "没有可以领取的奖励");
    }

    @Test
    public void aGuestIsInTheHandbookOnceMetAndReadOnce() throws Exception {
        login();
        // Sixty minutes of sleep is one full hour, so one guest is queued.
        slept(60);
        // setRead refuses guest 1 while it is only queued and not yet checked in.
        refused(call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().setRead(new IdBody("1"), c)), 400, "还没有遇见这位客人");
        long id = queue().get(0).getId();
        // Checking the queued guest in is what unlocks it in the handbook.
        call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().saveGuestData(new QueueIdBody(id), c));

        // Page 1 of the handbook: its first entry is the guest just met, still unread, and its
        // second stays locked.
        BaseResult<LodgerListResult> before = call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().getGuestList(1L, c));
        GuestResult bear = before.getData().getDetailsData().get(0);
        assertTrue(bear.isUnlock() && !bear.isRead());
        assertFalse(before.getData().getDetailsData().get(1).isUnlock());
        // Marking guest 1 read is now accepted and shows on the next fetch.
        call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().setRead(new IdBody("1"), c));
        BaseResult<LodgerListResult> after = call((s, c) -> ApiHelper.INSTANCE.getLodgerApi().getGuestList(1L, c));
        assertTrue(after.getData().getDetailsData().get(0).isRead());
    }
}
