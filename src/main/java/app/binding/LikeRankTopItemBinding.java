/*
 * Binds R.layout.like_rank_top_item, whose ConstraintLayout root holds three parallel groups of
 * views with suffixes 1 to 3. Each group is an SVGAvatarView, an ImageView, a name TextView, a num
 * TextView and a ConstraintLayout container. inflate builds the tree detached, attaches it if
 * asked, and passes the root to bind. bind looks up all fifteen children by id, grouped by kind
 * rather than by suffix, and throws at the first absent one. The private constructor means a
 * binding exists only when every view was found.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.like_rank_top_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class LikeRankTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatarView fields use the fully qualified SVGAvatarView type, since that class is not
   * imported here.
   */
  @NonNull
  public final com.solnevik.sleep.widgets.SVGAvatarView avatarView1;

  @NonNull
  public final com.solnevik.sleep.widgets.SVGAvatarView avatarView2;

  @NonNull
  public final com.solnevik.sleep.widgets.SVGAvatarView avatarView3;

  /**
   * ivTop1 to ivTop3 are plain ImageViews, matched by suffix to the other groups.
   */
  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  /**
   * nameText and numText fields are declared as android.widget.TextView, so any TextView subclass
   * in the layout fits.
   */
  @NonNull
  public final android.widget.TextView nameText1;

  @NonNull
  public final android.widget.TextView nameText2;

  @NonNull
  public final android.widget.TextView nameText3;

  @NonNull
  public final android.widget.TextView numText1;

  @NonNull
  public final android.widget.TextView numText2;

  @NonNull
  public final android.widget.TextView numText3;

  /**
   * viewNo1 to viewNo3 are ConstraintLayouts inside the root, one per suffix.
   */
  @NonNull
  public final ConstraintLayout viewNo1;

  @NonNull
  public final ConstraintLayout viewNo2;

  @NonNull
  public final ConstraintLayout viewNo3;

  /**
   * Private, so only bind creates instances. The argument order must stay in step with the call in
   * bind, as all fifteen child views have only a few distinct types and a swap would still
   * compile.
   */
  private LikeRankTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull com.solnevik.sleep.widgets.SVGAvatarView avatarView1, @NonNull com.solnevik.sleep.widgets.SVGAvatarView avatarView2, @NonNull com.solnevik.sleep.widgets.SVGAvatarView avatarView3, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTop3, @NonNull android.widget.TextView nameText1, @NonNull android.widget.TextView nameText2, @NonNull android.widget.TextView nameText3, @NonNull android.widget.TextView numText1, @NonNull android.widget.TextView numText2, @NonNull android.widget.TextView numText3, @NonNull ConstraintLayout viewNo1, @NonNull ConstraintLayout viewNo2, @NonNull ConstraintLayout viewNo3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.nameText1 = nameText1;
    this.nameText2 = nameText2;
    this.nameText3 = nameText3;
    this.numText1 = numText1;
    this.numText2 = numText2;
    this.numText3 = numText3;
    this.viewNo1 = viewNo1;
    this.viewNo2 = viewNo2;
    this.viewNo3 = viewNo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeRankTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeRankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.like_rank_top_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeRankTopItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go by kind: avatars 1 to 3, then ivTop 1 to 3, nameText, numText, and viewNo
    // last. This fixed order decides which id is reported. For example, if viewNo2 is missing,
    // thirteen lookups succeed first, the fourteenth breaks, and id holds R.id.viewNo2.
    missingId: {
      // id is overwritten before each search, so after any break it names exactly the failed
      // lookup.
      id = R.id.avatarView1;
      com.solnevik.sleep.widgets.SVGAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      com.solnevik.sleep.widgets.SVGAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatarView3;
      com.solnevik.sleep.widgets.SVGAvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.ivTop1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.ivTop2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ivTop3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.nameText1;
      android.widget.TextView nameText1 = ViewBindings.findChildViewById(rootView, id);
      if (nameText1 == null) {
        break missingId;
      }

      id = R.id.nameText2;
      android.widget.TextView nameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.nameText3;
      android.widget.TextView nameText3 = ViewBindings.findChildViewById(rootView, id);
      if (nameText3 == null) {
        break missingId;
      }

      id = R.id.numText1;
      android.widget.TextView numText1 = ViewBindings.findChildViewById(rootView, id);
      if (numText1 == null) {
        break missingId;
      }

      id = R.id.numText2;
      android.widget.TextView numText2 = ViewBindings.findChildViewById(rootView, id);
      if (numText2 == null) {
        break missingId;
      }

      id = R.id.numText3;
      android.widget.TextView numText3 = ViewBindings.findChildViewById(rootView, id);
      if (numText3 == null) {
        break missingId;
      }

      // The containers are checked last, so a missing container is reported only when all twelve
      // other views exist.
      id = R.id.viewNo1;
      ConstraintLayout viewNo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo1 == null) {
        break missingId;
      }

      id = R.id.viewNo2;
      ConstraintLayout viewNo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo2 == null) {
        break missingId;
      }

      id = R.id.viewNo3;
      ConstraintLayout viewNo3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo3 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast throws if the layout root is
      // not a ConstraintLayout.
      return new LikeRankTopItemBinding((ConstraintLayout) rootView, avatarView1, avatarView2, avatarView3, ivTop1, ivTop2, ivTop3, nameText1, nameText2, nameText3, numText1, numText2, numText3, viewNo1, viewNo2, viewNo3);
    }
    // Reports the one id held at the break, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
