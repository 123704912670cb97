/*
 * Tests who may send the user slips, and the blacklist. allow() logs in as the owner and picks one
 * of the privacy options. send() logs in as another account, opens the chat to the owner and sends
 * a text, and returns the host. The test then reads either the refusal toast or the sent text from
 * it. Accounts switch often, and the last login decides who acts.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnevik.sleep.pages.black.BlackListActivity;
import com.solnevik.sleep.pages.privacy.PrivacySettingActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who may send me slips, and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * Logs in as the owner, picks the option and checks it shows as chosen.
     */
    private static void allow(String phone, String who) throws Exception {
        Phones.login(phone);
        AppHost host = Phones.open(PrivacySettingActivity.class).steps("允许TA给我发小纸条", who);
        assertNotNull(Phones.shown(host, who));
    }

    /**
     * Logs in as the sender each time, so the caller needs no login of its own.
     */
    private static AppHost send(String phone, String to, String text) throws Exception {
        Phones.login(phone);
        return SlipsTest.chat(to).steps("#etMsg=" + text, "#btnSend");
    }

    @Test
    public void slipsAreTakenFromEveryoneFollowersOrNobody() throws Exception {
        Phones.login("13911110041");
        String me = Phones.me();
        // Slips closed: refused with a toast.
        allow("13911110041", "关闭小纸条");
        assertTrue(send("13911110042", me, "一号").newToasts().contains("对方已关闭小纸条"));
        // Followers only: a sender who does not follow is refused.
        allow("13911110041", "关注我的人");
        assertTrue(send("13911110042", me, "二号").newToasts().contains("对方只接收关注TA的人的小纸条"));
        // The sender is still logged in and follows the owner, after which its slip gets through.
        CommunityPageTest.page(me).steps("#btnFollow");
        assertNotNull(Phones.shown(send("13911110042", me, "三号"), "三号"));
        // Everyone: a third account that never followed gets through.
        allow("13911110041", "所有人");
        assertNotNull(Phones.shown(send("13911110043", me, "四号"), "四号"));
    }

    @Test
    public void aBlockedUserIsListedUntilRemoved() throws Exception {
        Phones.login("13911110044");
        String blocked = Phones.me();
        Phones.login("13911110045");
        String me = Phones.me();
        // Blocked from the chat's menu.
        SlipsTest.chat(blocked).steps("#btnMore", "拉黑");
        AppHost host = Phones.open(BlackListActivity.class);
        assertNotNull(Phones.shown(host, "睡眠者" + blocked));
        // Removed from the list after confirming.
        host.steps("移除", "确定");
        assertNull(Phones.shown(host, "睡眠者" + blocked));
        // Once removed, the blocked account can send again.
        assertNotNull(Phones.shown(send("13911110044", me, "解除了吗"), "解除了吗"));
    }
}
