/*
 * Provides typed access to the views of a comment row: an avatar, an image, text views and a
 * LinearLayoutCompat under a ConstraintLayout root. Creating the layout through inflate, or
 * binding an existing root, both end in bind, which checks nine children in turn. A returned
 * binding has all nine set; a missing one stops bind with an exception naming its id. Several
 * fields take their view from an id whose name differs from the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.comment_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final XLTextView tvLevel;

  /**
   * Filled from the id tvLikeNum, not from an id named after this field.
   */
  @NonNull
  public final XLTextView tvZanNum;

  @NonNull
  public final XLTextView tvNickName;

  @NonNull
  public final XLTextView tvTime;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  /**
   * Public: it stores the given views as they are, so only bind guarantees they came from the
   * layout.
   */
  public CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView ivCommentImage, @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull XLTextView tvLevel, @NonNull XLTextView tvZanNum, @NonNull XLTextView tvNickName, @NonNull XLTextView tvTime, @NonNull LinearLayoutCompat viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivCommentImage = ivCommentImage;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvZanNum = tvZanNum;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.viewLikeNum = viewLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so any break leaves the first missing id behind for the
    // error message; the checks follow field order.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      // tvContent is found by the id tvContent2.
      id = R.id.tvContent2;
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
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The like count id tvLikeNum feeds the field tvZanNum.
      id = R.id.tvLikeNum;
      XLTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The id is spelled tvNickname with a lower-case n, while the field is tvNickName; the two
      // must not be confused when editing the layout.
      id = R.id.tvNickname;
      XLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      LinearLayoutCompat viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new CommentItemBinding((ConstraintLayout) rootView, avatarView, ivCommentImage, tvContent, tvIp, tvLevel, tvZanNum, tvNickName, tvTime, viewLikeNum);
    }
    // getResourceName yields the full name, for example "<package>:id/tvContent2" when the content
    // view is absent, and the error is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
