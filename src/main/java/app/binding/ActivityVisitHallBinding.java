/*
 * Holds typed references to the views of the activity_visit_hall layout. inflate builds the tree
 * and passes its root to bind. bind finds the twelve required children by id in a fixed order and
 * hands them, with the root cast to ConstraintLayout, to the constructor. The first one missing
 * stops the search with a NullPointerException naming its id. The constructor is public, so an
 * instance can also be built from views found elsewhere, and it checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.MWBottomLineTextView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.dressup.HallView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * The views of R.layout.activity_visit_hall: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityVisitHallBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and never exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout boardContent;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final HallView hallView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final SVGAImageView likeAnim;

  @NonNull
  public final MWTextView tvId;

  @NonNull
  public final MWTextView tvLikeNum;

  @NonNull
  public final MWTextView tvLv;

  @NonNull
  public final MWBottomLineTextView tvNickname;

  /**
   * Assigns each argument to its field as given. bind passes them in the same order as its
   * lookups, so a new view needs a matching parameter, assignment and lookup.
   */
  public ActivityVisitHallBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout boardContent, @NonNull ImageView btnFollow, @NonNull HallView hallView, @NonNull ImageView ivBack, @NonNull ImageView ivLike, @NonNull ImageView ivSwitchRoom, @NonNull SVGAImageView likeAnim, @NonNull MWTextView tvId, @NonNull MWTextView tvLikeNum, @NonNull MWTextView tvLv, @NonNull MWBottomLineTextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.boardContent = boardContent;
    this.btnFollow = btnFollow;
    this.hallView = hallView;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivSwitchRoom = ivSwitchRoom;
    this.likeAnim = likeAnim;
    this.tvId = tvId;
    this.tvLikeNum = tvLikeNum;
    this.tvLv = tvLv;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; passing false keeps the returned view
    // the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_visit_hall, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails at addView
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitHallBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break leaves the block it names the view that
    // was not found.
    int id;
    missingId: {
      // The search stops at the first missing view, so only that one is reported. For example, if
      // hallView and tvLv are both absent, the error names hallView, the fourth lookup.
      id = R.id.avatarView;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException rather than returning null.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.boardContent;
      ConstraintLayout boardContent = ViewBindings.findChildViewById(rootView, id);
      if (boardContent == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.hallView;
      HallView hallView = ViewBindings.findChildViewById(rootView, id);
      if (hallView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.likeAnim;
      SVGAImageView likeAnim = ViewBindings.findChildViewById(rootView, id);
      if (likeAnim == null) {
        break missingId;
      }

      id = R.id.tvId;
      MWTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      MWTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLv;
      MWTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MWBottomLineTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVisitHallBinding((ConstraintLayout) rootView, avatarView, boardContent, btnFollow, hallView, ivBack, ivLike, ivSwitchRoom, likeAnim, tvId, tvLikeNum, tvLv, tvNickname);
    }
    // Turns the failed id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
