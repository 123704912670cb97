/*
 * Connects the give-award screen's inflated layout to typed fields for its avatar, list, payment
 * checkboxes, countdown labels, VIP labels and bars. The inflate methods build the tree from
 * activity_give_award and pass it to bind. bind looks up twenty-two required children in a fixed
 * order and throws on the first one missing. It then casts the root to ConstraintLayout and passes
 * everything to the private constructor, which stores the views without further lookups. Unlike
 * the dormitory binding, tvName here is a required view with a custom text type, found by bind
 * rather than by a later search.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;
import me.simple.ui.ImageCheckBox;

public final class ActivityGiveAwardBinding implements ViewBinding {
  /**
   * bind assigns the inflated root here after casting it to ConstraintLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final XLTextView btnOpen;

  /**
   * checkBoxWx, checkBoxZFB and brv use types from the me.simple libraries. bind only checks that
   * views with these ids exist and assigns them to these declared types, without using them
   * further.
   */
  @NonNull
  public final ImageCheckBox checkBoxWx;

  @NonNull
  public final ImageCheckBox checkBoxZFB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout permanentVipDesc;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMicroTime;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSpellPrice;

  @NonNull
  public final XLTextView tvVipDesc;

  @NonNull
  public final XLTextView tvVipStatus;

  /**
   * viewMicroTime, viewWX and viewZFB are typed as LinearLayoutCompat, so the layout must declare
   * compatible views under these ids for the assignment in bind to hold.
   */
  @NonNull
  public final LinearLayoutCompat viewMicroTime;

  @NonNull
  public final LinearLayoutCompat viewWX;

  @NonNull
  public final LinearLayoutCompat viewZFB;

  /**
   * Called only by bind once all twenty-two lookups have returned non-null views. The arguments
   * are stored in declaration order, one field each.
   */
  private ActivityGiveAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout bottomBar,
      @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnOpen,
      @NonNull ImageCheckBox checkBoxWx, @NonNull ImageCheckBox checkBoxZFB,
      @NonNull ImageView ivBack, @NonNull ImageView ivLine, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout permanentVipDesc, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvHour, @NonNull TextView tvMicroTime, @NonNull TextView tvMinute,
      @NonNull XLTextView tvName, @NonNull TextView tvSecond, @NonNull TextView tvSpellPrice,
      @NonNull XLTextView tvVipDesc, @NonNull XLTextView tvVipStatus,
      @NonNull LinearLayoutCompat viewMicroTime, @NonNull LinearLayoutCompat viewWX,
      @NonNull LinearLayoutCompat viewZFB) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.brv = brv;
    this.btnOpen = btnOpen;
    this.checkBoxWx = checkBoxWx;
    this.checkBoxZFB = checkBoxZFB;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivVip = ivVip;
    this.permanentVipDesc = permanentVipDesc;
    this.titleBar = titleBar;
    this.tvHour = tvHour;
    this.tvMicroTime = tvMicroTime;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.tvSpellPrice = tvSpellPrice;
    this.tvVipDesc = tvVipDesc;
    this.tvVipStatus = tvVipStatus;
    this.viewMicroTime = viewMicroTime;
    this.viewWX = viewWX;
    this.viewZFB = viewZFB;
  }

  /**
   * Returns the root that bind was given, the view created by the inflate methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The returned root carries no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityGiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind needs;
    // with attach true, inflate would return the parent. Passing the parent lets the root receive
    // layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_give_award, parent, false);
    // Attaching happens before the lookups. With attachToParent true and a null parent, addView
    // throws NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, the exception names the
   * earliest. For example, with tvHour and viewZFB both absent, the search stops at tvHour. No
   * partial binding is ever returned.
   */
  @NonNull
  public static ActivityGiveAwardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found breaks out with its id.
    int id;
    // A break from any check leaves this labeled block with id set to the failing view. Only the
    // success path returns from inside, so the throw below runs exactly when some lookup failed.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      XLTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.checkBoxWx;
      ImageCheckBox checkBoxWx = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWx == null) {
        break missingId;
      }

      id = R.id.checkBoxZFB;
      ImageCheckBox checkBoxZFB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxZFB == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.permanentVipDesc;
      ConstraintLayout permanentVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (permanentVipDesc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMicroTime;
      TextView tvMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTime == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSpellPrice;
      TextView tvSpellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellPrice == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      XLTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      XLTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.viewMicroTime;
      LinearLayoutCompat viewMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (viewMicroTime == null) {
        break missingId;
      }

      id = R.id.viewWX;
      LinearLayoutCompat viewWX = ViewBindings.findChildViewById(rootView, id);
      if (viewWX == null) {
        break missingId;
      }

      id = R.id.viewZFB;
      LinearLayoutCompat viewZFB = ViewBindings.findChildViewById(rootView, id);
      if (viewZFB == null) {
        break missingId;
      }

      // All twenty-two views are non-null here. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityGiveAwardBinding((ConstraintLayout) rootView, avatarView, bottomBar, brv,
          btnOpen, checkBoxWx, checkBoxZFB, ivBack, ivLine, ivVip, permanentVipDesc, titleBar,
          tvHour, tvMicroTime, tvMinute, tvName, tvSecond, tvSpellPrice, tvVipDesc, tvVipStatus,
          viewMicroTime, viewWX, viewZFB);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
