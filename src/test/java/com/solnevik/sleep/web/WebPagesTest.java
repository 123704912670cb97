/*
 * Drives the app's My page through AppHost steps to open web pages, then checks that the feedback
 * URL carries the account and that script calls through the bridge show toasts, close the page or
 * refuse a payment.
 */
package com.solnevik.sleep.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnevik.sleep.pages.setting.SettingNewActivity;
import com.solnevik.sleep.pages.web.WebActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web pages the My page opens, and the page's script calling the app through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theFeedbackPageOpensWithTheAccountAndItsScriptReachesTheApp() throws Exception {
        AppHost host = new AppHost().launchHome().steps("#btnMine", "意见反馈");
        assertEquals(WebActivity.class, host.current().getClass());
        // The page's address is read back from the intent extra "extra_url".
        String url = host.current().getIntent().getStringExtra("extra_url");
        assertTrue(url, url.startsWith(System.getProperty("sleep.base.url") + "feedback?appid="));
        // userId and deviceId must each be non-empty, with deviceId ending the URL.
        assertTrue(url, url.matches(".*&userId=[^&]+&deviceId=[^&]+$"));

        // Clears the toasts shown so far, so the next call returns only the script's.
        host.newToasts();
        host.steps("js:showToast:{\"msg\":\"已收到反馈\"}");
        assertEquals(java.util.List.of("已收到反馈"), host.newToasts());
        host.steps("js:finishPage");
        assertEquals(SettingNewActivity.class, host.current().getClass());
    }

    @Test
    public void aPaymentTheScriptAsksWithoutAGoodIsRefused() throws Exception {
        AppHost host = new AppHost().launchHome().steps("#btnMine", "睡眠报告");
        host.newToasts();
        // An empty goodsId counts as no good, so the app stays on the web page.
        host.steps("js:startPay:{\"goodsId\":\"\"}");
        assertEquals(java.util.List.of("商品id不存在"), host.newToasts());
        assertEquals(WebActivity.class, host.current().getClass());
    }
}
