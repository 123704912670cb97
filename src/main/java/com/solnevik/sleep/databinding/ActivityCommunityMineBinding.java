/*
 * Binds the community profile page's layout: a ConstraintLayout root with twenty-three children.
 * Among them are the avatar, the follow, edit and inn buttons, the level, likes, visitor, IP and
 * join texts, the two follow counters with their labels and containers, a medal strip, and a
 * MagicIndicator with a ViewPager2. inflate builds the layout and hands the root to bind, which
 * looks up every child in a fixed order and passes them, with the root, to the constructor, which
 * only stores them. Several fields are found by ids whose names differ from theirs.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.activity_community_mine: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityCommunityMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final XLTextView btnEditProfile;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final XLTextView btnGoHostel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Found by R.id.otherMedalsView, not by an id named after this field.
   */
  @NonNull
  public final OtherMedalsView medalsView;

  @NonNull
  public final XLTextView tvFollowMeLabel;

  @NonNull
  public final XLTextView tvMyFollowLabel;

  /**
   * Found by R.id.container2; this is a ConstraintLayout inside the root, not the root itself,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvFollowMeNum;

  @NonNull
  public final XLTextView tvIp;

  @NonNull
  public final XLTextView tvLevel;

  /**
   * Found by R.id.tvLikeNum.
   */
  @NonNull
  public final XLTextView tvZanNum;

  @NonNull
  public final XLTextView tvMyFollowNum;

  @NonNull
  public final XLTextView tvNickname;

  /**
   * Found by R.id.tvTime.
   */
  @NonNull
  public final XLTextView tvJoinDays;

  @NonNull
  public final XLTextView tvVisitorNum;

  @NonNull
  public final LinearLayoutCompat viewFollowMe;

  @NonNull
  public final LinearLayoutCompat viewMyFollow;

  /**
   * Found by R.id.pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root and then the twenty-three children in the order bind passes them; many share a
   * type, such as the XLTextView texts, so swapping two arguments still compiles and only shows up
   * as text in the wrong view.
   */
  public ActivityCommunityMineBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull XLTextView btnEditProfile, @NonNull ImageView btnFollow, @NonNull XLTextView btnGoHostel, @NonNull ImageView ivBack, @NonNull ImageView ivUserMedal, @NonNull ImageView ivVip, @NonNull MagicIndicator magicIndicator, @NonNull OtherMedalsView medalsView, @NonNull XLTextView tvFollowMeLabel, @NonNull XLTextView tvMyFollowLabel, @NonNull ConstraintLayout topBar, @NonNull XLTextView tvFollowMeNum, @NonNull XLTextView tvIp, @NonNull XLTextView tvLevel, @NonNull XLTextView tvZanNum, @NonNull XLTextView tvMyFollowNum, @NonNull XLTextView tvNickname, @NonNull XLTextView tvJoinDays, @NonNull XLTextView tvVisitorNum, @NonNull LinearLayoutCompat viewFollowMe, @NonNull LinearLayoutCompat viewMyFollow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnGoHostel = btnGoHostel;
    this.ivBack = ivBack;
    this.ivUserMedal = ivUserMedal;
    this.ivVip = ivVip;
    this.magicIndicator = magicIndicator;
    this.medalsView = medalsView;
    this.tvFollowMeLabel = tvFollowMeLabel;
    this.tvMyFollowLabel = tvMyFollowLabel;
    this.topBar = topBar;
    this.tvFollowMeNum = tvFollowMeNum;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvZanNum = tvZanNum;
    this.tvMyFollowNum = tvMyFollowNum;
    this.tvNickname = tvNickname;
    this.tvJoinDays = tvJoinDays;
    this.tvVisitorNum = tvVisitorNum;
    this.viewFollowMe = viewFollowMe;
    this.viewMyFollow = viewMyFollow;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root given to the constructor, not topBar.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params can still come from parent; with attachToParent true
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_community_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first that finds nothing, leaving id set to
    // it. Example: if btnFollow and tvIp are both absent, the break happens at btnFollow, and the
    // error names only btnFollow.
    missingId: {
      id = R.id.avatarView;
      // Each search covers the views under rootView but not rootView itself.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      XLTextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnGoHostel;
      XLTextView btnGoHostel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHostel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.otherMedalsView;
      OtherMedalsView medalsView = ViewBindings.findChildViewById(rootView, id);
      if (medalsView == null) {
        break missingId;
      }

      id = R.id.tvFollowMeLabel;
      XLTextView tvFollowMeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMeLabel == null) {
        break missingId;
      }

      id = R.id.tvMyFollowLabel;
      XLTextView tvMyFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollowLabel == null) {
        break missingId;
      }

      // The local takes the field's name, topBar, while the id is container2; the same split holds
      // for tvLikeNum, tvTime, otherMedalsView and pager.
      id = R.id.container2;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFollowMeNum;
      XLTextView tvFollowMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMeNum == null) {
        break missingId;
      }

      id = R.id.tvIp;
      XLTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      XLTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.tvMyFollowNum;
      XLTextView tvMyFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollowNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvJoinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDays == null) {
        break missingId;
      }

      id = R.id.tvVisitorNum;
      XLTextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.viewFollowMe;
      LinearLayoutCompat viewFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowMe == null) {
        break missingId;
      }

      id = R.id.viewMyFollow;
      LinearLayoutCompat viewMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewMyFollow == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only once all twenty-three are found; the cast of rootView throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ActivityCommunityMineBinding((ConstraintLayout) rootView, avatarView, btnEditProfile, btnFollow, btnGoHostel, ivBack, ivUserMedal, ivVip, magicIndicator, medalsView, tvFollowMeLabel, tvMyFollowLabel, topBar, tvFollowMeNum, tvIp, tvLevel, tvZanNum, tvMyFollowNum, tvNickname, tvJoinDays, tvVisitorNum, viewFollowMe, viewMyFollow, viewPager);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the
    // layout id, for example id/tvLikeNum rather than the field tvZanNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
