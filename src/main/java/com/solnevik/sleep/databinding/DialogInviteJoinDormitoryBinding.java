/*
 * Holds typed references to a ConstraintLayout root and nine children of
 * R.layout.dialog_invite_join_dormitory. The children are an inner content layout, a close image,
 * a QR code image, four share images, a password text and an invite code text. The inflate
 * overloads pass the tree to bind. bind looks the children up in constructor-argument order and
 * builds the instance only when each one is found.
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
 * The views of R.layout.dialog_invite_join_dormitory: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DialogInviteJoinDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareQQ;

  @NonNull
  public final ImageView ivShareQZone;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final ImageView ivShareWxCircle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * The constructor is public, so callers can also build one from views they hold. This path skips
   * bind's id lookups and the root cast.
   */
  public DialogInviteJoinDormitoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView, @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull ImageView ivShareQQ, @NonNull ImageView ivShareQZone, @NonNull ImageView ivShareWx, @NonNull ImageView ivShareWxCircle, @NonNull TextView tvPassword, @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.ivShareQQ = ivShareQQ;
    this.ivShareQZone = ivShareQZone;
    this.ivShareWx = ivShareWx;
    this.ivShareWxCircle = ivShareWxCircle;
    this.tvPassword = tvPassword;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_join_dormitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteJoinDormitoryBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups stop at the first miss, and id then holds that view's id. For example, a
    // missing ivQrCode after view_6655 and ivClose were found yields a message naming ivQrCode.
    missingId: {
      // contentView is found under the id view_6655, not an id matching the field name.
      id = R.id.view_6655;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The four share images are looked up one after another. The first one missing, in the order
      // ivShareQQ, ivShareQZone, ivShareWx, ivShareWxCircle, is the one reported.
      id = R.id.ivShareQQ;
      ImageView ivShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQQ == null) {
        break missingId;
      }

      id = R.id.ivShareQZone;
      ImageView ivShareQZone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQZone == null) {
        break missingId;
      }

      id = R.id.ivShareWx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.ivShareWxCircle;
      ImageView ivShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // tvInviteCode is found under tvInviteCode2. A view with id tvInviteCode in the layout would
      // not be picked up here.
      id = R.id.tvInviteCode2;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException, but
      // only after all nine children were found.
      return new DialogInviteJoinDormitoryBinding((ConstraintLayout) rootView, contentView, ivClose, ivQrCode, ivShareQQ, ivShareQZone, ivShareWx, ivShareWxCircle, tvPassword, tvInviteCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
