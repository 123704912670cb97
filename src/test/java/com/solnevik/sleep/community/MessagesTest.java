/*
 * Tests the community's message counts and lists. One account posts, a second likes and comments,
 * and the first sees unread counts on the feed's badges. Those open the comments and likes lists.
 * The same main page instance is held across the visits, so its badges are checked after
 * returning. The other account is found by "睡眠者" plus its id.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.community.CommunityMainActivity;
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity;
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community's messages: the replies and likes others left me, and their unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void repliesAndLikesFromAnotherAccountAreCountedListedAndRead() throws Exception {
        Phones.login("13911110021");
        CommunityFeedTest.publish("庚的失眠夜");
        Phones.login("13911110022");
        String other = "睡眠者" + Phones.me();
        // The other account likes the post and comments on it.
        Phones.open(CommunityMainActivity.class).steps("庚的失眠夜", "#viewLikeNum", "#etComment=早点睡呀", "#btnSendComment");

        Phones.login("13911110021");
        AppHost host = Phones.open(CommunityMainActivity.class);
        CommunityMainActivity main = (CommunityMainActivity) host.current();
        // One unread comment and one unread like on the feed's badges.
        assertEquals("1", main.getBinding().tvCommentNum.getText().toString());
        assertEquals("1", main.getBinding().tvLikeNum.getText().toString());
        host.perform("#btnMsgComment");
        assertEquals(CommunityCommentsActivity.class, host.current().getClass());
        // The comment is listed with its prefix before the text.
        assertNotNull(Phones.shown(host, "评论@你:早点睡呀"));
        // A reply from the list goes through with its toast.
        host.steps("回复", "#etComment=好的谢谢", "#btnSendComment");
        assertTrue(host.newToasts().contains("回复成功"));
        host.steps("back", "#btnMsgLike");
        assertEquals(CommunityLikeActivity.class, host.current().getClass());
        // The likes list names the one who liked.
        assertNotNull(Phones.shown(host, other));
        assertEquals(View.GONE, host.current().findViewById(R.id.tvPostContent).getVisibility()); // a post's like shows the post in its text alone
        host.perform("back");
        // The same page taken before: both badges are gone after the two lists were opened, so
        // visiting them marks all read.
        assertEquals(View.GONE, main.getBinding().tvCommentNum.getVisibility());
        assertEquals(View.GONE, main.getBinding().tvLikeNum.getVisibility());
    }
}
