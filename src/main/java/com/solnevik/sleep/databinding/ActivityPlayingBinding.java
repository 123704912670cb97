/*
 * Binds the activity_playing layout to seventeen typed views under a ConstraintLayout root,
 * including three RecyclerViews, several image controls and texts, and three entries typed as
 * plain View. Creation runs from inflate to bind to the private constructor, and bind searches the
 * ids in field order, aborting on a miss. Because the result holds only views whose lookups
 * succeeded, callers can use any field without a null check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.activity_playing that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class ActivityPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this id passes bind, and callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View actionBar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPlayState;

  @NonNull
  public final ImageView btnTimer;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivVip;

  /**
   * playUsersWrapper and timerTextWrapper are also plain View, with the same loose type check.
   */
  @NonNull
  public final View playUsersWrapper;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvPlayUsers;

  @NonNull
  public final View timerTextWrapper;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, and bind is its only caller, so every field here comes from a successful lookup.
   */
  private ActivityPlayingBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBar, @NonNull ImageView btnClose, @NonNull ImageView btnPlayState, @NonNull ImageView btnTimer, @NonNull ImageView btnVolume, @NonNull ImageView ivBackground, @NonNull ImageView ivLikeState, @NonNull ImageView ivVip, @NonNull View playUsersWrapper, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDetails, @NonNull RecyclerView rvPlayUsers, @NonNull View timerTextWrapper, @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPlayCount, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnClose = btnClose;
    this.btnPlayState = btnPlayState;
    this.btnTimer = btnTimer;
    this.btnVolume = btnVolume;
    this.ivBackground = ivBackground;
    this.ivLikeState = ivLikeState;
    this.ivVip = ivVip;
    this.playUsersWrapper = playUsersWrapper;
    this.rvCategory = rvCategory;
    this.rvDetails = rvDetails;
    this.rvPlayUsers = rvPlayUsers;
    this.timerTextWrapper = timerTextWrapper;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, which bind expects, while
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_playing, parent, false);
    if (attachToParent) {
      // Runs only on request, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each search so that a later break can report it.
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPlayState;
      ImageView btnPlayState = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayState == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      ImageView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivLikeState;
      ImageView ivLikeState = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeState == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.playUsersWrapper;
      View playUsersWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playUsersWrapper == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      // rvCategory, rvDetails and rvPlayUsers are found by id only; their adapters and layout
      // managers are not set here.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.rvPlayUsers;
      RecyclerView rvPlayUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayUsers == null) {
        break missingId;
      }

      id = R.id.timerTextWrapper;
      View timerTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timerTextWrapper == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      // Last lookup: once tvTimer is found, all seventeen views are non-null and construction can
      // proceed.
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child id has been found.
      return new ActivityPlayingBinding((ConstraintLayout) rootView, actionBar, btnClose, btnPlayState, btnTimer, btnVolume, ivBackground, ivLikeState, ivVip, playUsersWrapper, rvCategory, rvDetails, rvPlayUsers, timerTextWrapper, tvContent, tvName, tvPlayCount, tvTimer);
    }
    // Reached only through a break. For example, a layout missing btnVolume reports btnVolume, and
    // the four views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
