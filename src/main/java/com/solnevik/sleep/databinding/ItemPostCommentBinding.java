/*
 * Inflates the item_post_comment layout, or wraps a view tree already inflated from it, and
 * exposes its root and three child views as typed final fields. Both inflate overloads end in
 * bind, so every binding has passed the same lookups. bind checks the like icon, the like
 * animation view and the like count in that order. It throws on the first one missing, so a caller
 * never receives a binding with a null field.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.item_post_comment that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView tvLikeNum;

  private ItemPostCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike, @NonNull SVGAImageView svgLikeView, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.svgLikeView = svgLikeView;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, though the parent still supplies layout params.
    // The add below attaches by hand, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing. For example, if ivLike is found but svgLikeView is not, the message names
    // svgLikeView.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      return new ItemPostCommentBinding((ConstraintLayout) rootView, ivLike, svgLikeView, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
