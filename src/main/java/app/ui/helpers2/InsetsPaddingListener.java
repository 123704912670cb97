/*
 * Pads the today report screen's top bar by the system window top inset each time insets are
 * applied. The insets are returned unconsumed, so other views still receive them.
 */
package app.ui.helpers2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.binding.TodayReportBinding;

import com.solnevik.sleep.base.ViewBindingActivity;
import com.solnevik.sleep.pages.sleep.TodayReportActivity;


public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final TodayReportActivity activity;

    public InsetsPaddingListener(TodayReportActivity todayReportActivity) {
        this.activity = todayReportActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewBindingActivity activity = this.activity;
        ((TodayReportBinding) activity.getBinding()).topBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return insets;
    }
}
