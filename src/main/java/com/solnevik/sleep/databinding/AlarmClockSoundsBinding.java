package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.alarm_clock_sounds: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class AlarmClockSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XLTextView tvLocalRinging;

  @NonNull
  public final XLTextView tvSystemRinging;

  @NonNull
  public final ViewPager2 pager;

  public AlarmClockSoundsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull XLTextView tvLocalRinging, @NonNull XLTextView tvSystemRinging, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLocalRinging = tvLocalRinging;
    this.tvSystemRinging = tvSystemRinging;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_clock_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockSoundsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLocalRinging;
      XLTextView tvLocalRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRinging == null) {
        break missingId;
      }

      id = R.id.tvSystemRinging;
      XLTextView tvSystemRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRinging == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new AlarmClockSoundsBinding((ConstraintLayout) rootView, ivBack, tvLocalRinging, tvSystemRinging, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
