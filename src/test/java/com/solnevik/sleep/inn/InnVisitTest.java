/*
 * Tests visits to another account's inn, using several accounts in one run. Each login switches
 * the app's session, so calls made afterwards act as the account logged in last. The first test
 * drives the visit pages to like, follow and steal, then logs the owner back in to read its system
 * messages. The second calls the visit API directly to check the once-only and self-targeting
 * refusals, the daily steal limit and a cat-food guard.
 */
package com.solnevik.sleep.inn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.BaseResult;
import com.solnevik.sleep.beans.req.IdBody;
import com.solnevik.sleep.beans.req.UserIdBody;
import com.solnevik.sleep.beans.resp.StealTipJarResult;
import com.solnevik.sleep.nets.ApiHelper;
import com.solnevik.sleep.pages.msg.SystemMsgActivity;
import com.solnevik.sleep.pages.visit.VisitHallActivity;
import com.solnevik.sleep.pages.visit.VisitListActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another account's inn visited, liked, followed and stolen from; what the visited account is told. */
@RunWith(RobolectricTestRunner.class)
public class InnVisitTest extends InnTests {

    /**
     * Builds a 137-prefixed phone number from the clock, with n shifting the digits. The result is
     * kept so that the same owner can log in again later.
     */
    private static String phone(int n) {
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + n) % 100000000);
    }

    @Test
    public void anotherInnIsLikedFollowedAndStolenFromAndItsOwnerIsTold() throws Exception {
        String ownerPhone = phone(1);
        String owner = login(ownerPhone);
        slept(480); // 80 coins in the jar
        // A second, fresh account becomes the visitor.
        login();
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), VisitListActivity.class));
        tap(host, "逛一逛", "#btnVisit"); // the newest other account first
        assertEquals(VisitHallActivity.class, host.current().getClass());
        expect(host, R.id.tvId, "ID:" + owner);
        tap(host, "点赞");
        expect(host, R.id.tvLikeNum, "1");
        // Follows the owner, then picks the jar and steals from it.
        tap(host, "关注", "10/小时", "偷取金币");
        toasted(host, "偷取成功，获得12金币"); // a tenth of the lower jar's ceiling

        // Logging in again with the owner's phone returns to the owner's account.
        login(ownerPhone);
        host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class));
        shown(host, "拜访了你的旅店");
        RecyclerView list = host.current().findViewById(R.id.recycler);
        // Four messages arrive, for the visit, like, follow and steal; they are checked by text
        // rather than by order.
        assertEquals(4, list.getAdapter().getItemCount());
        for (String msg : new String[] {"偷走了你12金币", "关注了你", "给你的旅店点了赞", "拜访了你的旅店"}) {
            assertNotNull(msg, AppHost.find(list, msg));
        }
    }

    @Test
    public void likesStealsAndFollowsKeepToTheRules() throws Exception {
        String owner = login();
        slept(480);
        // Still logged in as the owner, so this steal targets the account's own jar.
        BaseResult<?> self = call((s, c) -> ApiHelper.INSTANCE.getVisitApi().stealReceive(new UserIdBody(owner), c));
        refused(self, 400, "不能偷自己的金币哦");
        String thief = login();
        UserIdBody body = new UserIdBody(owner);
        call((s, c) -> ApiHelper.INSTANCE.getVisitApi().setZan(body, c));
        refused(call((s, c) -> ApiHelper.INSTANCE.getVisitApi().setZan(body, c)), 400, "今天已经点过赞啦");
        call((s, c) -> ApiHelper.INSTANCE.getVisitApi().setFocus(body, c));
        refused(call((s, c) -> ApiHelper.INSTANCE.getVisitApi().setFocus(body, c)), 400, "已经关注过了");
        refused(call((s, c) -> ApiHelper.INSTANCE.getVisitApi().setFocus(new UserIdBody(thief), c)), 400, "不能关注自己哦");
        for (int i = 0; i < 5; i++) call((s, c) -> ApiHelper.INSTANCE.getVisitApi().stealReceive(body, c)); // 60 of the 80 coins
        // The sixth steal on one day is refused even though coins remain in the jar.
        refused(call((s, c) -> ApiHelper.INSTANCE.getVisitApi().stealReceive(body, c)), 400, "今天的5次偷取机会已经用完啦");

        String guarded = login();
        slept(480);
        // The guarded account feeds its cat. The next steal from it fails, reported in the
        // result's data rather than as a refusal.
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().useCatFood(new IdBody("food1"), c));
        login();
        BaseResult<StealTipJarResult> kept = call((s, c) -> ApiHelper.INSTANCE.getVisitApi().stealReceive(new UserIdBody(guarded), c));
        assertEquals("橘猫正在守护小费罐，偷取失败", kept.getData().getReceiveStealMsg());
    }
}
