/*
 * Answers every permission interception by calling onCancel on the supplied dialog callback.
 */
package app.alarm;

import android.content.Context;

import com.luck.picture.lib.listener.OnPermissionDialogOptionCallback;
import com.luck.picture.lib.listener.OnPermissionsObtainCallback;

public final class PermissionCancelCallback implements OnPermissionsObtainCallback {
    public static final PermissionCancelCallback INSTANCE = new PermissionCancelCallback();

    @Override // com.luck.picture.lib.listener.OnPermissionsObtainCallback
    public final void onPermissionsIntercept(Context context, boolean flag, String[] permissions, String text, OnPermissionDialogOptionCallback onPermissionDialogOptionCallback) {
        // Context, flag, permissions and text are ignored, so the outcome never varies; a null
        // dialog callback throws a NullPointerException here.
        onPermissionDialogOptionCallback.onCancel();
    }
}
