/*
 * Inflates the member_item layout, or wraps a view tree already inflated from it, and exposes the
 * root and five child views as typed final fields: two image views, an SVGAvatarView and two text
 * views. Both inflate overloads end in bind, so a binding produced either way has passed every id
 * lookup. bind looks for ivAdmin, ivAvatar, ivRemoveMember, tvLastSleep and tvNickName in that
 * order. It throws on the first that is absent and never returns a partly filled binding.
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
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.member_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivRemoveMember;

  @NonNull
  public final TextView tvLastSleep;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so bind is the only caller inside this class and every field it receives has already
   * been checked non-null.
   */
  private MemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdmin, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivRemoveMember, @NonNull TextView tvLastSleep, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivRemoveMember = ivRemoveMember;
    this.tvLastSleep = tvLastSleep;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. The root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns whatever type the caller asks for. A view under ivAvatar that is
      // not an SVGAvatarView therefore fails with ClassCastException at this assignment rather
      // than giving a null result.
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRemoveMember;
      ImageView ivRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMember == null) {
        break missingId;
      }

      id = R.id.tvLastSleep;
      TextView tvLastSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSleep == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new MemberItemBinding((ConstraintLayout) rootView, ivAdmin, ivAvatar, ivRemoveMember, tvLastSleep, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
