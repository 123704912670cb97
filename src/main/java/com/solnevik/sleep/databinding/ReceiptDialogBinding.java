/*
 * Binds the receipt_dialog layout to typed fields. inflate inflates it and passes the root to
 * bind, which finds ten children in a fixed order and hands them to the constructor. The
 * constructor is private, so bind is the only way to get an instance, and every instance therefore
 * passed its checks. getRoot returns the bound root for the caller to show.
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
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.receipt_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ReceiptDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReceiveAll;

  @NonNull
  public final TextView jdCode;

  @NonNull
  public final TextView lkCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  /**
   * Private, so each field is known to hold a non-null view found under the root. The assignments
   * below run in a different order from the parameters, which has no effect because each line
   * writes its own field.
   */
  private ReceiptDialogBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull TextView btnOk, @NonNull TextView btnReceiveAll, @NonNull TextView jdCode, @NonNull TextView lkCode, @NonNull TextView title,
      @NonNull ImageView ivAvatar, @NonNull TextView guestName, @NonNull TextView startTime, @NonNull TextView endTime) {
    this.ivAvatar = ivAvatar;
    this.guestName = guestName;
    this.startTime = startTime;
    this.endTime = endTime;
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
    this.btnReceiveAll = btnReceiveAll;
    this.jdCode = jdCode;
    this.lkCode = lkCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root. Attaching is left to the next lines, so
    // that bind always gets the layout root.
    View root = inflater.inflate(R.layout.receipt_dialog, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id set to the view that was missing, and
    // only the final return skips that throw.
    missingId: {
      id = R.id.brv;
      // The search covers descendants of the root's children but not the root. The inferred type
      // is cast on assignment, so a view of another class with this id throws ClassCastException.
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReceiveAll;
      TextView btnReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveAll == null) {
        break missingId;
      }

      id = R.id.jdCode;
      TextView jdCode = ViewBindings.findChildViewById(rootView, id);
      if (jdCode == null) {
        break missingId;
      }

      id = R.id.lkCode;
      TextView lkCode = ViewBindings.findChildViewById(rootView, id);
      if (lkCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.guestName;
      TextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all ten children were
      // already found.
      return new ReceiptDialogBinding((ConstraintLayout) rootView, brv, btnOk, btnReceiveAll, jdCode, lkCode, title, ivAvatar, guestName, startTime, endTime);
    }
    // Worked case: if ivAvatar is absent, the first six lookups succeed and id equals
    // R.id.ivAvatar at the break. The message names that id, and guestName, startTime and endTime
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
