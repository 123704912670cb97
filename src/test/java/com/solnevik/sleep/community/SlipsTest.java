/*
 * Tests slips between accounts. A slip is sent, listed, answered, reported, cleared, and blocked
 * from the chat menu. A good-night slip can go to a followed user once a day. chat() opens
 * ChatActivity with a user id and a nickname of "睡眠者" plus that id. That is the name the lists
 * show, so other tests here and in PrivacyTest find users by it. Accounts switch through
 * Phones.login, and each switch is followed by a freshly started page.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solnevik.sleep.pages.chat.ChatActivity;
import com.solnevik.sleep.pages.chat.ChatListActivity;
import com.solnevik.sleep.pages.visit.VisitListActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Slip papers: notes between two accounts, their list, reports, blocking, good-night slips. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The chat with this user, opened as a user's card opens it. */
    static AppHost chat(String userId) throws Exception {
        // Opened with the user id and a nickname extra, as a user's card opens the chat.
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("extra_user_id", userId).putExtra("extra_nick_name", "睡眠者" + userId));
    }

    @Test
    public void aSlipIsListedReadAndAnswered() throws Exception {
        Phones.login("13911110031");
        String first = Phones.me();
        Phones.login("13911110032");
        String second = Phones.me();
        // Sent once, then send tapped again with the field empty.
        AppHost host = chat(first).steps("#etMsg=今晚一起早睡", "#btnSend", "#btnSend");
        assertEquals(1, ((ChatActivity) host.current()).getMessages().size()); // the empty one is not sent

        Phones.login("13911110031");
        host = Phones.open(ChatListActivity.class);
        assertNotNull(Phones.shown(host, "睡眠者" + second));
        // The unread count of one on the conversation.
        assertNotNull(Phones.shown(host, "1")); // unread
        // Opens the conversation by its text and answers; both slips show.
        host.steps("今晚一起早睡", "#etMsg=好呀", "#btnSend");
        assertNotNull(Phones.shown(host, "好呀"));
        assertNotNull(Phones.shown(host, "今晚一起早睡"));
    }

    @Test
    public void aSlipIsReportedAndItsSenderBlocked() throws Exception {
        Phones.login("13911110033");
        String first = Phones.me();
        Phones.login("13911110034");
        chat(first).steps("#etMsg=在吗", "#btnSend");

        Phones.login("13911110033");
        // Opens the slip, long-presses it, picks a reason and submits.
        AppHost host = Phones.open(ChatListActivity.class).steps("在吗", "long:在吗", "不当言论或谩骂", "提交举报");
        assertTrue(host.newToasts().contains("举报成功"));
        // Then the sender is blocked from the menu.
        host.steps("#btnMore", "拉黑");
        assertTrue(host.newToasts().contains("拉黑成功"));

        Phones.login("13911110034");
        host = chat(first).steps("#etMsg=还在吗", "#btnSend");
        // The blocked sender's next slip is refused.
        assertTrue(host.newToasts().contains("对方拒收了你的小纸条"));
        assertEquals(1, ((ChatActivity) host.current()).getMessages().size()); // only the first
    }

    @Test
    public void aClearedConversationLeavesTheList() throws Exception {
        Phones.login("13911110035");
        String first = Phones.me();
        Phones.login("13911110036");
        // Sent by the account that then opens its own list.
        chat(first).steps("#etMsg=晚安啦", "#btnSend");
        AppHost host = Phones.open(ChatListActivity.class);
        assertNotNull(Phones.shown(host, "晚安啦"));
        // Clearing the conversation removes it from the list.
        host.perform("#ivDel");
        assertNull(Phones.shown(host, "晚安啦"));
    }

    @Test
    public void aGoodNightSlipGoesOnceADayToAFollowedUser() throws Exception {
        Phones.login("13911110037");
        String first = Phones.me();
        Phones.login("13911110038");
        // Following is needed for the good-night slip.
        CommunityPageTest.page(first).steps("#btnFollow");
        // The followed tab, the user, the good-night action and confirm with nothing typed.
        AppHost host = Phones.open(VisitListActivity.class)
                .steps("#indicatorMyFollow", "睡眠者" + first, "道晚安", "确定");
        assertTrue(host.newToasts().contains("请输入祝福内容再点击确定哦！"));
        // Another line is picked and confirmed, and the slip goes.
        host.steps("换一句", "确定");
        assertTrue(host.newToasts().contains("已经对@睡眠者" + first + "传递晚安小纸条！"));
        // A second one to the same user the same day is refused.
        host.steps("睡眠者" + first, "道晚安");
        assertTrue(host.newToasts().contains("今天已经对Ta发送祝福了，换一个人试试吧！"));
    }
}
