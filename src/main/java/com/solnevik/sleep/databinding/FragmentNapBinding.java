/*
 * Inflates or wraps R.layout.fragment_nap and gives typed access to three children, a
 * SuYuanTextView, a NapLayout and a TextView, together with the ConstraintLayout root. bind checks
 * them in order and throws on the first absent id, and the inflate overloads call bind on the new
 * root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.NapLayout;
import com.solnevik.sleep.widgets.SuYuanTextView;

/**
 * The views of R.layout.fragment_nap: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentNapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuYuanTextView btnNap;

  @NonNull
  public final NapLayout napLayout;

  @NonNull
  public final TextView tvCatTips;

  /**
   * Public, so code can build an instance directly from views it already holds. That route skips
   * the id checks in bind, and the non-null guarantee then rests on the caller.
   */
  public FragmentNapBinding(@NonNull ConstraintLayout rootView, @NonNull SuYuanTextView btnNap, @NonNull NapLayout napLayout, @NonNull TextView tvCatTips) {
    this.rootView = rootView;
    this.btnNap = btnNap;
    this.napLayout = napLayout;
    this.tvCatTips = tvCatTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflated root the returned view that bind receives. The
    // optional attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case resource ids btn_nap, nap_layout and tv_cat_tips map to the camelCase
      // fields. A failure message shows the id's resource name, not the field name.
      id = R.id.btn_nap;
      SuYuanTextView btnNap = ViewBindings.findChildViewById(rootView, id);
      if (btnNap == null) {
        break missingId;
      }

      id = R.id.nap_layout;
      NapLayout napLayout = ViewBindings.findChildViewById(rootView, id);
      if (napLayout == null) {
        break missingId;
      }

      id = R.id.tv_cat_tips;
      TextView tvCatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTips == null) {
        break missingId;
      }

      return new FragmentNapBinding((ConstraintLayout) rootView, btnNap, napLayout, tvCatTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
