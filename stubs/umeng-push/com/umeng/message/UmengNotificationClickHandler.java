// Stand-in for Umeng U-Push (not served): what a tap on a push notification does; the app's
// subclass decides.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage message) {
    }

    public void openActivity(Context context, UMessage message) {
    }
}
