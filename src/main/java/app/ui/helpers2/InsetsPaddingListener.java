package app.ui.helpers2;

import android.view.View;

import app.binding.TodayReportBinding;

import com.solnevik.sleep.base.ViewBindingActivity;
import com.solnevik.sleep.pages.sleep.TodayReportActivity;

import u0.q0_2;
import u0.t;

public final class InsetsPaddingListener implements t {
    public final TodayReportActivity activity;

    public InsetsPaddingListener(TodayReportActivity todayReportActivity) {
        this.activity = todayReportActivity;
    }

    @Override // u0.t
    public final q0_2 h(View view, q0_2 insets) {
        ViewBindingActivity activity = this.activity;
        ((TodayReportBinding) activity.getBinding()).topBar.setPadding(0, insets.f(), 0, 0);
        return insets;
    }
}
