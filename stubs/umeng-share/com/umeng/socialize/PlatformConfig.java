// Stand-in for Umeng U-Share (not served): the app keys of each platform, kept for the session.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public final class PlatformConfig {
    static final Map<String, String> KEYS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String secret) {
        KEYS.put("weixin.id", appId);
        KEYS.put("weixin.secret", secret);
    }

    public static void setWXFileProvider(String authority) {
        KEYS.put("weixin.fileprovider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq.id", appId);
        KEYS.put("qq.key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        KEYS.put("qq.fileprovider", authority);
    }
}
