/*
 * Fills in a CommonAlertDialog's title, text and two buttons for the sleep screen when run. The
 * content is either the app usage permission prompt or the cancel sleep confirmation. Every button
 * action gets the dialog. The grant and end-sleep actions also get the fragment.
 */
package com.solnevik.sleep.pages.sleep;

import com.solnevik.sleep.dialogs.CommonAlertDialog;
import com.solnevik.sleep.dialogs.TopCatDialogView;

public final class SleepAlertRunnable implements Runnable {
    public final int mode;
    public final CommonAlertDialog dialog;
    public final SleepFragment fragment;

    @Override
    public final void run() {
        CommonAlertDialog commonAlertDialog = this.dialog;
        SleepFragment sleepFragment = fragment;
        // mode 0 fills the app usage permission dialog, any other mode the cancel sleep dialog
        switch (mode) {
            case 0: {
                int i = SleepFragment.ZERO_VALUE;
                commonAlertDialog.setTitle("提示");
                commonAlertDialog.setContent("开启白名单需要授权'应用使用情况'读取权限");
                // The right "OK" button leads to granting the permission and the left "Cancel"
                // button only gets the dialog. Both branches pass the same 0 and false arguments
                // to the setters.
                commonAlertDialog.setRightText("好的", 0, false, new ShowAppUsageDialogGrantAction(sleepFragment, commonAlertDialog));
                commonAlertDialog.setLeftText("取消", 0, new ShowAppUsageDialogCancelAction(commonAlertDialog));
                return;
            }
            default: {
                int i = SleepFragment.ZERO_VALUE;
                // The text warns that cancelling after bedtime may lose part of the sleep reward.
                commonAlertDialog.setTitle("确定要取消睡眠吗");
                commonAlertDialog.setContent("如超过就寝时间后取消睡眠，可能因为晚睡导致睡眠奖励无法完全获取。确定要取消吗？");
                // Here the left button keeps sleeping and the right one confirms ending it, with
                // the fragment passed in.
                commonAlertDialog.setLeftText("暂不取消", 0, new ShowCancelDialogDismissAction(commonAlertDialog));
                commonAlertDialog.setRightText("确定取消", 0, false, new ShowCancelDialogEndSleepAction(commonAlertDialog, sleepFragment));
                return;
            }
        }
    }

    public SleepAlertRunnable(CommonAlertDialog commonAlertDialog, SleepFragment sleepFragment, int mode) {
        super();
        this.mode = mode;
        this.dialog = commonAlertDialog;
        this.fragment = sleepFragment;
    }
}
