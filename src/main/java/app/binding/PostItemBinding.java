/*
 * Inflates or wraps one post_item view tree and exposes twenty children: author, content, media
 * grid, audio controls, counters and tag. The inflate overloads create the tree and forward its
 * root to bind. bind resolves each id in alphabetical order and throws on the first missing one,
 * naming its resource. Otherwise it passes all of them, with the root cast to ConstraintLayout, to
 * the private constructor. Fields are final and assigned once, so a binding always refers to the
 * same views as the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.simple.view.NineGridView;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.post_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root; ivPlay and tvSeconds are separate fields, so callers
   * reach them directly rather than through this group.
   */
  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * Typed by the view class, not the name: btnFollow is an ImageView and btnMenu a TextView, and
   * code calling button-like methods must work with these types.
   */
  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A NineGridView from the me.simple.view package; bind demands it is present even if a post
   * shows no images.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPostTag;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewsNum;

  @NonNull
  public final ConstraintLayout viewLikeNum;

  @NonNull
  public final ConstraintLayout viewPostTag;

  /**
   * Private, so every instance passes through bind and its null checks. The twenty-one parameters
   * are positional and must keep the order bind uses.
   */
  private PostItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout audioLayout, @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow, @NonNull TextView btnMenu, @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull NineGridView nineGridView, @NonNull SVGAImageView svgLikeView, @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull TextView tvLevel, @NonNull TextView tvLikeNum, @NonNull TextView tvNickName, @NonNull TextView tvPostTag, @NonNull TextView tvSeconds, @NonNull TextView tvTime, @NonNull TextView tvViewsNum, @NonNull ConstraintLayout viewLikeNum, @NonNull ConstraintLayout viewPostTag) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.avatarView = avatarView;
    this.btnFollow = btnFollow;
    this.btnMenu = btnMenu;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.nineGridView = nineGridView;
    this.svgLikeView = svgLikeView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvNickName = tvNickName;
    this.tvPostTag = tvPostTag;
    this.tvSeconds = tvSeconds;
    this.tvTime = tvTime;
    this.tvViewsNum = tvViewsNum;
    this.viewLikeNum = viewLikeNum;
    this.viewPostTag = viewPostTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent contributes only LayoutParams, and
    // addView below attaches the root when requested. Requesting attachment with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits by break as soon as one lookup is null, leaving id on that lookup.
    // For example, if the first seven views resolve and svgLikeView does not, the message names
    // R.id.svgLikeView, and no later id is checked.
    missingId: {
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

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      // A view under this id of any class other than TextView makes the generic lookup's cast
      // throw ClassCastException here.
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPostTag;
      TextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewsNum;
      TextView tvViewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsNum == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      ConstraintLayout viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      id = R.id.viewPostTag;
      ConstraintLayout viewPostTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPostTag == null) {
        break missingId;
      }

      // The root cast is the last check. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException even when all twenty children exist.
      return new PostItemBinding((ConstraintLayout) rootView, audioLayout, avatarView, btnFollow, btnMenu, ivLike, ivPlay, nineGridView, svgLikeView, tvCommentNum, tvContent, tvIp, tvLevel, tvLikeNum, tvNickName, tvPostTag, tvSeconds, tvTime, tvViewsNum, viewLikeNum, viewPostTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
