package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.dressup.HallView;

/**
 * The views of R.layout.activity_sleep_task_custom_preview that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivitySleepTaskCustomPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HallView d_2;

  @NonNull
  public final TextView textView;

  private ActivitySleepTaskCustomPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull HallView d_2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.d_2 = d_2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_task_custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d_2;
      HallView d_2 = ViewBindings.findChildViewById(rootView, id);
      if (d_2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivitySleepTaskCustomPreviewBinding((ConstraintLayout) rootView, d_2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
