/*
 * Binds the six child views of the today-report layout: a top bar, a back control, and four text
 * views for result, time, duration and days. inflate forwards the inflated root to bind. bind
 * checks each id in order and calls the private constructor only when all six are present, so
 * every field is non-null in a returned binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.today_report that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class TodayReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * A TextView rather than a button class; bind finds it under the btnReportBack id.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * This and the next three fields drop the Report part of their ids: tvResult comes from
   * tvReportResult, tvTime from tvReportTime, and so on.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDays;

  private TodayReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topBar,
      @NonNull TextView btnBack, @NonNull TextView tvResult, @NonNull TextView tvTime,
      @NonNull TextView tvDuration, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.btnBack = btnBack;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvDuration = tvDuration;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayReportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that after a break it still names the absent view.
    // Example: a layout with topBar but no btnReportBack breaks on the second lookup, and the
    // message names btnReportBack.
    missingId: {
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.btnReportBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvReportResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }
      id = R.id.tvReportTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvReportDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tvReportDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TodayReportBinding((ConstraintLayout) rootView, topBar, btnBack, tvResult, tvTime, tvDuration, tvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
