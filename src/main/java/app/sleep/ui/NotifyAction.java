package app.sleep.ui;

import com.blankj.utilcode.util.f_2;
import com.solnevik.sleep.services.AutoStopService;
import com.solnevik.sleep.services.FocusingService;
import com.solnevik.sleep.services.SleepIngService;

import notification.NotificationBuilder;

/**
 * Each constant configures the NotificationBuilder passed to b for its service. The argument must
 * be a NotificationBuilder, or the cast throws.
 */
public final class NotifyAction implements f_2.b_2 {
    public final int kind;
    public static final NotifyAction AUTO_STOP = new NotifyAction(0);
    public static final NotifyAction FOCUSING = new NotifyAction(1);
    public static final NotifyAction SLEEPING = new NotifyAction(2);

    public NotifyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void b(Object obj) {
        // Only 0 and 1 have their own cases. Any other kind, including SLEEPING's 2, gets the
        // sleeping text.
        switch (this.kind) {
            case 0:
                NotificationBuilder it = (NotificationBuilder) obj;
                AutoStopService.Companion companion = AutoStopService.companion;
                it.setText("伴睡模式运行中...");
                // All three kinds set the same icon; only the text differs.
                it.notification.icon = 2131623936;
                return;
            case 1:
                NotificationBuilder it2 = (NotificationBuilder) obj;
                FocusingService.Companion companion2 = FocusingService.companion;
                it2.setText("专注中...");
                it2.notification.icon = 2131623936;
                return;
            default:
                NotificationBuilder it3 = (NotificationBuilder) obj;
                SleepIngService.SleepIngServiceController sleepIngServiceController = SleepIngService.controller;
                it3.setText("睡眠中...");
                it3.notification.icon = 2131623936;
                return;
        }
    }
}
