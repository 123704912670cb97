/*
 * Continues the sleep screen's guide after a reward dialog closes, in the same way as the main
 * screen's listener but for a fragment. With no guests, the fragment's guide shows the step now.
 * Otherwise a ReceiveLodgerDialog opens on the fragment's activity, and a Kotlin Function0 that
 * shows the same step goes to DismissListener with mode 2.
 */
package com.solnevik.sleep.pages.sleep;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.solnevik.sleep.beans.resp.RewardResult;
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog;
import com.solnevik.sleep.widgets.guide.GuideStep;

import app.dismiss.DismissListener;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepRewardDismissListener implements DialogInterface.OnDismissListener {
    public final RewardResult reward;
    public final SleepFragment fragment;

    public final GuideStep guide;

    // Without new lodgers the guide step completes at once, otherwise the lodger dialog comes first
    @Override
    public final void onDismiss(DialogInterface it) {
        RewardResult reward = this.reward;
        SleepFragment fragment = this.fragment;
        GuideStep step = guide;

        Collection guest = reward.getGuest();
        // A null list and an empty list are treated alike.
        if (guest == null || guest.isEmpty()) {
            int i = SleepFragment.ZERO_VALUE;
            fragment.getPGuide().showStep(step);
            return;
        }

        // Java must return Unit.INSTANCE explicitly to satisfy Kotlin's Function0<Unit>.
        Function0<Unit> callback = () -> {
            fragment.getPGuide().showStep(step);
            return Unit.INSTANCE;
        };
        {
            int i = SleepFragment.ZERO_VALUE;
            Collection guests = reward.getGuest();
            // The guest list is read again; if it is empty now, neither the dialog nor the step is
            // shown.
            if (guests == null || guests.isEmpty()) {
                return;
            }
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            FragmentActivity requireActivity = fragment.requireActivity();
            var dialog = new ReceiveLodgerDialog(requireActivity);
            dialog.show();
            dialog.setRewardData(reward);
            // The step is not shown directly on this path; only the callback handed to the
            // listener can show it.
            dialog.setOnDismissListener(new DismissListener(reward, fragment, callback, 2));
        }
    }

    public SleepRewardDismissListener(RewardResult reward, SleepFragment fragment, GuideStep step) {
        super();
        this.reward = reward;
        this.fragment = fragment;
        this.guide = step;
    }
}
