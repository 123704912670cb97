/*
 * Holds the views of the spell-order dialog so callers reach them through fields instead of
 * repeated lookups. inflate builds the layout and hands the root to bind. bind finds seventeen
 * required children in a fixed order and passes them to the constructor. The constructor then
 * finds four more views with findViewById, which bind does not check, and stores several views a
 * second time under other field names. Fields that alias one another hold the same view object, so
 * a change made through either name shows in both.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * The views of R.layout.dialog_spell_order: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class SpellOrderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and the constructor
   * searches it for the four views that bind never checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivOtherTip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvHidePrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMineTip;

  /**
   * A ConstraintLayout despite its tv prefix, because bind requests that type; a view of another
   * class at tv_origin_buy makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout tvOriginBuy;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * The same RollingTextView object that priceText holds.
   */
  @NonNull
  public final RollingTextView tvPrice;

  /** tvPrice and btnPay under the names the price and click runnables read. */
  @NonNull
  public final RollingTextView priceText;

  @NonNull
  public final ConstraintLayout payButton;

  /** The views under the names BaseActivity's spell-order code reads. */
  @NonNull
  public final ImageView ivMine;

  /** The order's countdown: hours, minutes, and tenths of a second. */
  public final TextView hourText;

  public final TextView minuteText;

  public final TextView secondText;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final ImageView ivOtherHead;

  @NonNull
  public final ImageView ivPriceBg;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPayText;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvYuan;

  /**
   * Stores the seventeen views bind found, copies five of them into second fields, and looks up
   * four remaining views itself. Being public, it accepts views a caller found elsewhere, but the
   * findViewById calls still run against the given rootView and all its descendants.
   */
  public SpellOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPay, @NonNull ImageView ivBg, @NonNull ImageView ivOther, @NonNull ImageView ivOtherTip, @NonNull ImageView ivIcon, @NonNull TextView tvTip, @NonNull TextView tvHidePrice, @NonNull TextView tvDesc, @NonNull TextView tvMine, @NonNull TextView tvMineTip, @NonNull ConstraintLayout tvOriginBuy, @NonNull TextView tvNickname, @NonNull TextView tvPaid, @NonNull TextView tvPayAmount, @NonNull RollingTextView tvPrice, @NonNull TextView tvRule, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBg = ivBg;
    this.ivOther = ivOther;
    this.ivOtherTip = ivOtherTip;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
    this.tvHidePrice = tvHidePrice;
    this.tvDesc = tvDesc;
    this.tvMine = tvMine;
    this.tvMineTip = tvMineTip;
    this.tvOriginBuy = tvOriginBuy;
    this.tvNickname = tvNickname;
    this.tvPaid = tvPaid;
    this.tvPayAmount = tvPayAmount;
    this.tvPrice = tvPrice;
    // These assign references, not copies, so a listener or text set through priceText or
    // payButton is seen on tvPrice or btnPay.
    this.priceText = tvPrice;
    this.payButton = btnPay;
    // None of these four ids is checked in bind, so a layout without them still binds;
    // findViewById returns null for hour_text, minute_text or second_text when no such view
    // exists.
    this.ivMine = rootView.findViewById(R.id.iv_mine);
    this.hourText = rootView.findViewById(R.id.hour_text);
    this.minuteText = rootView.findViewById(R.id.minute_text);
    this.secondText = rootView.findViewById(R.id.second_text);
    // Five more aliases follow: tvMineName is tvMine, ivOtherHead is ivOther, ivPriceBg is ivIcon,
    // tvMatchStatus is tvNickname, and tvPayText is tvPayAmount.
    this.tvMineName = tvMine;
    this.ivOtherHead = ivOther;
    this.ivPriceBg = ivIcon;
    this.tvMatchStatus = tvNickname;
    this.tvPayText = tvPayAmount;
    this.tvRule = tvRule;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent only supplies layout
    // params, and adding it separately keeps the layout's own root, not the parent, as the view
    // passed to bind. parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_spell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpellOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first absent view's id;
    // findChildViewById searches the root's children, not the root. Example: with both tv_desc and
    // tv_rule absent, the eighth lookup breaks first and only tv_desc is named.
    missingId: {
      id = R.id.btn_pay;
      ConstraintLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_other_tip;
      ImageView ivOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_hide_price;
      TextView tvHidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHidePrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_tip;
      TextView tvMineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTip == null) {
        break missingId;
      }

      id = R.id.tv_origin_buy;
      ConstraintLayout tvOriginBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginBuy == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RollingTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SpellOrderBinding((ConstraintLayout) rootView, btnPay, ivBg, ivOther, ivOtherTip, ivIcon, tvTip, tvHidePrice, tvDesc, tvMine, tvMineTip, tvOriginBuy, tvNickname, tvPaid, tvPayAmount, tvPrice, tvRule, tvYuan);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
