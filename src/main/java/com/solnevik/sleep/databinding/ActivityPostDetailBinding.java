/*
 * Binds the activity_post_detail layout to thirty-seven typed views under a ConstraintLayout root.
 * These range from an AppBarLayout, a SmartRefreshLayout and a RecyclerView to comment input,
 * like, avatar and audio views. bind searches them in the order the fields are declared and throws
 * a NullPointerException naming the id it could not find, and both inflate overloads finish in
 * bind. The constructor is public, so an instance can also be built directly from views the caller
 * supplies, without those lookups. Every view is required, so a tree lacking any one of them
 * cannot be bound.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import me.simple.view.NineGridView;

/**
 * The views of R.layout.activity_post_detail (PostDetailActivity and its helpers), found by id in bind, which fails on the first one missing.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addImageView;

  /**
   * AppBarLayout comes from the Material Components library, and like every field it must resolve
   * under the root or bind throws.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout audioLayout;

  /**
   * SVGAvatarView is an app widget; this field and toolbarAvatarView are two separate ids, and
   * both are required.
   */
  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView btnChoiceImg;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnSendComment;

  /**
   * Declared as ConstraintLayout, so bind casts whatever view carries this id to that class.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout is a third-party refresh container, and bind only finds it without
   * attaching any listener.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView toolbarFollow;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final ConstraintLayout viewLikeNum;

  /**
   * From here on the fields leave alphabetical order. bind still looks them up in this declared
   * order, and that order decides which id a failure reports.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final SVGAvatarView toolbarAvatarView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvToolbarNickName;

  /**
   * tvLevel, tvTime, tvIp and tvContent are plain TextViews; bind checks only their presence and
   * class, never their text.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAudioDuration;

  /**
   * NineGridView comes from an external library and is matched by id and checked by class like the
   * rest.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout viewPostTag;

  @NonNull
  public final TextView tvPostTag;

  @NonNull
  public final TextView tvViewsNum;

  /**
   * bind only locates this SVGAImageView; nothing here loads or starts an animation.
   */
  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Public, with thirty-eight parameters in a fixed order. Nothing checks them, so passing two
   * TextViews in swapped slots still compiles and silently binds the wrong views.
   */
  public ActivityPostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addImageView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout audioLayout, @NonNull SVGAvatarView avatarView, @NonNull TextView btnChoiceImg, @NonNull ImageView btnFollow, @NonNull TextView btnMenu, @NonNull TextView btnSendComment, @NonNull ConstraintLayout coordinatorLayout, @NonNull EditText etComment, @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivAddImage, @NonNull ImageView ivBack, @NonNull ImageView ivDelImg, @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView toolbarFollow, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull ConstraintLayout viewLikeNum, @NonNull ConstraintLayout bottomBar, @NonNull SVGAvatarView toolbarAvatarView, @NonNull TextView tvNickName, @NonNull TextView tvToolbarNickName, @NonNull TextView tvLevel, @NonNull TextView tvTime, @NonNull TextView tvIp, @NonNull TextView tvContent, @NonNull TextView tvAudioDuration, @NonNull NineGridView nineGridView, @NonNull ConstraintLayout viewPostTag, @NonNull TextView tvPostTag, @NonNull TextView tvViewsNum, @NonNull SVGAImageView svgLikeView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.appBar = appBar;
    this.audioLayout = audioLayout;
    this.avatarView = avatarView;
    this.btnChoiceImg = btnChoiceImg;
    this.btnFollow = btnFollow;
    this.btnMenu = btnMenu;
    this.btnSendComment = btnSendComment;
    this.coordinatorLayout = coordinatorLayout;
    this.etComment = etComment;
    this.headerLayout = headerLayout;
    this.ivAddImage = ivAddImage;
    this.ivBack = ivBack;
    this.ivDelImg = ivDelImg;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarFollow = toolbarFollow;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.viewLikeNum = viewLikeNum;
    this.bottomBar = bottomBar;
    this.toolbarAvatarView = toolbarAvatarView;
    this.tvNickName = tvNickName;
    this.tvToolbarNickName = tvToolbarNickName;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvIp = tvIp;
    this.tvContent = tvContent;
    this.tvAudioDuration = tvAudioDuration;
    this.nineGridView = nineGridView;
    this.viewPostTag = viewPostTag;
    this.tvPostTag = tvPostTag;
    this.tvViewsNum = tvViewsNum;
    this.svgLikeView = svgLikeView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's root, not parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves id at the view that failed.
      id = R.id.addImageView;
      ConstraintLayout addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.appBar;
      // The variable's type fixes the expected class, so a view under appBar that is not an
      // AppBarLayout throws ClassCastException here rather than the missing-id error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnChoiceImg;
      TextView btnChoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceImg == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      TextView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.etComment;
      // etComment must be an EditText or a subclass; a plain TextView under this id would fail the
      // implied cast.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelImg;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarFollow;
      TextView toolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollow == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      ConstraintLayout viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      // bottomBar is the first id out of alphabetical order. A layout missing both bottomBar and
      // tvLikeNum reports tvLikeNum, because it is looked up earlier.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.toolbarAvatarView;
      SVGAvatarView toolbarAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatarView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvToolbarNickName;
      TextView tvToolbarNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarNickName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.viewPostTag;
      ConstraintLayout viewPostTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPostTag == null) {
        break missingId;
      }

      id = R.id.tvPostTag;
      TextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      id = R.id.tvViewsNum;
      TextView tvViewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsNum == null) {
        break missingId;
      }

      // svgLikeView is the thirty-sixth lookup; if it is missing, the thirty-five views found
      // before it are dropped when the exception is thrown.
      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      // contentLayout is checked last, so it is reported only when every other id is present.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // All thirty-seven lookups have passed, so the root cast is the final step that can fail.
      return new ActivityPostDetailBinding((ConstraintLayout) rootView, addImageView, appBar, audioLayout, avatarView, btnChoiceImg, btnFollow, btnMenu, btnSendComment, coordinatorLayout, etComment, headerLayout, ivAddImage, ivBack, ivDelImg, ivLike, ivPlay, recyclerView, refreshLayout, toolbarFollow, tvCommentNum, tvLikeNum, viewLikeNum, bottomBar, toolbarAvatarView, tvNickName, tvToolbarNickName, tvLevel, tvTime, tvIp, tvContent, tvAudioDuration, nineGridView, viewPostTag, tvPostTag, tvViewsNum, svgLikeView, contentLayout);
    }
    // Only a break reaches here. getResourceName gives the package:type/entry name of the failed
    // id, so the message reads as a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
