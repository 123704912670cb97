/*
 * Holds typed references to the views of the comment_item_binding layout: an SVGAvatarView, an
 * ImageView and eight TextViews under a ConstraintLayout root. The private constructor means
 * instances come only from inflate or bind, and inflate always ends in bind. bind looks up the ten
 * children in field order and throws on the first one absent, so every field of a returned binding
 * is set. Nothing is shared between instances; each keeps the views of the one root it was bound
 * to.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.comment_item_binding that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class CommentItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to construct an instance, and every instance holds views that
   * were actually found under a root.
   */
  private CommentItemBinding2(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView ivMore, @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull TextView tvLevel, @NonNull TextView tvNickName, @NonNull TextView tvPostContent, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivMore = ivMore;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvPostContent = tvPostContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is comment_item_binding; attachToRoot stays false so that attaching
    // depends on attachToParent alone, which with a null parent cannot be done.
    View root = inflater.inflate(R.layout.comment_item_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id is stored, so a break hands the failing id to the code after the
    // block; the lookups follow field order and each id matches its field name.
    missingId: {
      // findChildViewById searches under the root only, so an id that sits on the root itself
      // would be reported as missing.
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // This layout uses the id tvContent, while the comment_item layout bound in
      // CommentItemBinding uses tvContent2 for its content text.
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

      // The id here is tvNickName with a capital N, unlike tvNickname in the comment_item layout.
      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root is cast to ConstraintLayout last,
      // so a different root class fails here.
      return new CommentItemBinding2((ConstraintLayout) rootView, avatarView, ivMore, tvComment, tvContent, tvIp, tvLevel, tvNickName, tvPostContent, tvReply, tvTime);
    }
    // The id becomes a full resource name such as "<package>:id/tvReply" and is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
