/*
 * Tests the community feed with two or more phone accounts on one backend. A post is published by
 * one account and then seen, liked, commented, reported or deleted by another. publish() opens the
 * publish page and posts text as whichever account is logged in last, and the other community
 * tests call it too. Phones.login switches accounts between steps, and each switch is followed by
 * a freshly started page. host.newToasts() is read as the toasts since the last read, so each
 * check sees only its own step's toasts.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solnevik.sleep.pages.community.CommentDetailActivity;
import com.solnevik.sleep.pages.community.CommunityMainActivity;
import com.solnevik.sleep.pages.community.PostDetailActivity;
import com.solnevik.sleep.pages.community.PublishPostActivity;
import com.solnevik.sleep.pages.dormitory.ReportActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community feed: posts of two accounts, a post's likes, comments, replies, reports and deletes. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * type 1 opens the text-post form, as opposed to the type 2 voice post in PublishTest; posts
     * as the current login.
     */
    static void publish(String text) throws Exception {
        new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", 1))
                .steps("#etPost=" + text, "#btnPublish");
    }

    @Test
    public void anotherAccountSeesThePostLikesAndCommentsIt() throws Exception {
        // Two accounts each publish; the second stays logged in for the rest of the test.
        Phones.login("13911110001");
        publish("甲的睡前日记");
        Phones.login("13911110002");
        publish("乙的早睡打卡");
        AppHost host = Phones.open(CommunityMainActivity.class);
        assertNotNull(Phones.shown(host, "甲的睡前日记"));
        assertNotNull(Phones.shown(host, "乙的早睡打卡"));
        // Opens the first account's post from the feed by its text, likes it and comments.
        host.steps("甲的睡前日记", "#viewLikeNum", "#etComment=写得真好", "#btnSendComment");
        PostDetailActivity page = (PostDetailActivity) host.current();
        // One like and one comment on the post's page.
        assertEquals("1", page.getBinding().tvLikeNum.getText().toString());
        assertEquals("1", page.getBinding().tvCommentNum.getText().toString());
        assertNotNull(Phones.shown(host, "写得真好"));
        // Clears the toasts seen so far, so the check below sees only the empty send's toast.
        host.newToasts();
        host.perform("#btnSendComment"); // nothing typed
        assertTrue(host.newToasts().contains("请输入文字或选择一张图片"));
        page.getBinding().viewLikeNum.performClick(); // the post's own, not a comment's
        host.settle();
        // A second tap on the post's like takes it back: 1 becomes 0.
        assertEquals("0", page.getBinding().tvLikeNum.getText().toString());
    }

    @Test
    public void deletingOnesCommentLowersThePostsCommentCount() throws Exception {
        Phones.login("13911110006");
        publish("戊的夜");
        AppHost host = Phones.open(CommunityMainActivity.class);
        // A comment on one's own post, opened by its text and deleted after confirming.
        host.steps("戊的夜", "#etComment=晚安啦", "#btnSendComment", "晚安啦", "删除", "确认删除");
        PostDetailActivity page = (PostDetailActivity) host.current();
        assertNull(Phones.shown(host, "晚安啦"));
        // The comment count falls back to 0 with it.
        assertEquals("0", page.getBinding().tvCommentNum.getText().toString());
    }

    @Test
    public void repliesGrowIntoAThreadThatOpensOnItsOwn() throws Exception {
        Phones.login("13911110003");
        publish("丙的梦");
        AppHost host = Phones.open(CommunityMainActivity.class);
        // One comment, then two replies to it; the second reply brings the link that opens the
        // whole thread.
        host.steps("丙的梦", "#etComment=好梦", "#btnSendComment",
                "好梦", "回复", "#etComment=谢谢", "#btnSendComment",
                "好梦", "回复", "#etComment=再聊", "#btnSendComment", "更多回复");
        // The link opens the thread on its own page.
        assertEquals(CommentDetailActivity.class, host.current().getClass());
        // A reply sent from the thread page shows there with the first comment.
        host.steps("#etComment=楼中楼", "#btnSendComment");
        assertNotNull(Phones.shown(host, "楼中楼"));
        assertNotNull(Phones.shown(host, "好梦"));
    }

    @Test
    public void aReportNeedsAReasonAndOnlyOnesOwnPostIsDeleted() throws Exception {
        Phones.login("13911110004");
        // The first account posts; the second reports it.
        publish("丁的晚安");
        Phones.login("13911110005");
        AppHost host = Phones.open(CommunityMainActivity.class);
        // Submitting without a reason keeps the report page open.
        host.steps("丁的晚安", "更多", "举报", "提交举报");
        assertEquals(ReportActivity.class, host.current().getClass()); // no reason chosen
        // With a reason chosen the report goes through.
        host.steps("虚假信息", "提交举报");
        assertTrue(host.newToasts().contains("举报成功"));

        // Back as the author: a fresh feed, and delete from the post's own menu.
        Phones.login("13911110004");
        host = Phones.open(CommunityMainActivity.class);
        host.steps("丁的晚安", "更多", "删除", "确认删除");
        // Deleting returns to the feed, where the post no longer shows.
        assertEquals(CommunityMainActivity.class, host.current().getClass());
        assertNull(Phones.shown(host, "丁的晚安"));
    }
}
