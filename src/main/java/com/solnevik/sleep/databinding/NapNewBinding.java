/*
 * Inflates the nap_new layout, or wraps a view tree already inflated from it, and exposes the root
 * and seven child views as typed final fields, among them a ViewPager2 and two nested
 * ConstraintLayouts. Both inflate overloads end in bind, which searches the seven ids in a fixed
 * order and throws for the first one missing. The constructor is public and does no lookups, so a
 * binding made through it rather than bind holds exactly the views its caller passes.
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
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.nap_new that the callers use, found by id in bind, which fails on the first one missing.
 */
public final class NapNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFreeNap;

  @NonNull
  public final ImageView ivTimingNap;

  @NonNull
  public final TextView tvNewNapName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested ConstraintLayout found by id, separate from rootView though of the same class;
   * viewFreeNap below is the same kind of child.
   */
  @NonNull
  public final ConstraintLayout viewTimingNap;

  @NonNull
  public final ConstraintLayout viewFreeNap;

  /**
   * ivFreeNap, ivTimingNap and ivBack are all ImageView, and viewTimingNap and viewFreeNap are
   * both ConstraintLayout, so swapping two of them still compiles. bind passes them in declaration
   * order.
   */
  public NapNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFreeNap, @NonNull ImageView ivTimingNap, @NonNull TextView tvNewNapName, @NonNull ViewPager2 viewPager, @NonNull ImageView ivBack, @NonNull ConstraintLayout viewTimingNap, @NonNull ConstraintLayout viewFreeNap) {
    this.rootView = rootView;
    this.ivFreeNap = ivFreeNap;
    this.ivTimingNap = ivTimingNap;
    this.tvNewNapName = tvNewNapName;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.viewTimingNap = viewTimingNap;
    this.viewFreeNap = viewFreeNap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true is handled by the add below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.nap_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NapNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFreeNap;
      ImageView ivFreeNap = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeNap == null) {
        break missingId;
      }

      id = R.id.ivTimingNap;
      ImageView ivTimingNap = ViewBindings.findChildViewById(rootView, id);
      if (ivTimingNap == null) {
        break missingId;
      }

      id = R.id.tvNewNapName;
      TextView tvNewNapName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNapName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewTimingNap;
      ConstraintLayout viewTimingNap = ViewBindings.findChildViewById(rootView, id);
      if (viewTimingNap == null) {
        break missingId;
      }

      id = R.id.viewFreeNap;
      ConstraintLayout viewFreeNap = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeNap == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast needs the layout root itself to be
      // a ConstraintLayout.
      return new NapNewBinding((ConstraintLayout) rootView, ivFreeNap, ivTimingNap, tvNewNapName, viewPager, ivBack, viewTimingNap, viewFreeNap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
