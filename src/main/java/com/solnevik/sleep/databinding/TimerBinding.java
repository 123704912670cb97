/*
 * Gives typed access to the views of the timer layout. inflate builds the layout and passes its
 * root to bind. bind looks up btnRight, ivChecked and wheelView under that root, in that order,
 * and builds the binding through the public constructor. The fields are final and set only there,
 * so a binding keeps pointing at the views of one inflated tree, and getRoot returns that tree's
 * ConstraintLayout.
 */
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

/**
 * The views of R.layout.timer: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class TimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final HourMinuteWheelView wheelView;

  public TimerBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnRight, @NonNull ImageView ivChecked, @NonNull HourMinuteWheelView wheelView) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivChecked = ivChecked;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added below, so bind receives the
    // layout's own root rather than the parent. A parent given here still supplies the root's
    // layout params. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // with ivChecked absent, the exception message ends in the resource name of R.id.ivChecked.
    int id;
    missingId: {
      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.wheelView;
      HourMinuteWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException, even when
      // every child was found.
      return new TimerBinding((ConstraintLayout) rootView, btnRight, ivChecked, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
