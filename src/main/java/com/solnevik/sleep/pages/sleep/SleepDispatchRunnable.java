/*
 * One Runnable type carries three posted actions. The target is kept as Object and cast only
 * inside the branch that mode picks, so a target of the wrong type for its mode throws
 * ClassCastException. Any mode other than 2, 3 or 4 returns without doing anything.
 */
package com.solnevik.sleep.pages.sleep;

import android.view.View;

import app.binding.ActivityVisitHallBinding;

import com.solnevik.sleep.services.NapIngService;
import com.solnevik.sleep.widgets.SleepClockView;

// Runs a posted action on the target that the mode selects
public final class SleepDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        var mode  = this.mode;
        var target = this.target;

        // Only modes 2 (the visit hall), 3 (the nap service tick) and 4 (the sleep clock) are built.
        switch (mode) {
            case 2: {
                var hallBinding = (ActivityVisitHallBinding) target;
                View tvIsVisited = hallBinding.hallView.getTipJarCanStealView();
                // The tip jar view may be null, and then nothing changes.
                if (tvIsVisited != null) {
                    // 0 is View.VISIBLE.
                    tvIsVisited.setVisibility(0);
                }
                return;
            }
            case 3: {
                var napIng = (NapIngService) target;
                napIng.startTicking();
                return;
            }
            case 4: {
                var copy = (SleepClockView) target;
                // invalidate requests a redraw, then the view's ticker is posted to run 16 ms
                // later, about 60 times a second.
                copy.invalidate();
                copy.postDelayed(copy.ticker, 16L);
                return;
            }
        }
    }

    public SleepDispatchRunnable(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
