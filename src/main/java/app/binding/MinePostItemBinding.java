/*
 * Wraps an inflated mine_post_item layout as typed references to the like icon and its SVGA view,
 * time and visibility texts, the more button, content, nine-grid images, audio row and count
 * texts. inflate builds the tree and passes the root to bind. bind requires every id in a fixed
 * order and constructs the binding only once all are found, so each field of a binding from bind
 * is set. The first missing id aborts with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import me.simple.view.NineGridView;

/**
 * The views of R.layout.mine_post_item (a post on a user's community homepage, MinePostItemBinder), found by id in bind, which fails on the first one missing.
 */
public final class MinePostItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Held as SVGAImageView, so the view under svgLikeView must be that class or bind fails with
   * ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisible;

  /**
   * An ImageView despite the btn prefix, and the layout must match that type.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView tvContent;

  /**
   * The NineGridView type must also match the layout's view under this id, for the same reason as
   * svgLikeView.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final ConstraintLayout viewLikeNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Public, so callers can build a binding from views they already hold; nothing here checks that
   * they came from this layout.
   */
  public MinePostItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull SVGAImageView svgLikeView, @NonNull TextView tvTime, @NonNull TextView tvVisible, @NonNull ImageView btnMore, @NonNull TextView tvContent, @NonNull NineGridView nineGridView, @NonNull ConstraintLayout audioLayout, @NonNull TextView tvSeconds, @NonNull ConstraintLayout viewLikeNum, @NonNull TextView tvLikeNum, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.svgLikeView = svgLikeView;
    this.tvTime = tvTime;
    this.tvVisible = tvVisible;
    this.btnMore = btnMore;
    this.tvContent = tvContent;
    this.nineGridView = nineGridView;
    this.audioLayout = audioLayout;
    this.tvSeconds = tvSeconds;
    this.viewLikeNum = viewLikeNum;
    this.tvLikeNum = tvLikeNum;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached so the call returns the item root, not the parent. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePostItemBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out past the return, keeping the missing id in id for the message. Full
    // success returns from inside the block.
    missingId: {
      // Ids are tried in this order and the first miss ends the search, so with tvSeconds and
      // tvCommentNum both absent, only tvSeconds is reported.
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

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVisible;
      TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      // audioLayout and tvSeconds are required like every other view, so the layout must include
      // them even for a post that shows no audio.
      id = R.id.audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      ConstraintLayout viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; findChildViewById looks only
      // below it.
      return new MinePostItemBinding((ConstraintLayout) rootView, ivLike, ivPlay, svgLikeView, tvTime, tvVisible, btnMore, tvContent, nineGridView, audioLayout, tvSeconds, viewLikeNum, tvLikeNum, tvCommentNum);
    }
    // getResourceName gives the package:type/entry form. For example, a missing nineGridView
    // yields a message ending in id/nineGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
