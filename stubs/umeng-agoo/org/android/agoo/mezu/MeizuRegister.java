// Stand-in for Umeng's mezu push channel (not served): vendor push servers are not rebuilt, so
// registering does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
