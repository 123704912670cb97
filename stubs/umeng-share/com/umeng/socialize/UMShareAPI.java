// Stand-in for Umeng U-Share (not served). Sign-in is a service that is not rebuilt: it completes
// with the profile the system property "sleep.signin.profile" gives, as URL-encoded pairs
// (for example "openid=o1&unionid=u1&name=Ann&gender=男&profile_image_url=http://host/a.png"),
// and fails when the property is unset. Authorizations deleted always succeed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    // The served common library (UMConfigure) looks this field up by name and warns of an old SDK without it.
    private static boolean isZyb;
    public static final String PROFILE_PROPERTY = "sleep.signin.profile";
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Signs in on [platform] and hands the profile to [listener]. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        int action = config.needAuthOnGetUserInfo ? ACTION_AUTH : ACTION_GET_PROFILE;
        String profile = System.getProperty(PROFILE_PROPERTY);
        if (profile == null || profile.isEmpty()) {
            listener.onError(platform, action, new IllegalStateException("no sign-in profile: set " + PROFILE_PROPERTY));
            return;
        }
        Uri uri = Uri.parse("profile://signin?" + profile);
        Map<String, String> data = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) data.put(name, uri.getQueryParameter(name));
        listener.onComplete(platform, action, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
    }

    /** Results of the platforms' own screens; none are opened here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
