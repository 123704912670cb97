/*
 * Wraps an inflated medal item layout as a ConstraintLayout root and three required image views.
 * inflate creates the tree and hands the root to bind, which finds each child by id in order. Only
 * when all are found does bind build the binding; otherwise it throws, naming the first missing
 * id.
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

/**
 * The views of R.layout.medal_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class MedalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUnRead;

  /**
   * Public, unlike a bind-only constructor, so code can build a binding directly; views passed
   * this way are not checked against the layout.
   */
  public MedalItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView ivTitle, @NonNull ImageView ivUnRead) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivTitle = ivTitle;
    this.ivUnRead = ivUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; addView below attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalItemBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks to the throw with id holding that id. For example, if both ivTitle and
    // ivUnRead are absent, only ivTitle is named.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivUnRead;
      ImageView ivUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivUnRead == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; the lookups search only below it.
      return new MedalItemBinding((ConstraintLayout) rootView, ivItem, ivTitle, ivUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
