/*
 * Holds typed references to a ConstraintLayout root from R.layout.dialog_mw_top_cat: title and
 * description texts, left and right button texts and a VIP image. Both inflate overloads end in
 * bind, which looks up five ids. The constructor also stores the title and description views a
 * second time, under the names title and message.
 */
package com.solnevik.sleep.databinding;

import android.view.View;
import android.view.LayoutInflater;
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
 * The views of R.layout.dialog_mw_top_cat that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogMwTopCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivVip;

  /** The title and the text, under the names the VIP limit dialog reads them by. */
  @NonNull
  public final TextView title;

  /**
   * This is the same view as tvDesc, so text set through either name shows in one place.
   */
  @NonNull
  public final TextView message;

  private DialogMwTopCatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivVip = ivVip;
    // title and message are aliases, not separate views: title == tvTitle and message == tvDesc.
    this.title = tvTitle;
    this.message = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMwTopCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMwTopCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.dialog_mw_top_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMwTopCatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, and id stays on that view. For example, if tvTitle and
    // tvDesc are found but btnLeft is absent, the message names btnLeft.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      // This line is reached only with all five children found. The root must be a
      // ConstraintLayout, or the cast throws.
      return new DialogMwTopCatBinding((ConstraintLayout) rootView, tvTitle, tvDesc, btnLeft, btnRight, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
