/*
 * Binds the checkable_noise item layout under a ConstraintLayout root: a background group, item,
 * icon and VIP images, and a name text. inflate creates the layout and calls bind, which resolves
 * the five children and passes them to the public constructor.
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
 * The views of R.layout.checkable_noise: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CheckableNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView name;

  /**
   * Public; a binding built here skips bind's lookups and null checks.
   */
  public CheckableNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background, @NonNull ImageView ivItem, @NonNull ImageView icon, @NonNull ImageView ivVip, @NonNull XLTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.ivItem = ivItem;
    this.icon = icon;
    this.ivVip = ivVip;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached; addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.checkable_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableNoiseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss and id keeps that id; e.g. a layout lacking ivVip reports
    // ivVip after three successful lookups.
    missingId: {
      id = R.id.background;
      // background is a ConstraintLayout distinct from the root: findChildViewById searches only
      // the root's descendants, never the root itself.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // The field name is read from the id tvNickname.
      XLTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new CheckableNoiseBinding((ConstraintLayout) rootView, background, ivItem, icon, ivVip, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
