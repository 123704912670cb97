/*
 * Gives the target-setting layout's views to callers as typed fields: twenty-six child views plus
 * the root ConstraintLayout. The children are text views, image views, two ImageSwitch views, four
 * WheelRecyclerView pickers, a RecyclerView and three container layouts. The inflate overloads
 * create the layout and delegate to bind. bind resolves each id in a fixed order and calls the
 * private constructor only when every lookup returned a view, so a returned instance never has an
 * unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.simple.ui.ImageSwitch;
import me.simple.ui.WheelRecyclerView;

import com.solnevik.sleep.R;


/**
 * The views of R.layout.activity_set_target_new that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivitySetTargetNewBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout. It stays private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChoice;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHourBottom1;

  @NonNull
  public final ImageView ivHourBottom2;

  @NonNull
  public final ImageView ivHourTop1;

  @NonNull
  public final ImageView ivHourTop2;

  @NonNull
  public final ImageView ivMinuteBottom1;

  @NonNull
  public final ImageView ivMinuteBottom2;

  @NonNull
  public final ImageView ivMinuteTop1;

  @NonNull
  public final ImageView ivMinuteTop2;

  @NonNull
  public final ImageView ivWorkDayTip;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * bind assigns the result of the generic findChildViewById straight to ImageSwitch. A view of
   * some other class under this id therefore throws ClassCastException at that assignment rather
   * than being accepted.
   */
  @NonNull
  public final ImageSwitch swLegalWorkday;

  @NonNull
  public final ImageSwitch swOpenClock;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvModifyNum;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final ConstraintLayout viewChoice;

  @NonNull
  public final ConstraintLayout viewCustomization;

  @NonNull
  public final ConstraintLayout viewJoinNum;

  /**
   * The four wheel pickers each have their own id. The layout must contain all four, or bind
   * throws before any of them is stored.
   */
  @NonNull
  public final WheelRecyclerView wrvSleepHour;

  @NonNull
  public final WheelRecyclerView wrvSleepMinute;

  @NonNull
  public final WheelRecyclerView wrvWakeUpHour;

  @NonNull
  public final WheelRecyclerView wrvWakeUpMinute;

  /**
   * Private, so an instance can come only from bind. The arguments are stored without checks
   * because bind has already stopped on any null lookup.
   */
  private ActivitySetTargetNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChoice, @NonNull TextView btnPost, @NonNull ImageView ivBack, @NonNull ImageView ivHourBottom1, @NonNull ImageView ivHourBottom2, @NonNull ImageView ivHourTop1, @NonNull ImageView ivHourTop2, @NonNull ImageView ivMinuteBottom1, @NonNull ImageView ivMinuteBottom2, @NonNull ImageView ivMinuteTop1, @NonNull ImageView ivMinuteTop2, @NonNull ImageView ivWorkDayTip, @NonNull RecyclerView rvWeek, @NonNull ImageSwitch swLegalWorkday, @NonNull ImageSwitch swOpenClock, @NonNull TextView tvAlarmTime, @NonNull TextView tvDuration, @NonNull TextView tvModifyNum, @NonNull TextView tvUserNum, @NonNull ConstraintLayout viewChoice, @NonNull ConstraintLayout viewCustomization, @NonNull ConstraintLayout viewJoinNum, @NonNull WheelRecyclerView wrvSleepHour, @NonNull WheelRecyclerView wrvSleepMinute, @NonNull WheelRecyclerView wrvWakeUpHour, @NonNull WheelRecyclerView wrvWakeUpMinute) {
    this.rootView = rootView;
    this.btnChoice = btnChoice;
    this.btnPost = btnPost;
    this.ivBack = ivBack;
    this.ivHourBottom1 = ivHourBottom1;
    this.ivHourBottom2 = ivHourBottom2;
    this.ivHourTop1 = ivHourTop1;
    this.ivHourTop2 = ivHourTop2;
    this.ivMinuteBottom1 = ivMinuteBottom1;
    this.ivMinuteBottom2 = ivMinuteBottom2;
    this.ivMinuteTop1 = ivMinuteTop1;
    this.ivMinuteTop2 = ivMinuteTop2;
    this.ivWorkDayTip = ivWorkDayTip;
    this.rvWeek = rvWeek;
    this.swLegalWorkday = swLegalWorkday;
    this.swOpenClock = swOpenClock;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDuration = tvDuration;
    this.tvModifyNum = tvModifyNum;
    this.tvUserNum = tvUserNum;
    this.viewChoice = viewChoice;
    this.viewCustomization = viewCustomization;
    this.viewJoinNum = viewJoinNum;
    this.wrvSleepHour = wrvSleepHour;
    this.wrvSleepMinute = wrvSleepMinute;
    this.wrvWakeUpHour = wrvWakeUpHour;
    this.wrvWakeUpMinute = wrvWakeUpMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to generate layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below makes inflate return the layout's own root rather
    // than parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_set_target_new, parent, false);
    // When this flag is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup just returned null.
    int id;
    // Each null lookup breaks out of this block and lands on the throw below. The block cannot
    // fall through, because its last statement is the return.
    missingId: {
      // Lookups run in the order listed. For example, if btnChoice and btnPost are found but
      // ivBack is not, id is R.id.ivBack at the break, and the remaining twenty-three lookups
      // never run.
      id = R.id.btnChoice;
      TextView btnChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.btnPost;
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHourBottom1;
      ImageView ivHourBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourBottom1 == null) {
        break missingId;
      }

      id = R.id.ivHourBottom2;
      ImageView ivHourBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourBottom2 == null) {
        break missingId;
      }

      id = R.id.ivHourTop1;
      ImageView ivHourTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTop1 == null) {
        break missingId;
      }

      id = R.id.ivHourTop2;
      ImageView ivHourTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTop2 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom1;
      ImageView ivMinuteBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteBottom1 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom2;
      ImageView ivMinuteBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteBottom2 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop1;
      ImageView ivMinuteTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteTop1 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop2;
      ImageView ivMinuteTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteTop2 == null) {
        break missingId;
      }

      id = R.id.ivWorkDayTip;
      ImageView ivWorkDayTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDayTip == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.swLegalWorkday;
      ImageSwitch swLegalWorkday = ViewBindings.findChildViewById(rootView, id);
      if (swLegalWorkday == null) {
        break missingId;
      }

      id = R.id.swOpenClock;
      ImageSwitch swOpenClock = ViewBindings.findChildViewById(rootView, id);
      if (swOpenClock == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvModifyNum;
      TextView tvModifyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNum == null) {
        break missingId;
      }

      id = R.id.tvUserNum;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.viewChoice;
      ConstraintLayout viewChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewChoice == null) {
        break missingId;
      }

      id = R.id.viewCustomization;
      ConstraintLayout viewCustomization = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomization == null) {
        break missingId;
      }

      id = R.id.viewJoinNum;
      ConstraintLayout viewJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinNum == null) {
        break missingId;
      }

      id = R.id.wrvSleepHour;
      WheelRecyclerView wrvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepHour == null) {
        break missingId;
      }

      id = R.id.wrvSleepMinute;
      WheelRecyclerView wrvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepMinute == null) {
        break missingId;
      }

      id = R.id.wrvWakeUpHour;
      WheelRecyclerView wrvWakeUpHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpHour == null) {
        break missingId;
      }

      id = R.id.wrvWakeUpMinute;
      WheelRecyclerView wrvWakeUpMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpMinute == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A root of another
      // class throws ClassCastException here, after all twenty-six lookups have succeeded.
      return new ActivitySetTargetNewBinding((ConstraintLayout) rootView, btnChoice, btnPost, ivBack, ivHourBottom1, ivHourBottom2, ivHourTop1, ivHourTop2, ivMinuteBottom1, ivMinuteBottom2, ivMinuteTop1, ivMinuteTop2, ivWorkDayTip, rvWeek, swLegalWorkday, swOpenClock, tvAlarmTime, tvDuration, tvModifyNum, tvUserNum, viewChoice, viewCustomization, viewJoinNum, wrvSleepHour, wrvSleepMinute, wrvWakeUpHour, wrvWakeUpMinute);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
