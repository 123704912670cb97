/*
 * Holds the back button, two ringing texts and the pager of the alarm clock sounds layout. It
 * offers no inflate or bind, so every reference comes in through the constructor.
 */
package com.solnevik.sleep.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.alarm_clock_sounds that AlarmClockSoundsActivity looks up itself in createBinding
 * and hands to the constructor.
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

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
