// Stand-in for Umeng's Meizu push channel (not served): the receiver of Meizu push messages; no
// Meizu push server is here, so it has nothing to handle.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
