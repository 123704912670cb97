/*
 * Gives typed access to a rank_fragment tree: mineAvatarView, tvMineName, tvMineNum, a
 * DslTabLayout, a tips text and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * fetches the six children in order and throws on the first id that yields no view, naming that id
 * by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.rank_fragment: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class RankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView mineAvatarView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Found under R.id.selectedCountText, not under an id matching the field name.
   */
  @NonNull
  public final XLTextView tvTips;

  @NonNull
  public final XLTextView tvMineName;

  @NonNull
  public final XLTextView tvMineNum;

  /**
   * Found under R.id.pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public, so callers may build one from existing views; no argument is null-checked here.
   */
  public RankFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView mineAvatarView, @NonNull DslTabLayout tabLayout, @NonNull XLTextView tvTips, @NonNull XLTextView tvMineName, @NonNull XLTextView tvMineNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mineAvatarView = mineAvatarView;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
    this.tvMineName = tvMineName;
    this.tvMineNum = tvMineNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, and parent only lends LayoutParams.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any failed lookup jumps past the return to the throw, with id
    // holding the id just tried. Example: if tabLayout is absent, id is R.id.tabLayout and the
    // message ends with id/tabLayout.
    missingId: {
      id = R.id.mineAvatarView;
      SVGAvatarView mineAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.selectedCountText;
      XLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      XLTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMineNum;
      XLTextView tvMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNum == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all six lookups have succeeded.
      return new RankFragmentBinding((ConstraintLayout) rootView, mineAvatarView, tabLayout, tvTips, tvMineName, tvMineNum, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
