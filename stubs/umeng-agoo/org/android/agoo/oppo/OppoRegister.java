// Stand-in for Umeng's oppo push channel (not served): vendor push servers are not rebuilt, so
// registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
