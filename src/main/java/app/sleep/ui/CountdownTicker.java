/*
 * Runnable that acts only while WindowHelper's static nap alarm view is set: it refreshes the
 * greeting on that view, writes the remaining time as minutes and seconds into a text view found
 * inside it, and logs the same text.
 */
package app.sleep.ui;

import android.view.View;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.activity.result.InlineHelpers;

import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.helpers.WindowHelper;

public final class CountdownTicker implements Runnable {
    public final long total;

    public CountdownTicker(long total) {
        this.total = total;
    }

    @Override
    public final void run() {
        long remaining = this.total;
        WindowHelper windowHelper = WindowHelper.INSTANCE;
        if (WindowHelper.napAlarmView != null) {
            WindowHelper.INSTANCE.bindGreeting(WindowHelper.napAlarmView);
            // A negative total skips the text update and the log, leaving only the greeting
            // refresh.
            if (remaining >= 0) {
                TextView textView = null;
                View view = WindowHelper.napAlarmView;
                if (view != null) {
                    textView = (TextView) view.findViewById(2131297808);
                }
                // Integer division drops the remainder: a total of 125999 gives 125 seconds, which
                // is shown as 2 minutes and 05 seconds.
                long seconds = remaining / 1000;
                // Remaining time shown as minutes and zero-padded seconds
                String format = InlineHelpers.format(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2, "%d分%02d秒", "format(format, *args)");
                if (textView != null) {
                    textView.setText(format);
                }
                e_2.q("time -- ", format, "msg");
                AppConfig appConfig = AppConfig.INSTANCE;
            }
        }
    }
}
