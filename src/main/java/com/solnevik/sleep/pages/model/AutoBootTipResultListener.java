/*
 * Reopens ModelSettingActivity's auto-boot tip dialog when an activity launched with request code
 * 111 returns. The result code and data are ignored, and any other request code does nothing.
 */
package com.solnevik.sleep.pages.model;

import android.content.Intent;

import launcher.ActivityLauncher.ActivityResultListener;

public final class AutoBootTipResultListener implements ActivityResultListener {
    public final ModelSettingActivity activity;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        var activity = this.activity;
        if (requestCode == 111) {
            activity.showAutoBootDialogTipDialog();
        }
    }

    public AutoBootTipResultListener(ModelSettingActivity modelSettingActivity) {
        super();
        this.activity = modelSettingActivity;
    }
}
