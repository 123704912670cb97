/*
 * Wraps a root view from R.layout.activity_focus so callers reach the background player and the
 * focus background through fields instead of repeated lookups. Both inflate overloads funnel into
 * bind, which does every lookup and then calls the private constructor.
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
import com.solnevik.sleep.widgets.DynamicBackgroundView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_focus that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicBackgroundView backgroundPlayer;

  @NonNull
  public final View focusBackground;

  private ActivityFocusBinding(@NonNull ConstraintLayout rootView, @NonNull DynamicBackgroundView backgroundPlayer, @NonNull View focusBackground) {
    this.rootView = rootView;
    this.backgroundPlayer = backgroundPlayer;
    this.focusBackground = focusBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. The view is then added by hand when attachToParent is true; that needs a
   * non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the view that was not found.
    // For example, if only the player exists, it reads "Missing required view with ID:
    // <package>:id/focusBackground".
    int id;
    missingId: {
      id = R.id.backgroundPlayer;
      DynamicBackgroundView backgroundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlayer == null) {
        break missingId;
      }

      id = R.id.focusBackground;
      View focusBackground = ViewBindings.findChildViewById(rootView, id);
      if (focusBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFocusBinding((ConstraintLayout) rootView, backgroundPlayer, focusBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
