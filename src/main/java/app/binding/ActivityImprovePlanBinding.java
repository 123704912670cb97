/*
 * Gives callers the root of R.layout.activity_improve_plan and its topBar child. inflate builds
 * the view tree and hands it to bind, the only path to the private constructor, so every instance
 * holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_improve_plan that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityImprovePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityImprovePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprovePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root from its XML
    // attributes, so the container the caller adds it to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprovePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_improve_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprovePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required here, so a layout without topBar ends in a NullPointerException
      // naming R.id.topBar instead of a binding.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImprovePlanBinding((ConstraintLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
