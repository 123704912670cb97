// Stand-in for Umeng U-Push (not served). Push is a server that is not rebuilt: registering fails
// (no push service), so no device token is made.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    // The served common library (UMConfigure) looks this field up by name and warns of an old SDK without it.
    private static boolean isZyb;
    private static PushAgent instance;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        getInstance(context);
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "push service not available");
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
