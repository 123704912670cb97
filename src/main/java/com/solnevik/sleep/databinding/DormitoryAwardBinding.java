/*
 * Inflates or wraps the dormitory_award layout and exposes its root, an image and two text views
 * as typed fields. inflate builds the view tree and hands its root to bind. bind throws a
 * NullPointerException carrying the failed id's resource name.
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
 * The views of R.layout.dormitory_award: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final TextView tvName;

  /**
   * Public, so code can assemble an instance from views it already holds without going through any
   * of the id checks in bind.
   */
  public DormitoryAwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReceive, @NonNull ImageView ivAward, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.ivAward = ivAward;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dormitory_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnReceive is filled from the view with id bgView. Whatever view carries that id has to be
      // a TextView, or the implicit cast on assignment throws ClassCastException.
      id = R.id.bgView;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      // tvName is likewise read from the tvNickname id, not from an id matching the field's name.
      id = R.id.tvNickname;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DormitoryAwardBinding((ConstraintLayout) rootView, btnReceive, ivAward, tvName);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
