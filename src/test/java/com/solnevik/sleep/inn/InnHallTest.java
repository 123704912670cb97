/*
 * Exercises the inn hall page and the hostel and dress-up endpoints, which are called straight
 * through ApiHelper with the helpers of InnTests. Each test logs in and credits sleep minutes with
 * slept. It then checks either the hall's views and toasts or the results and refusals of the
 * calls. The coin counts below follow the first level's 10 coins for each hour slept.
 */
package com.solnevik.sleep.inn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.BaseResult;
import com.solnevik.sleep.beans.req.BuyDressUpBody;
import com.solnevik.sleep.beans.req.IdBody;
import com.solnevik.sleep.beans.req.NullBody;
import com.solnevik.sleep.beans.resp.AllHallDecorResult;
import com.solnevik.sleep.beans.resp.BuyDressUpResult;
import com.solnevik.sleep.beans.resp.GoldNumResult;
import com.solnevik.sleep.beans.resp.GuardDataResult;
import com.solnevik.sleep.nets.ApiHelper;
import com.solnevik.sleep.pages.hostel.DreamHostelActivity;
import com.solnevik.sleep.run.AppHost;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inn's hall, its tip jar fed by the account's sleeps, the level, the decoration and the cats. */
@RunWith(RobolectricTestRunner.class)
public class InnHallTest extends InnTests {

    /**
     * Starts the hall page directly with an explicit intent, without going through the home.
     */
    private static AppHost hall() throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DreamHostelActivity.class));
    }

    @Test
    public void theTipsOfANightsSleepAreCollectedFromTheJar() throws Exception {
        login();
        slept(480); // 8 hours at the first level's 10 coins an hour
        AppHost host = hall();
        expect(host, R.id.levelText, "Lv1");
        expect(host, R.id.tipNumText, "0");
        tap(host, "10/小时", "收取小费");
        toasted(host, "成功领取小费80金币");
        expect(host, R.id.tipNumText, "80");

        // Right after collection the jar holds nothing, so the second try is refused.
        tap(host, "10/小时", "收取小费");
        toasted(host, "哎呀，小费罐空了~等会再来看看吧");
    }

    @Test
    public void theInnGoesUpALevelWithTheExperienceAndTheCoinsItCosts() throws Exception {
        login();
        slept(60);
        BaseResult<?> tooEarly = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().upHotelLevel(new NullBody(), c));
        refused(tooEarly, 400, "经验不足，还不能升级");
        // 660 minutes in all now give enough experience, so the refusal moves on to the 100-coin
        // cost.
        slept(600);
        BaseResult<?> poor = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().upHotelLevel(new NullBody(), c));
        refused(poor, 502, "金币不足，升级需要100金币");
        // 660 minutes are 11 hours at 10 coins an hour.
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().receiveTip(new NullBody(), c)); // 110 coins

        AppHost host = hall(); // the hall levels the inn up as it opens
        shown(host, "已提高至2级");
        tap(host, "查看大厅");
        expect(host, R.id.levelText, "Lv2");
        // The 110 collected, less the 100 the level cost, leaves 10.
        expect(host, R.id.tipNumText, "10");
    }

    @Test
    public void hallDecorationIsBoughtWithCoinsBeforeItIsUsed() throws Exception {
        login();
        AppHost host = hall(); // a wallpaper not owned yet, used and saved: the cashier desk asks for its price
        tap(host, "装修", "星空墙纸", "保存");
        // Waits until the top window is the cashier desk, which opens after the save.
        until(host, () -> "CashierDeskDialog".equals(host.windowName(AppHost.windows().get(0))));
        assertNotNull(AppHost.find(AppHost.windows().get(0), "星空墙纸"));

        BuyDressUpBody buy = new BuyDressUpBody(Collections.singletonList(8012), Arrays.asList(8012, 8021, 8031));
        // The same purchase through the API is refused while the account holds no coins.
        refused(call((s, c) -> ApiHelper.INSTANCE.getDressUpApi().buyHallDecoration(buy, c)), 502, "金币不足");
        slept(480);
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().receiveTip(new NullBody(), c));
        BaseResult<BuyDressUpResult> bought = call((s, c) -> ApiHelper.INSTANCE.getDressUpApi().buyHallDecoration(buy, c));
        // The 480 minutes collected bring 80 coins, enough this time.
        assertTrue(bought.isSuccess() && !bought.getData().hasBuy());

        BaseResult<AllHallDecorResult> hall = call((s, c) -> ApiHelper.INSTANCE.getDressUpApi().getAllHallDecoration(c));
        assertTrue(hall.getData().getHallDecorationData().stream().anyMatch(t -> t.getDetailsData().getId() == 8012));
        BaseResult<GoldNumResult> purse = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().getGoldNum(c));
        // With 80 collected and 20 left, the purchase took 60.
        assertEquals(20, purse.getData().getTipNum());
    }

    @Test
    public void catFoodGuardsWhileItLastsAndGiftsRaiseTheCat() throws Exception {
        login();
        for (int i = 0; i < 3; i++) call((s, c) -> ApiHelper.INSTANCE.getHostelApi().useCatFood(new IdBody("food1"), c));
        // Three uses succeed and the fourth is refused.
        refused(call((s, c) -> ApiHelper.INSTANCE.getHostelApi().useCatFood(new IdBody("food1"), c)), 400, "小鱼干不够了，去商店买一些吧");
        // A second cat stays locked while the inn is at level 1.
        refused(call((s, c) -> ApiHelper.INSTANCE.getHostelApi().changesGuard(new IdBody("cat2"), c)), 400, "旅店2级才能解锁这只猫咪");
        for (int i = 0; i < 3; i++) call((s, c) -> ApiHelper.INSTANCE.getHostelApi().useCatGift(new IdBody("gift1"), c));

        BaseResult<GuardDataResult> guard = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().getGuardData(c));
        GuardDataResult.GuardData cat = guard.getData().getGuardData().get(0);
        // Up to 10 below 180 is accepted, since the value is read some time after the food was
        // given.
        assertTrue(cat.getHunger() > 170 && cat.getHunger() <= 180); // three times 60 guard minutes
        assertEquals(2, cat.getLevel()); // 30 favour is the first level's
        assertEquals(0, cat.getExp());
    }

    @Test
    public void theHungryCatsHintStaysFiveSecondsAfterTheLastTap() throws Exception {
        login();
        AppHost host = hall();
        // The badge appears on the decor view only after the hall opens, so the test waits for it
        // before use.
        until(host, () -> host.current().getWindow().getDecorView().findViewWithTag("cat_can_not_protect_view") != null);
        View badge = host.current().getWindow().getDecorView().findViewWithTag("cat_can_not_protect_view");
        View hint = badge.findViewById(R.id.tv_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, hint.getVisibility()); // 5 s after the hall showed it
        badge.findViewById(R.id.btn_can_not_protect).performClick();
        // Four seconds after the first tap, before its 5 seconds run out, the second tap restarts
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        badge.findViewById(R.id.btn_can_not_protect).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Six seconds after the first tap, but only 2 after the last, the hint is still shown.
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
