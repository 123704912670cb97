// Stand-in for Getui push (not served). Push is a server that is not rebuilt: no client id is
// ever given ("") and feedback is not sent.
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return "";
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
