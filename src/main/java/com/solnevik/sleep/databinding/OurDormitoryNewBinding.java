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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RoundProgressBar;

/**
 * The views of R.layout.our_dormitory_new that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class OurDormitoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAward;

  @NonNull
  public final TextView btnBed;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnMoveToSelf;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnShop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatMsg;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ConstraintLayout viewGiftFull;

  @NonNull
  public final ConstraintLayout viewTablet;

  private OurDormitoryNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAward, @NonNull TextView btnBed, @NonNull TextView btnChat, @NonNull TextView btnExit, @NonNull TextView btnMoveToSelf, @NonNull TextView btnReport, @NonNull TextView btnShop, @NonNull ImageView ivBack, @NonNull ImageView ivChatMsg, @NonNull ImageView ivExpand, @NonNull ImageView ivGift, @NonNull RoundProgressBar progressBar, @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull ConstraintLayout viewGiftFull, @NonNull ConstraintLayout viewTablet) {
    this.rootView = rootView;
    this.btnAward = btnAward;
    this.btnBed = btnBed;
    this.btnChat = btnChat;
    this.btnExit = btnExit;
    this.btnMoveToSelf = btnMoveToSelf;
    this.btnReport = btnReport;
    this.btnShop = btnShop;
    this.ivBack = ivBack;
    this.ivChatMsg = ivChatMsg;
    this.ivExpand = ivExpand;
    this.ivGift = ivGift;
    this.progressBar = progressBar;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.viewGiftFull = viewGiftFull;
    this.viewTablet = viewTablet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.our_dormitory_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurDormitoryNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAward;
      TextView btnAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.btnBed;
      TextView btnBed = ViewBindings.findChildViewById(rootView, id);
      if (btnBed == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnMoveToSelf;
      TextView btnMoveToSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToSelf == null) {
        break missingId;
      }

      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnShop;
      TextView btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChatMsg;
      ImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMsg == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewGiftFull;
      ConstraintLayout viewGiftFull = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftFull == null) {
        break missingId;
      }

      id = R.id.viewTablet;
      ConstraintLayout viewTablet = ViewBindings.findChildViewById(rootView, id);
      if (viewTablet == null) {
        break missingId;
      }

      return new OurDormitoryNewBinding((ConstraintLayout) rootView, btnAward, btnBed, btnChat, btnExit, btnMoveToSelf, btnReport, btnShop, ivBack, ivChatMsg, ivExpand, ivGift, progressBar, tvLevel, tvName, tvProgress, viewGiftFull, viewTablet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
