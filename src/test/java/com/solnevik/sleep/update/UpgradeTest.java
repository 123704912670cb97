/*
 * UI tests of the home's check for a newer release. A release step publishes a release in the
 * backend replacement, the home is opened by intent, and the tests check which windows show, what
 * is downloaded and installed, and what is notified. @After withdraws the release, removes the
 * stored put-off time and resets the clock, so no test sees another's offer or dismissal.
 */
package com.solnevik.sleep.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

    /**
     * Starts the home again on the same host, so the steps and intents the host recorded stay
     * available.
     */
    private static AppHost home(AppHost host) throws Exception {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    /**
     * Lists the names of all open windows, so a dialog can be found even when it isn't the current
     * activity.
     */
    private static List<String> windows(AppHost host) {
        List<String> names = new ArrayList<>();
        for (View root : AppHost.windows()) names.add(host.windowName(root));
        return names;
    }

    @Test
    public void aNewerReleaseIsOfferedOnTheHomeAndNotAgainTheDayItIsPutOff() throws Exception {
        StoreTest.login("13900340101");
        // The step format is code=name. The app runs release 126 (see the last test), so code 127
        // is newer and gets offered, while 126 is not.
        AppHost host = home(new AppHost().steps("release:127=1.2.7"));
        assertTrue(windows(host).toString(), windows(host).contains("AppUpgradeDialog"));
        assertTrue(host.shows("发现新版本 v1.2.7"));
        assertTrue(host.shows("v1.2.7：修复了已知问题"));
        // After the reminder is put off for today, reopening the home the same day shows no
        // dialog.
        host.steps("今天不再提醒");
        assertFalse(windows(host).contains("AppUpgradeDialog"));
        home(host);
        assertFalse(windows(host).contains("AppUpgradeDialog"));
        // Moving the clock to one minute past midnight brings the dialog back.
        home(host.steps("clock:00:01"));
        assertTrue(windows(host).contains("AppUpgradeDialog"));
    }

    @Test
    public void theUpdateIsDownloadedWithItsNotificationAndHandedToTheInstaller() throws Exception {
        StoreTest.login("13900340103");
        AppHost host = home(new AppHost().steps("release:128=1.2.8")).steps("立即更新");
        // The install intent is the last one the app handed outside itself.
        Intent install = host.outside.get(host.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name joins the version name, with its dots turned into underscores, and the
        // code: 1.2.8 and 128 give 1_2_8_128.apk.
        assertEquals("content://com.solnevik.sleep.apkFileProvider/apk_internal/1_2_8_128.apk", install.getData().toString());
        // the package the update service hands out, whole
        try (ZipFile apk = new ZipFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "1_2_8_128.apk"))) {
            // The release.txt entry inside the downloaded package must name the package, its code
            // and its version, which shows the whole package arrived.
            assertEquals("com.solnevik.sleep 128 1.2.8\n", new String(apk.getInputStream(apk.getEntry("release.txt")).readAllBytes()));
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download's notification is read back by its id, 110, and must show the finished
        // state.
        Notification done = Shadows.shadowOf(notifications).getNotification(110);
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("点击安装", done.extras.getString(Notification.EXTRA_TEXT));
        // The backend replacement must have received the download-success report.
        assertTrue(backend.Settings.INSTANCE.getReports().contains("ReportDownloadSuccessful"));
    }

    @Test
    public void aKeptPackageThatIsNotTheReleaseIsDownloadedAgain() throws Exception {
        StoreTest.login("13900340104");
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "1_2_9_129.apk");
        AppHost host = home(new AppHost().steps("release:129=1.2.9")).steps("立即更新");
        // The size of the first good download is kept, to compare against the second.
        long whole = apk.length();
        Files.write(apk.toPath(), new byte[] {1, 2, 3}); // spoilt on the phone
        home(host).steps("立即更新");
        // The three-byte file left on the phone is replaced, so its size is back to the first
        // download's.
        assertEquals(whole, apk.length());
    }

    @Test
    public void theReleaseTheAppRunsIsNotOffered() throws Exception {
        StoreTest.login("13900340102");
        AppHost host = home(new AppHost().steps("release:126=1.2.6"));
        assertEquals(MainNewActivity.class, host.current().getClass());
        assertFalse(windows(host).contains("AppUpgradeDialog"));
    }
}
