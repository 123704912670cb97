/*
 * Runs the main screen's deferred startup loading once the message queue is idle, for
 * MainNew2Activity or MainNewActivity as chosen by mode. Both branches make the same Repo calls in
 * the same order: white list, config, calendar, refresh, alarm clock list, MPW146 config. They
 * differ only in the callback objects passed to getConfig and getMPW146Config.
 */
package com.solnevik.sleep.pages.main;

import android.os.MessageQueue;

import com.solnevik.sleep.base.ViewBindingActivity;
import com.solnevik.sleep.nets.Repo;

public final class MainIdleHandler implements MessageQueue.IdleHandler {
    public final int mode;
    public final ViewBindingActivity activity;

    @Override
    public final boolean queueIdle() {
        var activity1 = this.activity;
        // mode 0 belongs to MainNew2Activity, any other mode to MainNewActivity
        switch (mode)
        {
            case 0:
            {
                // The mode must match the activity's real type, or this cast throws
                // ClassCastException.
                var activity = (MainNew2Activity) activity1;
                Repo repo = Repo.INSTANCE;
                repo.getWhiteList();
                repo.getConfig(new StartIdleHandlerCheck(activity));
                Repo.loadCalendar(activity);
                activity.refreshData();
                repo.getAlarmClockList();
                repo.getMPW146Config(new StartIdleHandlerDelayed(activity));
                // Returning false removes the handler from the queue after this run, so the
                // loading happens once per registration.
                return false;
            }
            default:
            {
                var activity = (MainNewActivity) activity1;
                MainNewActivity.Companion companion = MainNewActivity.Companion;
                Repo repo = Repo.INSTANCE;
                repo.getWhiteList();
                repo.getConfig(new IdleHandlerUpdate(activity));
                Repo.loadCalendar(activity);
                activity.refreshData();
                repo.getAlarmClockList();
                repo.getMPW146Config(new IdleHandlerPost(activity));
                // Same as the branch above: one run per registration.
                return false;
            }
        }
    }

    public MainIdleHandler(ViewBindingActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
