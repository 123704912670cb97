/*
 * Inflates or wraps R.layout.fragment_recommend and exposes its ConstraintLayout root together
 * with a nested ConstraintLayout, a WhiteNoiseIndicator and a DiscreteScrollView from the
 * discretescrollview library. Construction is private and goes through bind, which confirms all
 * three ids are present before building the object. The inflate overloads inflate first and then
 * call bind.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.WhiteNoiseIndicator;

/**
 * The views of R.layout.fragment_recommend that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id beneath the root, separate from rootView. getRoot returns the
   * outer one, not this one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WhiteNoiseIndicator indicator;

  @NonNull
  public final DiscreteScrollView scrollView;

  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull WhiteNoiseIndicator indicator, @NonNull DiscreteScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not the parent, which is what bind
    // expects. Attaching is then optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Tracks the id being tested so the thrown message can name it. Lookups run container,
    // indicator, scrollView, so that order decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      WhiteNoiseIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      DiscreteScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((ConstraintLayout) rootView, container, indicator, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
