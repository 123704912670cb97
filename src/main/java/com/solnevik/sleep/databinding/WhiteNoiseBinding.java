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
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.TitleBar;

/**
 * The views of R.layout.white_noise that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class WhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView playingTitle;

  @NonNull
  public final XLTextView tabLike;

  @NonNull
  public final XLTextView tabOptional;

  @NonNull
  public final XLTextView tabRecommend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final ConstraintLayout viewPlaying;

  private WhiteNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay, @NonNull ImageView ivTiming, @NonNull ImageView ivVolume, @NonNull ViewPager2 pager, @NonNull TextView playingTitle, @NonNull XLTextView tabLike, @NonNull XLTextView tabOptional, @NonNull XLTextView tabRecommend, @NonNull TitleBar titleBar, @NonNull TextView tvTiming, @NonNull ConstraintLayout viewPlaying) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivTiming = ivTiming;
    this.ivVolume = ivVolume;
    this.pager = pager;
    this.playingTitle = playingTitle;
    this.tabLike = tabLike;
    this.tabOptional = tabOptional;
    this.tabRecommend = tabRecommend;
    this.titleBar = titleBar;
    this.tvTiming = tvTiming;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteNoiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTiming;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playingTitle;
      TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingTitle == null) {
        break missingId;
      }

      id = R.id.tabLike;
      XLTextView tabLike = ViewBindings.findChildViewById(rootView, id);
      if (tabLike == null) {
        break missingId;
      }

      id = R.id.tabOptional;
      XLTextView tabOptional = ViewBindings.findChildViewById(rootView, id);
      if (tabOptional == null) {
        break missingId;
      }

      id = R.id.tabRecommend;
      XLTextView tabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommend == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      ConstraintLayout viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      return new WhiteNoiseBinding((ConstraintLayout) rootView, ivPlay, ivTiming, ivVolume, pager, playingTitle, tabLike, tabOptional, tabRecommend, titleBar, tvTiming, viewPlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
