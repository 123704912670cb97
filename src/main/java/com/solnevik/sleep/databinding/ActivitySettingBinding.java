/*
 * Binds the settings layout to typed fields: the root plus thirteen child views. The children are
 * text and image views, an SVGAvatarView, a BuildingRecyclerView and a ConstraintLayout container.
 * inflate creates the tree and calls bind. bind looks each id up in declaration order and then
 * either constructs the holder with every view or throws with the name of the id that produced
 * null.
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
import me.simple.building.BuildingRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.activity_setting that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAward;

  @NonNull
  public final TextView catPawTextView;

  @NonNull
  public final TextView goldTextView;

  /**
   * SVGAvatarView is the app's own widget class. The found view is assigned to it directly, so the
   * view under R.id.ivAvatar must be that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditNickName;

  @NonNull
  public final ImageView ivVip;

  /**
   * Declared as BuildingRecyclerView, not a plain RecyclerView, so the view under the recyclerView
   * id must be of that class.
   */
  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPleaseLogin;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view before
   * calling it.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAward, @NonNull TextView catPawTextView, @NonNull TextView goldTextView, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivEditNickName, @NonNull ImageView ivVip, @NonNull BuildingRecyclerView recyclerView, @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvPleaseLogin, @NonNull TextView tvVip, @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.btnAward = btnAward;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEditNickName = ivEditNickName;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPleaseLogin = tvPleaseLogin;
    this.tvVip = tvVip;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, not parent. If
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, the code below still knows which
    // lookup came back null.
    int id;
    missingId: {
      // If tvName is missing, the nine lookups before it succeed and the break leaves id at
      // R.id.tvName. tvPleaseLogin, tvVip and vipLayout are then never looked up.
      id = R.id.btnAward;
      TextView btnAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      TextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.goldTextView;
      TextView goldTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditNickName;
      ImageView ivEditNickName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNickName == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BuildingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPleaseLogin;
      TextView tvPleaseLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseLogin == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnAward, catPawTextView, goldTextView, ivAvatar, ivBack, ivEditNickName, ivVip, recyclerView, tvId, tvName, tvPleaseLogin, tvVip, vipLayout);
    }
    // Converts the numeric id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
