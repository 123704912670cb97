/*
 * Binds the activity_setting_new layout to typed fields. inflate builds the view tree from that
 * layout and passes the root to bind. bind looks up every child view this class names by id,
 * checks that each one exists, and passes them with the root to the private constructor. The
 * resulting object holds only final references, so it reflects the tree as it was at bind time and
 * never looks views up again. bind can also be called directly on a tree inflated elsewhere, but
 * only if the root is a ConstraintLayout and every id is present; otherwise it throws before any
 * binding object exists.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance; getRoot is the one member the ViewBinding interface requires.
 */
public final class ActivitySettingNewBinding implements ViewBinding {
  /**
   * The inflated root itself. It stays private and is reached through getRoot, while each child
   * below is a public final field that screen code reads directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * brv1 to brv3 and rv1 to rv3 are six separate BuildingRecyclerView fields, each tied to its own
   * id, so renaming one id in the layout affects only the matching field.
   */
  @NonNull
  public final BuildingRecyclerView brv1;

  @NonNull
  public final BuildingRecyclerView brv2;

  @NonNull
  public final BuildingRecyclerView brv3;

  @NonNull
  public final FrameLayout btnOpenVip;

  @NonNull
  public final ImageView btnVipStatus;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final FigureView figureView;

  /**
   * Declared as ImageView, so the view carrying R.id.fl_head must be an ImageView or a subclass;
   * any other widget type fails in bind with a ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final ImageView flHead;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivMyClothing;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipCat;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final ImageView ivVipTitle;

  @NonNull
  public final BuildingRecyclerView rv1;

  @NonNull
  public final BuildingRecyclerView rv2;

  @NonNull
  public final BuildingRecyclerView rv3;

  /**
   * Containers such as topBar and viewVip are bound like any other view. findChildViewById
   * searches the whole tree under the root, so a field nested inside them is still found directly.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvDonateNum;

  @NonNull
  public final MWTextView tvLikeNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MWTextView tvVipDesc;

  @NonNull
  public final XLTextView tvVipHint;

  @NonNull
  public final ConstraintLayout viewVip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * parameters are positional and many share a type, so reordering them here without also
   * reordering the call in bind would still compile but attach views to the wrong fields.
   */
  private ActivitySettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv1, @NonNull BuildingRecyclerView brv2,
      @NonNull BuildingRecyclerView brv3, @NonNull FrameLayout btnOpenVip,
      @NonNull ImageView btnVipStatus, @NonNull CatPawTextView catPawTextView,
      @NonNull FigureView figureView, @NonNull ImageView flHead, @NonNull GoldTextView goldTextView,
      @NonNull ImageView ivBack, @NonNull ImageView ivChat, @NonNull ImageView ivMyClothing,
      @NonNull ImageView ivStore, @NonNull ImageView ivTop, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipCat, @NonNull ImageView ivVipIcon, @NonNull ImageView ivVipStatus,
      @NonNull ImageView ivVipTitle, @NonNull BuildingRecyclerView rv1,
      @NonNull BuildingRecyclerView rv2, @NonNull BuildingRecyclerView rv3,
      @NonNull ConstraintLayout topBar, @NonNull XLTextView tvDonateNum,
      @NonNull MWTextView tvLikeNum, @NonNull TextView tvTips, @NonNull MWTextView tvVipDesc,
      @NonNull XLTextView tvVipHint, @NonNull ConstraintLayout viewVip) {
    this.rootView = rootView;
    this.brv1 = brv1;
    this.brv2 = brv2;
    this.brv3 = brv3;
    this.btnOpenVip = btnOpenVip;
    this.btnVipStatus = btnVipStatus;
    this.catPawTextView = catPawTextView;
    this.figureView = figureView;
    this.flHead = flHead;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivMyClothing = ivMyClothing;
    this.ivStore = ivStore;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.ivVipCat = ivVipCat;
    this.ivVipIcon = ivVipIcon;
    this.ivVipStatus = ivVipStatus;
    this.ivVipTitle = ivVipTitle;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.topBar = topBar;
    this.tvDonateNum = tvDonateNum;
    this.tvLikeNum = tvLikeNum;
    this.tvTips = tvTips;
    this.tvVipDesc = tvVipDesc;
    this.tvVipHint = tvVipHint;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from its argument, which is the top of the bound
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout
    // attributes on the root tag are not applied until a caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the right type;
    // attachToRoot stays false so that any adding happens explicitly below.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in declaration order and returns a binding only when all of
   * them are present; the first absent id ends the search.
   */
  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The block's last statement returns, so the code after it runs only when a break leaves id
    // holding the failing lookup. For example, if brv1 and brv2 are found but R.id.brv3 is absent,
    // the block exits with id equal to R.id.brv3, and the message names that id.
    missingId: {
      id = R.id.brv1;
      // findChildViewById returns the view with this id from anywhere under rootView, or null if
      // there is none. Because its return type is generic, the assignment performs the cast.
      BuildingRecyclerView brv1 = ViewBindings.findChildViewById(rootView, id);
      if (brv1 == null) {
        break missingId;
      }

      id = R.id.brv2;
      BuildingRecyclerView brv2 = ViewBindings.findChildViewById(rootView, id);
      if (brv2 == null) {
        break missingId;
      }

      id = R.id.brv3;
      BuildingRecyclerView brv3 = ViewBindings.findChildViewById(rootView, id);
      if (brv3 == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      FrameLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnVipStatus;
      ImageView btnVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnVipStatus == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.figureView;
      FigureView figureView = ViewBindings.findChildViewById(rootView, id);
      if (figureView == null) {
        break missingId;
      }

      id = R.id.fl_head;
      ImageView flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.goldTextView;
      GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_my_clothing;
      ImageView ivMyClothing = ViewBindings.findChildViewById(rootView, id);
      if (ivMyClothing == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipCat;
      ImageView ivVipCat = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCat == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ivVipTitle;
      ImageView ivVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitle == null) {
        break missingId;
      }

      id = R.id.rv1;
      BuildingRecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      BuildingRecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      BuildingRecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_donate_num;
      XLTextView tvDonateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      MWTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      MWTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      XLTextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.viewVip;
      ConstraintLayout viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new ActivitySettingNewBinding((ConstraintLayout) rootView, brv1, brv2, brv3,
          btnOpenVip, btnVipStatus, catPawTextView, figureView, flHead, goldTextView, ivBack,
          ivChat, ivMyClothing, ivStore, ivTop, ivVip, ivVipCat, ivVipIcon, ivVipStatus, ivVipTitle,
          rv1, rv2, rv3, topBar, tvDonateNum, tvLikeNum, tvTips, tvVipDesc, tvVipHint, viewVip);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout missing any listed id makes
    // inflate or bind fail before the caller has a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
