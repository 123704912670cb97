/*
 * Robolectric tests that drive the app through AppHost step strings against the backend
 * replacement, which is started once for the class. Each test logs in a phone number of its own,
 * so no two tests share an account's journal, sleeps, rankings or medals. Assertions read the top
 * activity's class, view texts, the toasts shown since the previous read, or the backend's
 * in-memory posts. After each test, the payment channel goes back to the one captured at class
 * load, and the clock goes back to real time.
 */
package com.solnevik.sleep.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.challenge.SquareActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.medal.MedalActivity;
import com.solnevik.sleep.pages.rank.like.LikeRankActivity;
import com.solnevik.sleep.pages.rank.self.RankActivity;
import com.solnevik.sleep.pages.record.DreamlandRecordListActivity;
import com.solnevik.sleep.pages.web.WebActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pay.PayChannel;

/** The dream journal, the rankings, the challenge square and the medals, each test on an account of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordsTest {
    private static final PayChannel UNPAID = PayChannel.Companion.getCurrent();

    /** The payment service, for tests only: the order is paid, and the server is told so. */
    private static final PayChannel PAID = com.solnevik.sleep.vip.VipTest.PAID;

    @BeforeClass
    public static void backend() {
        // Must run before any host starts: the app reads sleep.base.url, and this call also marks
        // the class as new so the first host clears stores left by an earlier test class.
        AppHost.startBackend();
    }

    @After
    public void unpaidAndRealTime() {
        PayChannel.Companion.setCurrent(UNPAID);
        // Besides zeroing the clock offset, this ends sleeps still running on every account, since
        // their times would otherwise lie ahead of the next test's clock.
        AppHost.clockReset();
    }

    /** The home of this phone number's account. */
    private static AppHost home(String phone) throws Exception {
        StoreTest.login(phone);
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    /**
     * The home after a successful sleep from 22:30 to 06:40, opened again at real time (the day the
     * account was made, when the home offers no style choice).
     */
    private static AppHost homeAfterASleep(String phone) throws Exception {
        // clock:06:40 moves to the next 06:40 after 22:30, which is the following morning, so the
        // sleep lasts 8 h 10 min before the one-minute wait and the wake tap.
        home(phone).steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "暂不开启",
                "clock:06:40", "wait:1", "起床");
        // Reset before reopening so the new home opens at real time; the fresh AppHost starts with
        // an empty page stack.
        AppHost.clockReset();
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    private static View onScreen(AppHost host, String text) {
        // windows() lists the top window first, so a match in a dialog wins over the activity
        // below it; null means no window shows the text.
        for (View root : AppHost.windows()) {
            View found = AppHost.find(root, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dreamsAreWrittenReadDeletedAndOneSharedToTheCommunity() throws Exception {
        AppHost host = home("13900029001").steps("#btnMine", "睡前日记");
        assertEquals(DreamlandRecordListActivity.class, host.current().getClass());
        host.steps("记梦境", "#input=梦见在海上飞", "发布");
        // newToasts only returns toasts shown since its previous call, so each assertion sees just
        // the steps before it.
        assertTrue(host.newToasts().contains("发布成功"));
        host.steps("记梦境", "#input=梦见一片森林", "发布", "#ivMore", "编辑");
        assertEquals("梦见一片森林", text(host, R.id.input));
        // #ivMore without an index takes the first shown view with that id.
        host.steps("back", "#ivMore", "删除", "确定");
        assertTrue(host.newToasts().contains("删除成功"));
        assertNull(onScreen(host, "梦见一片森林"));
        host.steps("#ivMore", "分享", "确定");
        assertTrue(host.newToasts().contains("分享成功"));
        boolean posted = false; // the community's store: the dream is a post of the dream board
        // Any matching post is enough; |= keeps a match once found.
        for (backend.Post post : backend.Backend.INSTANCE.getState().getPosts()) {
            posted |= post.getContent().equals("梦见在海上飞") && post.getPlate().getName().equals("梦境分享");
        }
        assertTrue(posted);

        host.steps("记梦境", "#container", "back", "记梦境", "#input=梦见月亮", "发布"); // the share box ticked before starts ticked
        posted = false;
        for (backend.Post post : backend.Backend.INSTANCE.getState().getPosts()) posted |= post.getContent().equals("梦见月亮");
        assertTrue(posted);
        host.steps("记梦境", "#container", "back"); // unticked again, for the store outlives the test
    }

    @Test
    public void anEmptyDreamIsRefusedByThePage() throws Exception {
        // Input made only of spaces counts as empty, and the page refuses it.
        AppHost host = home("13900029002").steps("#btnMine", "睡前日记", "记梦境", "#input=   ", "发布");
        assertTrue(host.newToasts().contains("请输入内容或添加图片"));
    }

    @Test
    public void theRankingsPlaceAnAccountByItsSleepDays() throws Exception {
        AppHost host = homeAfterASleep("13900029003").steps("排行榜");
        assertEquals(RankActivity.class, host.current().getClass());
        // A single sleep gives both the streak count and the cumulative count a value of one day.
        assertEquals("连续1天", text(host, R.id.selectedCountText));
        host.steps("累计自律");
        assertEquals("累计1天", text(host, R.id.selectedCountText));
        // parseInt would throw on the unranked text, so this also proves the account is ranked.
        assertTrue(Integer.parseInt(text(host, R.id.tvMineNum)) > 0);
    }

    @Test
    public void anAccountWithoutSleepsOrLikesIsNotRanked() throws Exception {
        AppHost host = home("13900029004").steps("排行榜");
        // An unranked account shows this text where the rank number would be.
        assertEquals("未上榜", text(host, R.id.tvMineNum));
        host.steps("back", "串门", "#btnLikeRank");
        assertEquals(LikeRankActivity.class, host.current().getClass());
        assertEquals("未上榜", text(host, R.id.tvMineNum));
    }

    /** The challenge square from the My page's coin hint. */
    private static AppHost square(String phone) throws Exception {
        AppHost host = home(phone).steps("#btnMine", "#goldTextView", "参与每日挑战获得");
        assertEquals(SquareActivity.class, host.current().getClass());
        return host;
    }

    private static int joined(AppHost host) {
        // Throws NumberFormatException if the subtitle is not a plain integer.
        return Integer.parseInt(text(host, R.id.tvSubTitle));
    }

    @Test
    public void theSquareListsTheDailyChallengesAndAnUnpaidJoinEndsUnpaid() throws Exception {
        AppHost host = square("13900029005");
        assertNotNull(onScreen(host, "每日成功睡眠挑战·金币专场"));
        int before = joined(host);
        host.steps("每日成功睡眠挑战·猫爪币场");
        assertEquals(WebActivity.class, host.current().getClass());
        // The js step hands the web page's chrome client a startPay call with goodsId 8101. Under
        // the unpaid channel, the payment fails.
        host.steps("js:startPay:{\"goodsId\":\"8101\"}", "确认支付");
        // Matched against the whole list's text, so a failure toast with extra wording still
        // passes.
        assertTrue(host.newToasts().toString().contains("支付失败"));
        host.steps("back", "back", "#goldTextView", "参与每日挑战获得");
        // The square is reopened so that the count is read fresh; a failed payment leaves it
        // unchanged.
        assertEquals(before, joined(host));
    }

    /** The challenge offered on the home when the pass page is left unbought, joined paid; the square then counts the account. */
    @Test
    public void aPaidJoinFromTheChallengeOfferCountsTheAccountAndASecondJoinThatDayIsRefused() throws Exception {
        // Set before login and navigation, so every payment in this test succeeds; @After restores
        // the unpaid channel.
        PayChannel.Companion.setCurrent(PAID);
        AppHost host = square("13900029006");
        int before = joined(host);
        host.steps("back", "back", "会员", "back", "开", "#ivCancel", "立即参与");
        assertEquals(WebActivity.class, host.current().getClass());
        host.steps("js:startPay:{\"goodsId\":\"8101\"}", "确认支付");
        assertTrue(host.newToasts().contains("支付成功"));
        // The same goods paid a second time on the same day is refused by the app.
        host.steps("js:startPay:{\"goodsId\":\"8101\"}", "确认支付");
        assertTrue(host.newToasts().contains("你今天已经参加过这个挑战了"));
        host.steps("back", "#btnMine", "#goldTextView", "参与每日挑战获得");
        // Reopened from the My page, the square counts exactly one more participant.
        assertEquals(before + 1, joined(host));
    }

    @Test
    public void aMedalEarnedBySleepIsWornAndTakenOffAndTheHomeShowsIt() throws Exception {
        AppHost host = homeAfterASleep("13900029007").steps("#otherMedalsView");
        assertEquals(MedalActivity.class, host.current().getClass());
        // One earned medal reads as 20% progress.
        assertEquals("已获得1枚勋章，收集进度20%", text(host, R.id.tvProgress));
        host.steps("#ivItem", "#btnWear", "#ivClose", "back");
        // Wearing the medal makes the home show ivUserMedal; the second round below takes it off
        // and hides the view.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ivUserMedal).getVisibility());
        host.steps("佩戴勋章", "#ivItem", "#btnWear", "#ivClose", "back");
        assertEquals(View.GONE, host.current().findViewById(R.id.ivUserMedal).getVisibility());
    }

    @Test
    public void aLockedMedalCannotBeWorn() throws Exception {
        AppHost host = home("13900029008").steps("佩戴勋章");
        assertEquals("已获得0枚勋章，收集进度0%", text(host, R.id.tvProgress));
        host.steps("#ivItem", "#btnWear");
        // onScreen searches every shown window, so text in a dialog or pop-up counts.
        assertNotNull(onScreen(host, "当前未解锁"));
    }
}
