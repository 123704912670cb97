// Stand-in for Umeng's vivo push channel (not served): vendor push servers are not rebuilt, so
// registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
