package com.solnevik.sleep.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import backend.Account;
import backend.Backend;
import com.solnevik.sleep.helpers.SleepHelper;
import com.solnevik.sleep.helpers.WindowHelper;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.model.ModelSettingActivity;
import com.solnevik.sleep.pages.sleep.SleepIngActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.run.PhoneWallpaper;
import com.solnevik.sleep.services.LiveWallpaperService;
import com.solnevik.sleep.store.StoreTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The live wallpaper that guards the app in the background: chosen on the wallpaper page that the
 * discipline settings' protection dialog opens, set by the phone, drawn by the app's wallpaper
 * service, and asked for before the forced mode is turned on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    private AppHost host;

    @After
    public void realTime() {
        // the test's phone goes, and with it its wallpaper's check timer (no later test's minutes wait on it)
        if (host != null && host.service(LiveWallpaperService.class) != null) host.service(LiveWallpaperService.class).onDestroy();
        PhoneWallpaper.reset();
        AppHost.clockReset();
        // and the sleep a test started, with its overlays
        WindowHelper.INSTANCE.hideAll();
        SleepHelper.INSTANCE.getSleepModeOn().set(false);
    }

    private AppHost home(String phone) throws Exception {
        StoreTest.login(phone);
        return host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    private static List<String> windows(AppHost host) {
        List<String> names = new ArrayList<>();
        for (View root : AppHost.windows()) names.add(host.windowName(root));
        return names;
    }

    @Test
    public void thePictureChosenIsDrawnByTheAppsLiveWallpaper() throws Exception {
        AppHost host = home("13900640001").steps("#ivModel", "#ivPermission", "壁纸守护");
        assertFalse(LiveWallpaperService.helper.isActive());
        // the phone's own wallpaper (none of its own here: the app's sleeping picture), then a photo
        host.steps("#ivItem", "wallpaper");
        assertTrue(host.report(""), host.report("").endsWith("wallpaper: #2B2F5A"));
        host.steps("添加壁纸", "pick:night.png", "wallpaper");
        assertTrue(host.report(""), host.report("").endsWith("wallpaper: #5C9ED6"));
        assertTrue(LiveWallpaperService.helper.isActive());
        assertEquals(64, host.service(LiveWallpaperService.class).getWallpaperBitmap().getWidth());
    }

    @Test
    public void theForcedModeWaitsForTheWallpaperAndTheOverlay() throws Exception {
        AppHost host = home("13900640002").steps("#ivModel", "#checkBox[2]");
        assertTrue(windows(host).contains("ProtectDialog"));
        assertEquals(0, account("13900640002").getTarget().getSleepPatterns());
        host.steps("壁纸守护", "#ivItem", "wallpaper", "back", "#ivClose", "grant:overlay", "#checkBox[2]");
        assertEquals(ModelSettingActivity.class, host.current().getClass());
        assertFalse(windows(host).contains("ProtectDialog"));
        assertEquals(1, account("13900640002").getTarget().getSleepPatterns());
    }

    @Test
    public void theStrongModeStartsTheSleepAtBedtimeByItselfAndTheNormalModeDoesNot() throws Exception {
        AppHost host = home("13900640003").steps("#ivModel", "#ivPermission", "壁纸守护", "#ivItem", "wallpaper", "back", "#ivClose", "back", "clock:22:58", "wait:5");
        assertEquals(MainNewActivity.class, host.current().getClass());
        // the strong mode saved in the day: the bedtime it waits for is that evening's
        host.steps("clock:12:00", "#ivModel", "grant:overlay", "#checkBox[2]", "back", "clock:22:58", "wait:5");
        assertEquals(SleepIngActivity.class, host.current().getClass());
    }

    private static Account account(String phone) {
        return Backend.INSTANCE.getState().getAccounts().stream().filter(a -> phone.equals(a.getPhone())).findFirst().get();
    }
}
