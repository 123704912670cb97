/*
 * Turns an activity result into a typed callback: kind 0 passes a User parcelable from the result
 * intent, and any other kind passes an area-code string. The callback runs only when the intent
 * and its extra are both present.
 */
package app.alarm;

import android.content.Intent;

import com.solnevik.sleep.beans.resp.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;

public final class ActivityResultHandler implements ActivityLauncher.ActivityResultListener {
    public final Function1 callback;
    public final int kind;

    public ActivityResultHandler(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode and resultCode are not read here; only the intent's extra decides whether
        // the callback runs.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$block");
                // A null intent or a missing extra ends the call quietly without invoking the
                // callback.
                if (intent != null) {
                    User user = (User) intent.getParcelableExtra("extra_user");
                    if (user != null) {
                        function1.invoke(user);
                    }
                }
                return;
            default:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$onAreaCodeSelected");
                if (intent != null) {
                    String areaCode = intent.getStringExtra("areaCode");
                    if (areaCode != null) {
                        function12.invoke(areaCode);
                    }
                }
                return;
        }
    }
}
