package com.solnevik.sleep.pages.plan;

public final class GraduateDialogRunnable implements Runnable {
    public final ImprovePlanActivity activity;

    @Override
    public final void run() {
        var activity = this.activity;

        // The graduate dialog shows only once the plan result has loaded.
        activity.showGraduateDialog();
    }

    public GraduateDialogRunnable(ImprovePlanActivity activity) {
        super();
        this.activity = activity;
    }
}
