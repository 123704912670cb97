/*
 * Wraps the views of the activity_create_dormitory layout in one object, so callers reach each
 * view through a typed field instead of repeated lookups. Both inflate paths create the layout's
 * root, optionally add it to a parent, and hand it to bind. bind looks up all thirty-three
 * required children by id and, only when every one is present, builds the instance through the
 * private constructor. Any absent id stops binding with a NullPointerException naming that id, so
 * no child field of a returned binding is null. getRoot gives back the root that bind received.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

import me.simple.ui.ImageCheckBox;

/**
 * Instances are immutable: every field is final and set once, and the private constructor makes
 * bind the only way to get one, so each public field is a view found inside the root that bind was
 * given.
 */
public final class ActivityCreateDormitoryBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts its argument to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field has a same-named id among bind's lookups; reading one is a plain field
   * access, with no lookup at that time.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateWithGold;

  @NonNull
  public final TextView btnCreateWithTip;

  /**
   * ImageCheckBox comes from the me.simple.ui library. Like every field here, its declared type is
   * checked only when bind assigns the looked-up view, so a view of another class under this id
   * throws ClassCastException there.
   */
  @NonNull
  public final ImageCheckBox checkBoxCommand;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final EditText etDormitoryName;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final EditText etSetCommand;

  @NonNull
  public final ConstraintLayout itemCommand;

  @NonNull
  public final ConstraintLayout itemName;

  @NonNull
  public final ConstraintLayout itemPeopleNum;

  @NonNull
  public final ConstraintLayout itemSetCommand;

  @NonNull
  public final ConstraintLayout itemTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommandTip;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final Space space;

  /**
   * Five fields share the BottomLineTextView type, so the compiler cannot tell them apart; only
   * the id each was looked up by distinguishes them.
   */
  @NonNull
  public final BottomLineTextView textCommand;

  @NonNull
  public final BottomLineTextView textDormitoryName;

  @NonNull
  public final BottomLineTextView textDormitoryNotice;

  @NonNull
  public final BottomLineTextView textPeople;

  @NonNull
  public final BottomLineTextView textSetCommand;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvGoldPrice;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTipPrice;

  /**
   * SuYuanTextView is looked up and assigned the same way as the plain TextView fields, with its
   * class checked at assignment in bind.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewCreateWithGoldPrice;

  @NonNull
  public final LinearLayoutCompat viewCreateWithTipPrice;

  @NonNull
  public final ConstraintLayout viewNotDonate;

  /**
   * The parameter order must match the argument list at the end of bind one to one. Many
   * neighbours share a type, such as the TextView and BottomLineTextView runs, so a swap there
   * still compiles but binds the wrong view to a field.
   */
  private ActivityCreateDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreate, @NonNull TextView btnCreateWithGold,
      @NonNull TextView btnCreateWithTip, @NonNull ImageCheckBox checkBoxCommand,
      @NonNull LinearLayoutCompat contentLayout, @NonNull EditText etDormitoryName,
      @NonNull EditText etNotice, @NonNull EditText etSetCommand,
      @NonNull ConstraintLayout itemCommand, @NonNull ConstraintLayout itemName,
      @NonNull ConstraintLayout itemPeopleNum, @NonNull ConstraintLayout itemSetCommand,
      @NonNull ConstraintLayout itemTime, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommandTip, @NonNull ImageView ivFree, @NonNull RecyclerView rvPeople,
      @NonNull RecyclerView rvTag, @NonNull Space space, @NonNull BottomLineTextView textCommand,
      @NonNull BottomLineTextView textDormitoryName, @NonNull BottomLineTextView textDormitoryNotice,
      @NonNull BottomLineTextView textPeople, @NonNull BottomLineTextView textSetCommand,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvGoldPrice,
      @NonNull TextView tvRemainCount, @NonNull TextView tvSleepTime, @NonNull TextView tvTipPrice,
      @NonNull SuYuanTextView tvTitle, @NonNull LinearLayoutCompat viewCreateWithGoldPrice,
      @NonNull LinearLayoutCompat viewCreateWithTipPrice, @NonNull ConstraintLayout viewNotDonate) {
    // Plain assignments with no null checks: the non-null guarantee comes entirely from bind
    // rejecting absent views before calling this.
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnCreateWithGold = btnCreateWithGold;
    this.btnCreateWithTip = btnCreateWithTip;
    this.checkBoxCommand = checkBoxCommand;
    this.contentLayout = contentLayout;
    this.etDormitoryName = etDormitoryName;
    this.etNotice = etNotice;
    this.etSetCommand = etSetCommand;
    this.itemCommand = itemCommand;
    this.itemName = itemName;
    this.itemPeopleNum = itemPeopleNum;
    this.itemSetCommand = itemSetCommand;
    this.itemTime = itemTime;
    this.ivBack = ivBack;
    this.ivCommandTip = ivCommandTip;
    this.ivFree = ivFree;
    this.rvPeople = rvPeople;
    this.rvTag = rvTag;
    this.space = space;
    this.textCommand = textCommand;
    this.textDormitoryName = textDormitoryName;
    this.textDormitoryNotice = textDormitoryNotice;
    this.textPeople = textPeople;
    this.textSetCommand = textSetCommand;
    this.topLayout = topLayout;
    this.tvGoldPrice = tvGoldPrice;
    this.tvRemainCount = tvRemainCount;
    this.tvSleepTime = tvSleepTime;
    this.tvTipPrice = tvTipPrice;
    this.tvTitle = tvTitle;
    this.viewCreateWithGoldPrice = viewCreateWithGoldPrice;
    this.viewCreateWithTipPrice = viewCreateWithTipPrice;
    this.viewNotDonate = viewNotDonate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, not a copy, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCreateDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent the inflater has nothing to
    // build the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can create matching layout
    // parameters. Attaching is done by hand below because inflating with attach set to true would
    // return the parent rather than this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_create_dormitory, parent, false);
    // Passing true with a null parent throws a NullPointerException here, before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDormitoryBinding bind(@NonNull View rootView) {
    // Generated lookup: each required child is found in turn; the first missing one is reported.
    int id;
    // Every successful path returns from inside this labeled block, so control reaches the lines
    // after it only through a break, with id still holding the identifier whose lookup just
    // failed.
    missingId: {
      // The lookups follow the field declaration order; changing that order affects only which id
      // an error names when several are absent, not the result when all are present.
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnCreateWithGold;
      TextView btnCreateWithGold = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWithGold == null) {
        break missingId;
      }

      id = R.id.btnCreateWithTip;
      TextView btnCreateWithTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWithTip == null) {
        break missingId;
      }

      id = R.id.checkBoxCommand;
      ImageCheckBox checkBoxCommand = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCommand == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etDormitoryName;
      EditText etDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (etDormitoryName == null) {
        break missingId;
      }

      id = R.id.etNotice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.etSetCommand;
      EditText etSetCommand = ViewBindings.findChildViewById(rootView, id);
      if (etSetCommand == null) {
        break missingId;
      }

      id = R.id.itemCommand;
      ConstraintLayout itemCommand = ViewBindings.findChildViewById(rootView, id);
      if (itemCommand == null) {
        break missingId;
      }

      id = R.id.itemName;
      ConstraintLayout itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPeopleNum;
      ConstraintLayout itemPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (itemPeopleNum == null) {
        break missingId;
      }

      id = R.id.itemSetCommand;
      ConstraintLayout itemSetCommand = ViewBindings.findChildViewById(rootView, id);
      if (itemSetCommand == null) {
        break missingId;
      }

      id = R.id.itemTime;
      ConstraintLayout itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCommandTip;
      ImageView ivCommandTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCommandTip == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textCommand;
      BottomLineTextView textCommand = ViewBindings.findChildViewById(rootView, id);
      if (textCommand == null) {
        break missingId;
      }

      id = R.id.textDormitoryName;
      BottomLineTextView textDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (textDormitoryName == null) {
        break missingId;
      }

      id = R.id.textDormitoryNotice;
      BottomLineTextView textDormitoryNotice = ViewBindings.findChildViewById(rootView, id);
      if (textDormitoryNotice == null) {
        break missingId;
      }

      id = R.id.textPeople;
      BottomLineTextView textPeople = ViewBindings.findChildViewById(rootView, id);
      if (textPeople == null) {
        break missingId;
      }

      id = R.id.textSetCommand;
      BottomLineTextView textSetCommand = ViewBindings.findChildViewById(rootView, id);
      if (textSetCommand == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      TextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTipPrice;
      TextView tvTipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCreateWithGoldPrice;
      LinearLayoutCompat viewCreateWithGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateWithGoldPrice == null) {
        break missingId;
      }

      id = R.id.viewCreateWithTipPrice;
      LinearLayoutCompat viewCreateWithTipPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateWithTipPrice == null) {
        break missingId;
      }

      id = R.id.viewNotDonate;
      ConstraintLayout viewNotDonate = ViewBindings.findChildViewById(rootView, id);
      if (viewNotDonate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here even after all lookups passed; the arguments must stay
      // in the constructor's parameter order.
      return new ActivityCreateDormitoryBinding((ConstraintLayout) rootView, btnCreate,
          btnCreateWithGold, btnCreateWithTip, checkBoxCommand, contentLayout, etDormitoryName,
          etNotice, etSetCommand, itemCommand, itemName, itemPeopleNum, itemSetCommand, itemTime,
          ivBack, ivCommandTip, ivFree, rvPeople, rvTag, space, textCommand, textDormitoryName,
          textDormitoryNotice, textPeople, textSetCommand, topLayout, tvGoldPrice, tvRemainCount,
          tvSleepTime, tvTipPrice, tvTitle, viewCreateWithGoldPrice, viewCreateWithTipPrice,
          viewNotDonate);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example com.solnevik.sleep:id/btnCreate when the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
