// Stand-in for Getui push (not served): the service Getui reports to; with no push server here it
// is never told anything.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTNotificationMessage;

public class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }
}
