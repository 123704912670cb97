/*
 * Binds layout activity_alarm_clock_sounds, holding its ConstraintLayout root and six child views
 * as final, non-null fields. The inflate overloads inflate the root detached and attach it only on
 * request, then call bind. bind fills the fields by id in declaration order and throws
 * NullPointerException for the first view not found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityAlarmClockSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for the binding's whole life, like the other view fields, since no instance is built
   * while any lookup failed.
   */
  @NonNull
  public final LinearLayoutCompat indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final MWTextView tvLocalRinging;

  @NonNull
  public final MWTextView tvSystemRinging;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private ActivityAlarmClockSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat indicatorView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout titleBar, @NonNull MWTextView tvLocalRinging,
      @NonNull MWTextView tvSystemRinging, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvLocalRinging = tvLocalRinging;
    this.tvSystemRinging = tvSystemRinging;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent;
    // attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alarm_clock_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id that failed. For example, if indicatorView, ivBack and
    // titleBar resolve but tvLocalRinging does not, the exception names tvLocalRinging.
    missingId: {
      id = R.id.indicatorView;
      LinearLayoutCompat indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLocalRinging;
      MWTextView tvLocalRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRinging == null) {
        break missingId;
      }

      id = R.id.tvSystemRinging;
      MWTextView tvSystemRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRinging == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id but another class fails the implicit cast from findChildViewById with
      // ClassCastException instead of returning null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ActivityAlarmClockSoundsBinding((ConstraintLayout) rootView, indicatorView, ivBack,
          titleBar, tvLocalRinging, tvSystemRinging, viewPager);
    }
    // getResourceName throws Resources.NotFoundException if the id does not belong to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
