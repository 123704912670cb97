// Stand-in for Umeng's huawei push channel (not served): vendor push servers are not rebuilt, so
// registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
