/*
 * Holds typed references to a ConstraintLayout root from R.layout.dialog_currency_hint: a
 * BuildingRecyclerView list, a close image, a description text and an XLTextView title. The
 * inflate overloads pass the tree to bind. bind looks each child up by id and builds the instance
 * only when all four exist.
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
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.dialog_currency_hint: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DialogCurrencyHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * The constructor is public, so a binding can also be built from views found elsewhere. On that
   * path, bind's lookups and the root cast do not run.
   */
  public DialogCurrencyHintBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. The root is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_currency_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyHintBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, a missing iv_close after brv was found
    // gives a message naming iv_close.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // In this layout, field names and ids differ: tvDesc is found under tv_hint_desc, ivClose
      // under iv_close and tvTitle under tv_title. Renaming an id in the layout needs the matching
      // change here.
      id = R.id.tv_hint_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogCurrencyHintBinding((ConstraintLayout) rootView, brv, ivClose, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
