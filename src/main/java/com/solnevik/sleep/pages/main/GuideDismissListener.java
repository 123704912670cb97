/*
 * Continues the main screen's guide after a reward dialog closes. With no guests, the activity's
 * guide dismisses the step right away. Otherwise a ReceiveLodgerDialog on the host activity shows
 * the reward. Its DismissListener gets a MainNewActivityCompleteOneGuideStep1 callback built from
 * the activity and step, with mode 1.
 */
package com.solnevik.sleep.pages.main;

import android.content.DialogInterface;

import com.solnevik.sleep.beans.resp.RewardResult;
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog;
import com.solnevik.sleep.widgets.guide.GuideStep;

import app.dismiss.DismissListener;

import java.util.Collection;

public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final RewardResult reward;
    public final MainNewActivity activity;

    public final GuideStep guide;

    // Without new lodgers the guide step completes at once, otherwise the lodger dialog comes first
    @Override
    public final void onDismiss(DialogInterface it) {
        RewardResult reward = this.reward;
        MainNewActivity activity = this.activity;
        GuideStep step = guide;

        Collection guest = reward.getGuest();
        // A null list and an empty list are treated alike.
        if (guest == null || guest.isEmpty()) {
            MainNewActivity.Companion companion = MainNewActivity.Companion;
            activity.getPGuide().dismiss(step);
            return;
        }

        MainNewActivityCompleteOneGuideStep1 callback = new MainNewActivityCompleteOneGuideStep1(activity, step);
        {
            MainNewActivity.Companion companion = MainNewActivity.Companion;
            Collection guests = reward.getGuest();
            // The guest list is read a second time; if it is empty on this read, no dialog opens
            // and the step is left as it is.
            if (guests == null || guests.isEmpty()) {
                return;
            }
            var dialog = new ReceiveLodgerDialog(activity.getHostActivity());
            dialog.show();
            dialog.setRewardData(reward);
            // On this path the step is not dismissed here; it is left to the callback handed to
            // the listener.
            dialog.setOnDismissListener(new DismissListener(reward, activity, callback, 1));
        }
    }

    public GuideDismissListener(RewardResult reward, MainNewActivity activity, GuideStep step) {
        super();
        this.reward = reward;
        this.activity = activity;
        this.guide = step;
    }
}
