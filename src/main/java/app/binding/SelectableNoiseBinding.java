/*
 * Wraps the ConstraintLayout root of one selectable noise item and five views below it. Both
 * inflate overloads end in bind, which searches the ids in a fixed order and throws on the first
 * one it cannot find. The public constructor is a second way in that skips those lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.selectable_noise: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class SelectableNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout loadingViewWrapper;

  /**
   * Filled from the id tvNickname, not from an id called name.
   */
  @NonNull
  public final XLTextView name;

  /**
   * Public, so a caller can build a holder from views it found itself; unlike bind, nothing here
   * checks them for null.
   */
  public SelectableNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivItem, @NonNull ImageView ivVip, @NonNull ConstraintLayout loadingViewWrapper, @NonNull XLTextView name) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.loadingViewWrapper = loadingViewWrapper;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind needs to cast;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.selectable_noise, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableNoiseBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return with id left at the failing view, so
    // the exception names that view and the ids after it are not searched.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loadingViewWrapper;
      ConstraintLayout loadingViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewWrapper == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SelectableNoiseBinding((ConstraintLayout) rootView, ivBackground, ivItem, ivVip, loadingViewWrapper, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
