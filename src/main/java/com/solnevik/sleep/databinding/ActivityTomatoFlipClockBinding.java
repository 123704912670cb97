/*
 * Holds the two text views of the tomato flip clock layout. inflate builds the root and passes it
 * to bind, which finds the status and time texts by id. It fails at the first one missing.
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

/**
 * The views of R.layout.activity_tomato_flip_clock that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class ActivityTomatoFlipClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ActivityTomatoFlipClockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still informs its layout
    // params. Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tomato_flip_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoFlipClockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id set to the one that was
    // not found.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with both texts found. The root must also be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityTomatoFlipClockBinding((ConstraintLayout) rootView, tvStatus, tvTime);
    }
    // getResourceName gives the id's full name, for example one ending in id/tvTime. The thrown
    // NullPointerException carries it, so no holder with a null view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
