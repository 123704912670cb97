/*
 * Binds share_report to typed fields: one back image, a DiscreteScrollView, and five
 * LinearLayoutCompat rows. inflate inflates the layout and passes the root to bind. bind finds the
 * seven children in a fixed order and hands them to the public constructor. A missing child stops
 * binding with a NullPointerException naming its id, and getRoot returns the same root that bind
 * received.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The views of R.layout.share_report: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ShareReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final LinearLayoutCompat viewQQ;

  @NonNull
  public final LinearLayoutCompat viewQQZone;

  @NonNull
  public final LinearLayoutCompat viewSaveImg;

  @NonNull
  public final LinearLayoutCompat viewWechat;

  @NonNull
  public final LinearLayoutCompat viewWxCircle;

  /**
   * Public, so callers may build a binding from views they hold, without the presence checks in
   * bind.
   */
  public ShareReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull DiscreteScrollView recyclerView, @NonNull LinearLayoutCompat viewQQ, @NonNull LinearLayoutCompat viewQQZone, @NonNull LinearLayoutCompat viewSaveImg, @NonNull LinearLayoutCompat viewWechat, @NonNull LinearLayoutCompat viewWxCircle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.viewQQ = viewQQ;
    this.viewQQZone = viewQQZone;
    this.viewSaveImg = viewSaveImg;
    this.viewWechat = viewWechat;
    this.viewWxCircle = viewWxCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here, and attaching is done by hand so that bind sees
    // the layout root.
    View root = inflater.inflate(R.layout.share_report, parent, false);
    // A null parent with attachToParent true throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either keeps its view or breaks here. Only the final return avoids the throw, so
    // id after the block is always the view that was not found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The field is named recyclerView but holds a DiscreteScrollView. A view of another class
      // under R.id.recyclerView throws ClassCastException on this assignment.
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      // Each of the five rows is typed LinearLayoutCompat. A plain LinearLayout with this id would
      // fail on assignment, not with the missing-view message.
      LinearLayoutCompat viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewQQZone;
      LinearLayoutCompat viewQQZone = ViewBindings.findChildViewById(rootView, id);
      if (viewQQZone == null) {
        break missingId;
      }

      id = R.id.viewSaveImg;
      LinearLayoutCompat viewSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveImg == null) {
        break missingId;
      }

      id = R.id.viewWechat;
      LinearLayoutCompat viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      id = R.id.viewWxCircle;
      LinearLayoutCompat viewWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewWxCircle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ShareReportBinding((ConstraintLayout) rootView, ivBack, recyclerView, viewQQ, viewQQZone, viewSaveImg, viewWechat, viewWxCircle);
    }
    // Worked case: with viewSaveImg absent, the first four lookups succeed, id equals
    // R.id.viewSaveImg at the break, and viewWechat and viewWxCircle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
