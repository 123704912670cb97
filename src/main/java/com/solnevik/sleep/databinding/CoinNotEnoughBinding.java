/*
 * Gives typed access to the not-enough-coins dialog: a left text button, a right button container,
 * a content text and a title. inflate creates the layout and hands it to bind. bind checks the
 * four children by id in order and returns a binding only if each is found, throwing on the first
 * absent one.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * The views of R.layout.dialog_coin_not_enough: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CoinNotEnoughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnLeft;

  @NonNull
  public final LinearLayoutCompat btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Stores the views without checks; only bind guarantees they exist.
   */
  public CoinNotEnoughBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnLeft, @NonNull LinearLayoutCompat btnRight, @NonNull TextView tvContent, @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent alone decides it; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coin_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinNotEnoughBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.btn_left;
      MWTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      LinearLayoutCompat btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast requires a ConstraintLayout root or
      // throws ClassCastException.
      return new CoinNotEnoughBinding((ConstraintLayout) rootView, btnLeft, btnRight, tvContent, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
