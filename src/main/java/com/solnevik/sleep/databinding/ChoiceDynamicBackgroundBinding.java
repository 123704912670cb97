/*
 * Gives typed access to the dynamic background chooser: a bottom bar, a preview container, a use
 * button, a back image and a DiscreteScrollView. inflate builds the layout and hands it to bind.
 * bind looks the five children up in a fixed order and either returns a binding holding them or
 * throws, naming the first id not found.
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
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The views of R.layout.choice_dynamic_background: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChoiceDynamicBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBottom;

  /**
   * Looked up by the id btnPreview.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat;

  /**
   * Looked up by the id btnUse.
   */
  @NonNull
  public final XLTextView textView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by the id recyclerView, so the layout's element with that id must be a
   * DiscreteScrollView.
   */
  @NonNull
  public final DiscreteScrollView discreteScroll;

  /**
   * No checks here; only bind guarantees that each view was found.
   */
  public ChoiceDynamicBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnBottom, @NonNull LinearLayoutCompat layoutCompat, @NonNull XLTextView textView, @NonNull ImageView ivBack, @NonNull DiscreteScrollView discreteScroll) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.layoutCompat = layoutCompat;
    this.textView = textView;
    this.ivBack = ivBack;
    this.discreteScroll = discreteScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDynamicBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDynamicBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.choice_dynamic_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDynamicBackgroundBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing view; for example, it
    // names btnUse if only the use button is absent.
    int id;
    missingId: {
      id = R.id.btnBottom;
      ConstraintLayout btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      LinearLayoutCompat layoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat == null) {
        break missingId;
      }

      id = R.id.btnUse;
      XLTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DiscreteScrollView discreteScroll = ViewBindings.findChildViewById(rootView, id);
      if (discreteScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ChoiceDynamicBackgroundBinding((ConstraintLayout) rootView, btnBottom, layoutCompat, textView, ivBack, discreteScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
