/*
 * Binds the views of a follow screen: a back ImageView, two XLTextViews and a ViewPager2 under a
 * ConstraintLayout root. Both inflate overloads produce the view and end in bind, which checks the
 * four children and throws on the first one missing. A returned binding therefore has all four
 * fields set and keeps no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.activity_community_follow: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CommunityFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XLTextView tvFollowMe;

  @NonNull
  public final XLTextView tvMyFollow;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Public: this path skips the presence checks in bind, so the views it receives need not come
   * from the layout.
   */
  public CommunityFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull XLTextView tvFollowMe, @NonNull XLTextView tvMyFollow, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvFollowMe = tvFollowMe;
    this.tvMyFollow = tvMyFollow;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without attaching; attaching then
    // depends on attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFollowBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves the first missing id for the error; these
    // ids are snake_case while the fields are camelCase.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_follow_me;
      XLTextView tvFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMe == null) {
        break missingId;
      }

      id = R.id.tv_my_follow;
      XLTextView tvMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollow == null) {
        break missingId;
      }

      // The pager field comes from the id vp_follow.
      id = R.id.vp_follow;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new CommunityFollowBinding((ConstraintLayout) rootView, ivBack, tvFollowMe, tvMyFollow, pager);
    }
    // getResourceName gives the full name, such as "<package>:id/vp_follow", and the failure is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
