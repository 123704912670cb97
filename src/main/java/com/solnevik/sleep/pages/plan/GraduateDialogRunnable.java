package com.solnevik.sleep.pages.plan;

import app.callbacks.ViewBindings;

public final class GraduateDialogRunnable implements Runnable {
    public final ImprovePlanActivity activity;

    @Override
    public final void run() {
        var activity = this.activity;

        // The graduate dialog work runs in the observeOnce callback, not here, and only when the
        // plan result delivers.
        ViewBindings.observeOnce(activity.planResult, new ImprovePlanActivity$showGraduateDialog$1(activity));
    }

    public GraduateDialogRunnable(ImprovePlanActivity activity) {
        super();
        this.activity = activity;
    }
}
