package com.solnevik.sleep.run;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The phone's wallpaper service (robolectric.properties names it: Robolectric's own shadow of
 * WallpaperManager needs classes of a later SDK than 35): the live wallpaper the phone shows, none
 * until the user sets one, and no picture of a still wallpaper to hand out.
 */
@Implements(WallpaperManager.class)
public class PhoneWallpaper {
    private static WallpaperInfo live;

    /** The phone makes this wallpaper service (its manifest entry and meta-data) the live wallpaper. */
    static void setLive(ComponentName name) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(name);
        ResolveInfo service = pm.resolveService(intent, PackageManager.GET_META_DATA);
        if (service == null) throw new AssertionError("no wallpaper service " + name);
        try {
            live = new WallpaperInfo(RuntimeEnvironment.getApplication(), service);
        } catch (XmlPullParserException | IOException e) {
            throw new AssertionError("no wallpaper meta-data for " + name, e);
        }
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return live;
    }

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }

    /** No live wallpaper set (Robolectric resets only its own shadows between tests). */
    public static void reset() {
        live = null;
    }
}
