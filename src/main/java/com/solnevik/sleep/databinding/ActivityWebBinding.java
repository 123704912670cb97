/*
 * Binds the activity_web layout. inflate creates the tree and bind finds each named child by id,
 * throwing with the id's resource name at the first one that is missing. The root is exposed
 * twice: through getRoot and through the public rootLayout field, and both refer to the same
 * object.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout webContainer;

  /** The root, under the name the page reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind calls this only after every child has been found. The four view types repeat, so the
   * argument order in bind must match this parameter list.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView titleBarBack,
      @NonNull TextView titleText, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    // The same reference as rootView, not a copy, so changes made through rootLayout show through
    // getRoot.
    this.rootLayout = rootView;
    this.contentView = contentView;
    this.ivTop = ivTop;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; adding the root to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The return at the end of the block means the code after it runs only through a break, with
    // id holding the child that was not found.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root throws ClassCastException
      // here, after the children have been found.
      return new ActivityWebBinding((ConstraintLayout) rootView, contentView, ivTop, titleBar,
          titleBarBack, titleText, webContainer);
    }
    // Converts the failing id to its resource name; for example, a missing R.id.webContainer is
    // reported by that name after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
