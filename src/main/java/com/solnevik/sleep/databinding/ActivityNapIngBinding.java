/*
 * Binds the activity_nap_ing layout to typed fields covering a dynamic background, cancel controls
 * with a progress bar, duration and end-time texts, and several container layouts. Every field is
 * filled by bind, which looks up ten ids in a fixed order before calling the private constructor.
 * inflate only builds the tree and hands its root to bind. A failed lookup ends the sequence with
 * an exception, so callers never receive a partly bound instance.
 */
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
import com.solnevik.sleep.widgets.BreatheView;
import com.solnevik.sleep.widgets.CancelImageView;
import com.solnevik.sleep.widgets.DynamicBackgroundView;

/**
 * The views of R.layout.activity_nap_ing that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityNapIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicBackgroundView backgroundView;

  @NonNull
  public final TextView btnBackground;

  @NonNull
  public final CancelImageView btnCancel;

  /**
   * Written with its full package, as is viewAlarmTime's ShapeConstraintLayout, because the
   * imports do not cover these types.
   */
  @NonNull
  public final com.solnevik.sleep.widgets.CancelNapProgressBar cancelProgressBar;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a
   * ClassCastException.
   */
  @NonNull
  public final View musicStateWrapper;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout viewAlarmTime;

  @NonNull
  public final ConstraintLayout viewFlipClock;

  @NonNull
  public final ConstraintLayout viewMusic;

  /**
   * Private: the only caller is bind, which passes the ten found views and the root in the same
   * order as the fields.
   */
  private ActivityNapIngBinding(@NonNull ConstraintLayout rootView, @NonNull DynamicBackgroundView backgroundView, @NonNull TextView btnBackground, @NonNull CancelImageView btnCancel, @NonNull com.solnevik.sleep.widgets.CancelNapProgressBar cancelProgressBar, @NonNull View musicStateWrapper, @NonNull TextView tvDuration, @NonNull TextView tvEndTime, @NonNull com.hjq.shape.layout.ShapeConstraintLayout viewAlarmTime, @NonNull ConstraintLayout viewFlipClock, @NonNull ConstraintLayout viewMusic) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnBackground = btnBackground;
    this.btnCancel = btnCancel;
    this.cancelProgressBar = cancelProgressBar;
    this.musicStateWrapper = musicStateWrapper;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.viewAlarmTime = viewAlarmTime;
    this.viewFlipClock = viewFlipClock;
    this.viewMusic = viewMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNapIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNapIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns its own root, which bind
    // needs. The optional attach follows.
    View root = inflater.inflate(R.layout.activity_nap_ing, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNapIngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      // Each step records the id before searching, so a break leaves id naming the view that was
      // not found.
      DynamicBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      TextView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CancelImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancelProgressBar;
      // The declared type decides the cast, so a view under this id of another class throws
      // ClassCastException here.
      com.solnevik.sleep.widgets.CancelNapProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.musicStateWrapper;
      View musicStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (musicStateWrapper == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      com.hjq.shape.layout.ShapeConstraintLayout viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewFlipClock;
      ConstraintLayout viewFlipClock = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipClock == null) {
        break missingId;
      }

      id = R.id.viewMusic;
      ConstraintLayout viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root itself is cast here, so its class is
      // checked last.
      return new ActivityNapIngBinding((ConstraintLayout) rootView, backgroundView, btnBackground, btnCancel, cancelProgressBar, musicStateWrapper, tvDuration, tvEndTime, viewAlarmTime, viewFlipClock, viewMusic);
    }
    // A miss on viewMusic after nine successful lookups discards those nine views and reports only
    // viewMusic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
