/*
 * Gives typed access to the eleven descendants of R.layout.activity_community_main plus its
 * ConstraintLayout root. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and hand the root to bind, or call bind themselves on a root they already hold. bind
 * checks each id in turn and builds the object only when all resolve; the public constructor takes
 * the views as given with no lookup. Fields are final, so a binding always points at the views of
 * the one root it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.activity_community_main (the community host, CommunityMainActivity): the
 * root and each child that it uses, found by id in bind, which fails on the first one missing.
 */
public final class ActivityCommunityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields all come from this root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView btnMsgComment;

  /**
   * A custom text view class; findChildViewById is generic, so the cast to XLTextView happens at
   * the assignment in bind and a layout view of another class throws ClassCastException there.
   */
  @NonNull
  public final XLTextView tvCommentNum;

  @NonNull
  public final ImageView btnMsgLike;

  @NonNull
  public final XLTextView tvLikeNum;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView btnPublish;

  @NonNull
  public final ImageView btnMine;

  public ActivityCommunityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView btnMsgComment,
      @NonNull XLTextView tvCommentNum, @NonNull ImageView btnMsgLike,
      @NonNull XLTextView tvLikeNum, @NonNull ViewPager2 viewPager, @NonNull ImageView ivMain,
      @NonNull ImageView btnPublish, @NonNull ImageView btnMine) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.btnMsgComment = btnMsgComment;
    this.tvCommentNum = tvCommentNum;
    this.btnMsgLike = btnMsgLike;
    this.tvLikeNum = tvLikeNum;
    this.viewPager = viewPager;
    this.ivMain = ivMain;
    this.btnPublish = btnPublish;
    this.btnMine = btnMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for it; attaching waits for
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMainBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order of the fields; if the first ten resolve but btnMine does
    // not, id is R.id.btnMine when the break runs and the error names it.
    missingId: {
      id = R.id.topBar;
      // findChildViewById searches the root's descendants, so a match on the root's own id would
      // not count.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.btnMsgComment;
      ImageView btnMsgComment = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgComment == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      XLTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.btnMsgLike;
      ImageView btnMsgLike = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgLike == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      XLTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      ImageView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnMine;
      ImageView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ConstraintLayout,
      // even though every child was found.
      return new ActivityCommunityMainBinding((ConstraintLayout) rootView, topBar, ivBack,
          magicIndicator, btnMsgComment, tvCommentNum, btnMsgLike, tvLikeNum, viewPager, ivMain,
          btnPublish, btnMine);
    }
    // Reached only through a break, so id always holds the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
