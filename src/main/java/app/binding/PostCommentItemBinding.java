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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.comment.SubCommentView;

/**
 * The views of R.layout.post_comment_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PostCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An SVGAvatarView, so code that sets the avatar goes through that widget rather than a plain
   * ImageView.
   */
  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SubCommentView subComments;

  /**
   * An SVGAImageView from the SVGA player library, held beside ivLike so both the static like icon
   * and its animation can be reached.
   */
  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout viewLikeNum;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private PostCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView ipText, @NonNull ImageView ivCommentImage, @NonNull ImageView ivLike, @NonNull TextView levelText, @NonNull TextView nickname, @NonNull SubCommentView subComments, @NonNull SVGAImageView svgLikeView, @NonNull TextView timeText, @NonNull TextView tvContent, @NonNull TextView tvLikeNum, @NonNull ConstraintLayout viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ipText = ipText;
    this.ivCommentImage = ivCommentImage;
    this.ivLike = ivLike;
    this.levelText = levelText;
    this.nickname = nickname;
    this.subComments = subComments;
    this.svgLikeView = svgLikeView;
    this.timeText = timeText;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.viewLikeNum = viewLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent only provides LayoutParams. A
    // true attachToParent with no parent fails with NullPointerException when addView is called.
    View root = inflater.inflate(R.layout.post_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // After each assignment id names the view being sought. For example, if the first six ids
    // resolve and subComments does not, the break leaves id equal to R.id.subComments, and the
    // exception text ends with that id's resource name.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ipText;
      TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.subComments;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id that is not a SubCommentView throws ClassCastException here rather than returning
      // null.
      SubCommentView subComments = ViewBindings.findChildViewById(rootView, id);
      if (subComments == null) {
        break missingId;
      }

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Arguments follow the lookup order above, which matches the constructor's parameter order;
      // adding a view means inserting it at the same position in both.
      return new PostCommentItemBinding((ConstraintLayout) rootView, avatarView, ipText, ivCommentImage, ivLike, levelText, nickname, subComments, svgLikeView, timeText, tvContent, tvLikeNum, viewLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
