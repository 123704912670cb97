/*
 * Notification builder callbacks that set content text and small icon, with the text chosen by
 * kind: 0 is AUTO_STOP, 1 is FOCUSING, and any other value, including SLEEPING's 2, falls to the
 * default branch.
 */
package app.sleep.ui;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Each constant configures the notification builder passed to accept for its service.
 */
public final class NotifyAction implements Utils.Consumer<NotificationCompat.Builder> {
    public final int kind;
    public static final NotifyAction AUTO_STOP = new NotifyAction(0);
    public static final NotifyAction FOCUSING = new NotifyAction(1);
    public static final NotifyAction SLEEPING = new NotifyAction(2);

    public NotifyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(NotificationCompat.Builder obj) {
        // Every branch sets the same icon resource and differs only in its text; none calls build,
        // so the caller still owns finishing the notification.
        switch (this.kind) {
            case 0:
                NotificationCompat.Builder it = obj;
                it.setContentText("伴睡模式运行中...");
                it.setSmallIcon(2131623936);
                return;
            case 1:
                NotificationCompat.Builder it2 = obj;
                it2.setContentText("专注中...");
                it2.setSmallIcon(2131623936);
                return;
            default:
                NotificationCompat.Builder it3 = obj;
                it3.setContentText("睡眠中...");
                it3.setSmallIcon(2131623936);
                return;
        }
    }
}
