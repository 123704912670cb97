/*
 * Turns a privilege_top view tree into typed references. Both inflate overloads end in bind, which
 * looks up each child below the root. It stops at the first id with no view and throws with that
 * id's resource name. It succeeds only when the root itself is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.privilege_top: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PrivilegeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTop;

  @NonNull
  public final XLTextView tvDescribe;

  @NonNull
  public final XLTextView tvName;

  public PrivilegeTopBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivTop, @NonNull XLTextView tvDescribe, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Passing false makes inflate
    // return the layout root rather than the parent, and attaching is done below by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.privilege_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id of the view
      // that was not found, for the message below.
      id = R.id.view_7113;
      RoundedImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.view_7772;
      XLTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PrivilegeTopBinding((ConstraintLayout) rootView, ivTop, tvDescribe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
