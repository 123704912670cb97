/*
 * Binds the activity_sleep_ing layout to typed fields. inflate reads the layout and hands the root
 * to bind. bind finds each named child by id, stops at the first one that is missing and reports
 * it, and otherwise builds the object through the private constructor. The later fields, from
 * backgroundView to viewStrict, come after viewWakeTime in the field list, the constructor
 * parameters, the assignments, the lookups and the final call alike. Keeping these five lists in
 * the same order is what ties each view to its field. Several of these fields are typed as plain
 * View, so for those ids the lookup accepts any widget.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.CancelImageView;
import com.solnevik.sleep.widgets.CancelNapProgressBar;
import com.solnevik.sleep.widgets.DynamicBackgroundView;
import com.solnevik.sleep.widgets.SleepClockView;

/**
 * Instances exist only through inflate or bind; every public field is final and non-null once
 * construction returns.
 */
public final class ActivitySleepIngBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAppWhiteList;

  @NonNull
  public final CancelImageView cancelImageView;

  @NonNull
  public final CancelNapProgressBar cancelProgressBar;

  @NonNull
  public final SleepClockView clockView;

  /**
   * Typed TextView, so the view with R.id.ivCancelStatus must be a TextView or a subclass; any
   * other type fails in bind with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final TextView ivCancelStatus;

  @NonNull
  public final ImageView ivFlipClockVip;

  @NonNull
  public final ImageView ivGoDormitory;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicIndicator;

  @NonNull
  public final ImageView ivWakeUp;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvCanWakeTime;

  @NonNull
  public final LinearLayoutCompat viewAlarm;

  /**
   * ShapeLinearLayout comes from the hjq shape library. The view with this id must be that class
   * or a subclass, not just any LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout viewAlarmTime;

  @NonNull
  public final LinearLayoutCompat viewFlipClock;

  @NonNull
  public final LinearLayoutCompat viewMusic;

  /**
   * Declared as plain View, so the layout may use any widget type for this id; code that needs
   * more than View methods has to cast.
   */
  @NonNull
  public final View viewMusicLine;

  @NonNull
  public final TextView viewNotSetAlarm;

  @NonNull
  public final LinearLayoutCompat viewWakeTime;

  /**
   * This field and the ones after it break the alphabetical order of the earlier fields. The
   * constructor, the lookups in bind and the final call follow the same order, so adding a view
   * means inserting it at the same position in all five places.
   */
  @NonNull
  public final DynamicBackgroundView backgroundView;

  /**
   * btnBackground, btnBreath, btnDebugCancel, musicStateWrapper, viewPowerStatus, viewRecord and
   * viewStrict are all typed View, so the type check never fails for them; only absence does.
   */
  @NonNull
  public final View btnBackground;

  @NonNull
  public final View btnBreath;

  @NonNull
  public final View btnDebugCancel;

  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final ImageView ivPowerStatus;

  @NonNull
  public final ImageView ivRecordSwitch;

  @NonNull
  public final View musicStateWrapper;

  @NonNull
  public final TextView tvSleepRange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewPowerStatus;

  @NonNull
  public final View viewPowerStatus;

  @NonNull
  public final View viewRecord;

  @NonNull
  public final View viewStrict;

  /**
   * Private and called once from bind, after all lookups have passed. Many parameters share a type
   * such as View, ImageView or TextView, so swapping two of them would compile but bind views to
   * the wrong fields.
   */
  private ActivitySleepIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAppWhiteList, @NonNull CancelImageView cancelImageView,
      @NonNull CancelNapProgressBar cancelProgressBar, @NonNull SleepClockView clockView,
      @NonNull TextView ivCancelStatus, @NonNull ImageView ivFlipClockVip,
      @NonNull ImageView ivGoDormitory, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMusicIndicator, @NonNull ImageView ivWakeUp,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvCanWakeTime,
      @NonNull LinearLayoutCompat viewAlarm, @NonNull ShapeLinearLayout viewAlarmTime,
      @NonNull LinearLayoutCompat viewFlipClock, @NonNull LinearLayoutCompat viewMusic,
      @NonNull View viewMusicLine, @NonNull TextView viewNotSetAlarm,
      @NonNull LinearLayoutCompat viewWakeTime, @NonNull DynamicBackgroundView backgroundView, @NonNull View btnBackground, @NonNull View btnBreath, @NonNull View btnDebugCancel, @NonNull ImageView ivAlarmSwitch, @NonNull ImageView ivPowerStatus, @NonNull ImageView ivRecordSwitch, @NonNull View musicStateWrapper, @NonNull TextView tvSleepRange, @NonNull TextView tvTime, @NonNull TextView tvViewPowerStatus, @NonNull View viewPowerStatus, @NonNull View viewRecord, @NonNull View viewStrict) {
    // Assignment order does not matter here, because each parameter goes to the field with the
    // same name.
    this.rootView = rootView;
    this.btnAppWhiteList = btnAppWhiteList;
    this.cancelImageView = cancelImageView;
    this.cancelProgressBar = cancelProgressBar;
    this.clockView = clockView;
    this.ivCancelStatus = ivCancelStatus;
    this.ivFlipClockVip = ivFlipClockVip;
    this.ivGoDormitory = ivGoDormitory;
    this.ivMusic = ivMusic;
    this.ivMusicIndicator = ivMusicIndicator;
    this.ivWakeUp = ivWakeUp;
    this.tvAlarmTime = tvAlarmTime;
    this.tvCanWakeTime = tvCanWakeTime;
    this.viewAlarm = viewAlarm;
    this.viewAlarmTime = viewAlarmTime;
    this.viewFlipClock = viewFlipClock;
    this.viewMusic = viewMusic;
    this.viewMusicLine = viewMusicLine;
    this.viewNotSetAlarm = viewNotSetAlarm;
    this.viewWakeTime = viewWakeTime;
    this.backgroundView = backgroundView;
    this.btnBackground = btnBackground;
    this.btnBreath = btnBreath;
    this.btnDebugCancel = btnDebugCancel;
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.ivPowerStatus = ivPowerStatus;
    this.ivRecordSwitch = ivRecordSwitch;
    this.musicStateWrapper = musicStateWrapper;
    this.tvSleepRange = tvSleepRange;
    this.tvTime = tvTime;
    this.tvViewPowerStatus = tvViewPowerStatus;
    this.viewPowerStatus = viewPowerStatus;
    this.viewRecord = viewRecord;
    this.viewStrict = viewStrict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root passed to the constructor; all fields are children found somewhere under
    // it.
    return rootView;
  }

  @NonNull
  public static ActivitySleepIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for LayoutParams; attachToRoot is false so that
    // the add below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_sleep_ing, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same presence and type checks as trees passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Checks children in a fixed order and reports only the first missing one, so a layout missing
   * several ids shows them one at a time across runs.
   */
  @NonNull
  public static ActivitySleepIngBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The block ends with a return, so the statements after it run only when a break leaves id at
    // the id that was not found.
    missingId: {
      id = R.id.btnAppWhiteList;
      // findChildViewById looks for the id anywhere under rootView and returns null when it is
      // absent. The generic result is cast on assignment, so a view of the wrong type throws here
      // instead of breaking out.
      ImageView btnAppWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (btnAppWhiteList == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      CancelImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.cancelProgressBar;
      CancelNapProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.clockView;
      SleepClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.ivCancelStatus;
      TextView ivCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelStatus == null) {
        break missingId;
      }

      id = R.id.ivFlipClockVip;
      ImageView ivFlipClockVip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipClockVip == null) {
        break missingId;
      }

      id = R.id.ivGoDormitory;
      ImageView ivGoDormitory = ViewBindings.findChildViewById(rootView, id);
      if (ivGoDormitory == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMusicIndicator;
      ImageView ivMusicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIndicator == null) {
        break missingId;
      }

      id = R.id.ivWakeUp;
      ImageView ivWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeUp == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvCanWakeTime;
      TextView tvCanWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWakeTime == null) {
        break missingId;
      }

      id = R.id.viewAlarm;
      LinearLayoutCompat viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      ShapeLinearLayout viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewFlipClock;
      LinearLayoutCompat viewFlipClock = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipClock == null) {
        break missingId;
      }

      id = R.id.viewMusic;
      LinearLayoutCompat viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      id = R.id.viewMusicLine;
      View viewMusicLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicLine == null) {
        break missingId;
      }

      id = R.id.viewNotSetAlarm;
      TextView viewNotSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewNotSetAlarm == null) {
        break missingId;
      }

      id = R.id.viewWakeTime;
      LinearLayoutCompat viewWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeTime == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      // Lookup order decides what is reported. For example, if both R.id.viewWakeTime and
      // R.id.backgroundView are absent, the search breaks at viewWakeTime first, so only that name
      // appears in the message.
      DynamicBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      // Because btnBackground is typed View, any widget with this id is accepted; only a missing
      // id breaks out.
      View btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnBreath;
      View btnBreath = ViewBindings.findChildViewById(rootView, id);
      if (btnBreath == null) {
        break missingId;
      }

      id = R.id.btnDebugCancel;
      View btnDebugCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugCancel == null) {
        break missingId;
      }

      id = R.id.ivAlarmSwitch;
      ImageView ivAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.ivPowerStatus;
      ImageView ivPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerStatus == null) {
        break missingId;
      }

      id = R.id.ivRecordSwitch;
      ImageView ivRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordSwitch == null) {
        break missingId;
      }

      id = R.id.musicStateWrapper;
      View musicStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (musicStateWrapper == null) {
        break missingId;
      }

      id = R.id.tvSleepRange;
      TextView tvSleepRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewPowerStatus;
      TextView tvViewPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPowerStatus == null) {
        break missingId;
      }

      id = R.id.viewPowerStatus;
      View viewPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPowerStatus == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      View viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.viewStrict;
      View viewStrict = ViewBindings.findChildViewById(rootView, id);
      if (viewStrict == null) {
        break missingId;
      }

      // Arguments are listed in the constructor's parameter order. The root cast happens here,
      // after every lookup, so a root that is not a ConstraintLayout fails only once all children
      // have been found.
      return new ActivitySleepIngBinding((ConstraintLayout) rootView, btnAppWhiteList,
          cancelImageView, cancelProgressBar, clockView, ivCancelStatus, ivFlipClockVip,
          ivGoDormitory, ivMusic, ivMusicIndicator, ivWakeUp, tvAlarmTime, tvCanWakeTime, viewAlarm,
          viewAlarmTime, viewFlipClock, viewMusic, viewMusicLine, viewNotSetAlarm, viewWakeTime,
          backgroundView, btnBackground, btnBreath, btnDebugCancel, ivAlarmSwitch, ivPowerStatus, ivRecordSwitch, musicStateWrapper, tvSleepRange, tvTime, tvViewPowerStatus, viewPowerStatus, viewRecord, viewStrict);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the caller of inflate or bind sees the failure without declaring
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
