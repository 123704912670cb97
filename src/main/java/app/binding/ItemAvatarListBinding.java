/*
 * Inflates or wraps R.layout.item_avatar_list and keeps only its root, which must be a
 * ConstraintLayout. bind casts the view it is given and looks up no child by id. The binding
 * therefore exposes nothing but getRoot.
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
 * The views of R.layout.item_avatar_list: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemAvatarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ItemAvatarListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarListBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a ConstraintLayout.
    return new ItemAvatarListBinding((ConstraintLayout) rootView);
  }
}
