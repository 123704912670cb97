/*
 * Gives typed access to the views of one visitor history item. inflate creates the item tree from
 * R.layout.item_visitor_history and passes its root to bind. bind finds the avatar, follow button
 * and three text views by their snake_case ids and stores them in camelCase fields through the
 * public constructor. The references are final, so one binding serves exactly one item tree,
 * returned by getRoot.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.item_visitor_history: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class VisitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final XLTextView nickNameView;

  @NonNull
  public final XLTextView monthVisitView;

  @NonNull
  public final XLTextView lastVisitView;

  public VisitorItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow, @NonNull XLTextView nickNameView, @NonNull XLTextView monthVisitView, @NonNull XLTextView lastVisitView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnFollow = btnFollow;
    this.nickNameView = nickNameView;
    this.monthVisitView = monthVisitView;
    this.lastVisitView = lastVisitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's container as parent with attachToParent false gives the root that
    // container's layout params without adding it. attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_visitor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception after the block names the first id not found
    // under the root.
    int id;
    missingId: {
      // Layout ids are snake_case here (avatar_view, btn_follow and so on) while the fields are
      // camelCase. A renamed id must be changed in this lookup, not in the field.
      id = R.id.avatar_view;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      XLTextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.month_visit_view;
      XLTextView monthVisitView = ViewBindings.findChildViewById(rootView, id);
      if (monthVisitView == null) {
        break missingId;
      }

      id = R.id.last_visit_view;
      XLTextView lastVisitView = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root of any type other than ConstraintLayout
      // throws ClassCastException.
      return new VisitorItemBinding((ConstraintLayout) rootView, avatarView, btnFollow, nickNameView, monthVisitView, lastVisitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
