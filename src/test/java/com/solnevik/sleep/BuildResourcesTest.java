/*
 * Boots the app under Robolectric with a plain Application and checks that the launcher entry is
 * the splash page and that the app label resolves from R.string.app_name.
 */
package com.solnevik.sleep;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest and the resources that aapt compiled are the ones the phone sees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {

    @Test
    public void launcherIsTheSplashPageAndResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when no activity declares the launcher category, and then the next line
        // fails with a NullPointerException rather than an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.solnevik.sleep.pages.splash.SplashActivity", launch.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
