package com.solnevik.sleep.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's check for a newer release of the app (the updater's request to the update service) and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void noRelease() {
        backend.Settings.INSTANCE.withdraw();
        KVConfig.getEditor().remove("cancel_app_upgrade_time");
        AppHost.clockReset();
    }

    private static AppHost home(AppHost host) throws Exception {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    private static List<String> windows(AppHost host) {
        List<String> names = new ArrayList<>();
        for (View root : AppHost.windows()) names.add(host.windowName(root));
        return names;
    }

    @Test
    public void aNewerReleaseIsOfferedOnTheHomeAndNotAgainTheDayItIsPutOff() throws Exception {
        StoreTest.login("13900340101");
        AppHost host = home(new AppHost().steps("release:127=1.2.7"));
        assertTrue(windows(host).toString(), windows(host).contains("AppUpgradeDialog"));
        assertTrue(host.shows("发现新版本 v1.2.7"));
        assertTrue(host.shows("v1.2.7：修复了已知问题"));
        host.steps("今天不再提醒");
        assertFalse(windows(host).contains("AppUpgradeDialog"));
        home(host);
        assertFalse(windows(host).contains("AppUpgradeDialog"));
        home(host.steps("clock:00:01"));
        assertTrue(windows(host).contains("AppUpgradeDialog"));
    }

    @Test
    public void theReleaseTheAppRunsIsNotOffered() throws Exception {
        StoreTest.login("13900340102");
        AppHost host = home(new AppHost().steps("release:126=1.2.6"));
        assertEquals(MainNewActivity.class, host.current().getClass());
        assertFalse(windows(host).contains("AppUpgradeDialog"));
    }
}
