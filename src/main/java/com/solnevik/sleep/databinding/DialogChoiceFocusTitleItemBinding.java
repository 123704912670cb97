/*
 * Holds typed references to a ConstraintLayout root and five children of
 * R.layout.dialog_choice_focus_title_item: a state label, an image, name and time texts, and an
 * edit view. The inflate overloads route through bind, and the private constructor makes bind the
 * only way to build one. Each field therefore refers to a view found under the root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_choice_focus_title_item that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class DialogChoiceFocusTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewEdit;

  private DialogChoiceFocusTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnState, @NonNull ImageView ivItem, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewEdit) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceFocusTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceFocusTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that attaching stays under this method's control. parent
    // still shapes the root's layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_focus_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceFocusTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id then still holds that view's id,
    // which the exception message turns into a resource name.
    missingId: {
      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      // viewEdit is typed as a plain View, so any widget with this id passes the lookup.
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all five lookups succeeded.
      return new DialogChoiceFocusTitleItemBinding((ConstraintLayout) rootView, btnState, ivItem, tvName, tvTime, viewEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
