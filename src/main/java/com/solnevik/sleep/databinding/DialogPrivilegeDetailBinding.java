/*
 * Holds typed references to a ConstraintLayout root from R.layout.dialog_privilege_detail: a close
 * image and a DiscreteScrollView. The inflate overloads end in bind, and the constructor is
 * private. Both fields therefore always point at views found under the root.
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The views of R.layout.dialog_privilege_detail that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class DialogPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DiscreteScrollView recyclerView;

  private DialogPrivilegeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull DiscreteScrollView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. With attachToParent true, the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivilegeDetailBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id on that view. For example, a missing recyclerView after ivClose
    // was found gives a message naming recyclerView.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The field named recyclerView is a DiscreteScrollView. A plain RecyclerView under this id
      // throws ClassCastException at this assignment.
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children exist at this point. The root must be a ConstraintLayout for this cast.
      return new DialogPrivilegeDetailBinding((ConstraintLayout) rootView, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
