/*
 * Binds the activity_white_noise layout to typed fields. inflate reads the layout and passes the
 * root to bind. bind finds each named child by id in declaration order and builds the object
 * through the private constructor. It throws with the resource name of the first id it cannot
 * find, and it throws ClassCastException when a view or the root has a different type than its
 * field.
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
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Every field is final and set once in the constructor, so the binding keeps the views from bind
 * time and does no further lookups.
 */
public final class ActivityWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView indicatorOptional;

  @NonNull
  public final MWTextView indicatorRecommend;

  @NonNull
  public final ImageView ivChangeVolume;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final ImageView ivVolume;

  /**
   * pager and viewPager are two separate ViewPager2 fields with their own ids, so each has its own
   * adapter and position.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * playingTitle is a plain TextView and tvPlayingTitle is an MWTextView; they are distinct views
   * bound to different ids.
   */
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
  public final MWTextView tvPlayingTitle;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPlaying;

  /**
   * Called only from bind once every lookup has returned a view. Parameters such as the three
   * XLTextView tabs share a type, so a swap in the call would compile but misassign them.
   */
  private ActivityWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView indicatorOptional, @NonNull MWTextView indicatorRecommend,
      @NonNull ImageView ivChangeVolume, @NonNull ImageView ivPlay, @NonNull ImageView ivTiming,
      @NonNull ImageView ivVolume, @NonNull ViewPager2 pager, @NonNull TextView playingTitle,
      @NonNull XLTextView tabLike, @NonNull XLTextView tabOptional,
      @NonNull XLTextView tabRecommend, @NonNull TitleBar titleBar,
      @NonNull MWTextView tvPlayingTitle, @NonNull TextView tvTiming, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPlaying) {
    this.rootView = rootView;
    this.indicatorOptional = indicatorOptional;
    this.indicatorRecommend = indicatorRecommend;
    this.ivChangeVolume = ivChangeVolume;
    this.ivPlay = ivPlay;
    this.ivTiming = ivTiming;
    this.ivVolume = ivVolume;
    this.pager = pager;
    this.playingTitle = playingTitle;
    this.tabLike = tabLike;
    this.tabOptional = tabOptional;
    this.tabRecommend = tabRecommend;
    this.titleBar = titleBar;
    this.tvPlayingTitle = tvPlayingTitle;
    this.tvTiming = tvTiming;
    this.viewPager = viewPager;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root that bind cast from its argument; every bound field is a view found under it.
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the LayoutParams type; attachToRoot is false so that adding happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_white_noise, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every id resolves to a view of the declared type under rootView.
   */
  @NonNull
  public static ActivityWhiteNoiseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Reaching the code after this block requires a break, which leaves id at the lookup that
    // failed; for example, an absent R.id.tabLike stops the search after eight successful lookups
    // and is the id reported.
    missingId: {
      id = R.id.indicatorOptional;
      MWTextView indicatorOptional = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOptional == null) {
        break missingId;
      }

      id = R.id.indicatorRecommend;
      MWTextView indicatorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommend == null) {
        break missingId;
      }

      id = R.id.ivChangeVolume;
      ImageView ivChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVolume == null) {
        break missingId;
      }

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
      // The result is cast to ViewPager2 on assignment, so a different widget with this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.tvPlayingTitle;
      MWTextView tvPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTitle == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      ConstraintLayout viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a non-ConstraintLayout root
      // still gets through every lookup before it fails.
      return new ActivityWhiteNoiseBinding((ConstraintLayout) rootView, indicatorOptional,
          indicatorRecommend, ivChangeVolume, ivPlay, ivTiming, ivVolume, pager, playingTitle,
          tabLike, tabOptional, tabRecommend, titleBar, tvPlayingTitle, tvTiming, viewPager,
          viewPlaying);
    }
    // getResourceName gives the package:type/entry name of the missing id, which names the view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so any caller of inflate or bind may see it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
