/*
 * Checks the dormitory chat and the weekly report end to end. Each test sets up its accounts
 * through Roommates: the app's account logs in through the phone login, and a second account,
 * logged in at the server only, joins a dormitory created for the first. Server calls seed
 * messages or nights before the home is opened, and the UI is then checked for the unread dot, the
 * messages, the report toasts and the report figures.
 */
package com.solnevik.sleep.dormitory;

import static com.solnevik.sleep.dormitory.Roommates.apiLogin;
import static com.solnevik.sleep.dormitory.Roommates.appLogin;
import static com.solnevik.sleep.dormitory.Roommates.appToken;
import static com.solnevik.sleep.dormitory.Roommates.assertShown;
import static com.solnevik.sleep.dormitory.Roommates.call;
import static com.solnevik.sleep.dormitory.Roommates.create;
import static com.solnevik.sleep.dormitory.Roommates.dormitoryFromHome;
import static com.solnevik.sleep.dormitory.Roommates.field;
import static com.solnevik.sleep.dormitory.Roommates.join;
import static com.solnevik.sleep.dormitory.Roommates.sleepWell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import java.time.LocalDateTime;
import java.time.LocalTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The roommates' chat with its unread count and reports, the weekly report and the awards. */
@RunWith(RobolectricTestRunner.class)
public class ChatWeeklyAwardsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void roommatesChatAndAMessageIsReportedOnce() throws Exception {
        appLogin("13900520001");
        String dormitory = create(appToken(), "夜聊寝室", null);
        String roommate = apiLogin("13900520002");
        join(roommate, dormitory, null);
        // The roommate's message is sent through the server before the app opens, so the home has
        // something unread to flag.
        call(roommate, "SendChatData", "{\"id\":\"" + dormitory + "\",\"content\":\"今晚一起早睡\"}");

        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        assertTrue(host.current().findViewById(R.id.ivChumCircleUnRead).isShown());
        host.steps("#btnDormitory", "室友圈");
        assertShown("今晚一起早睡");
        host.steps("#etMsg=好的晚安", "#btnSend");
        assertShown("好的晚安");
        // After the app's reply, the roommate has exactly one unread message, the reply itself.
        assertEquals("1", field(call(roommate, "GetDormitoryChatNoReadNum", null), "num"));

        host.steps("long:今晚一起早睡", "举报", "不当言论或谩骂", "#btnReport");
        assertTrue(host.newToasts().contains("举报成功"));
        // The same report repeated on the same message is refused with its own toast.
        host.steps("long:今晚一起早睡", "举报", "不当言论或谩骂", "#btnReport");
        assertTrue(host.newToasts().contains("你已经举报过这条消息了"));
    }

    @Test
    public void theWeeklyReportCountsTheWeeksSleepsAndTheAwardsListTheGifts() throws Exception {
        AppHost host = new AppHost();
        if (LocalTime.now().isAfter(LocalTime.of(23, 20))) host.waitMinutes(45); // the nights below end today
        appLogin("13900520003");
        String dormitory = create(appToken(), "周报寝室", null);
        String roommate = apiLogin("13900520004");
        join(roommate, dormitory, null);
        // Both members sleep one good night; those two nights are the 2次 on the report, and +40
        // with 贡献度：20 fits 20 per night.
        sleepWell(appToken(), LocalDateTime.now(), 1);
        sleepWell(roommate, LocalDateTime.now(), 1);

        host = dormitoryFromHome().steps("#ivExpand", "周报");
        assertShown("寝室睡眠成功");
        assertShown("2次");
        assertShown("+40");
        assertShown("贡献度：20");
        // Back leaves the report for the expanded menu, from which the awards open.
        host.steps("back", "奖励");
        assertShown("寝室币");
        assertShown("概率100%");
    }
}
