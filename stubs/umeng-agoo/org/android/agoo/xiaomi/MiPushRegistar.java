// Stand-in for Umeng's xiaomi push channel (not served): vendor push servers are not rebuilt, so
// registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
