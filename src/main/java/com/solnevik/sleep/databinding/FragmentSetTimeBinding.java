/*
 * Inflates or wraps R.layout.fragment_set_time and gives callers sixteen typed child views plus
 * the ConstraintLayout root: an ImageCheckBox, eight ImageViews, a TextView, two XLTextViews and
 * four WheelRecyclerViews from me.simple.ui. bind looks each id up in the same order as the fields
 * and either constructs the binding with all sixteen views or throws, naming the first one not
 * found. The inflate overloads inflate the layout detached, optionally attach it, and then call
 * bind, so the checks apply to every binding they return.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;
import me.simple.ui.WheelRecyclerView;

/**
 * The views of R.layout.fragment_set_time that the callers use, found by id in bind, which fails on the first one missing.
 */
public final class FragmentSetTimeBinding implements ViewBinding {
  /**
   * The outer view passed to bind, cast to ConstraintLayout. getRoot returns it, and a root of any
   * other type fails the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox alarmSwitch;

  /**
   * Eight ImageViews follow, in hour and minute groups of Bottom1, Bottom2, Top1 and Top2. They
   * are declared, looked up and passed to the constructor in this same order, so swapping two
   * arguments of the same type would still compile.
   */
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
  public final TextView tvAlarmTime;

  /**
   * The hour and minute duration texts are XLTextView, so the views at these ids must be of that
   * type. A view of another type would pass the null check and then fail with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final XLTextView tvDurationHour;

  @NonNull
  public final XLTextView tvDurationMinute;

  @NonNull
  public final WheelRecyclerView wrvSleepHour;

  @NonNull
  public final WheelRecyclerView wrvSleepMinute;

  @NonNull
  public final WheelRecyclerView wrvWakeUpHour;

  @NonNull
  public final WheelRecyclerView wrvWakeUpMinute;

  /**
   * Public, so callers can assemble a binding from views they hold. Only bind ensures that all
   * seventeen arguments come from one inflated tree and are non-null.
   */
  public FragmentSetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox alarmSwitch, @NonNull ImageView ivHourBottom1, @NonNull ImageView ivHourBottom2, @NonNull ImageView ivHourTop1, @NonNull ImageView ivHourTop2, @NonNull ImageView ivMinuteBottom1, @NonNull ImageView ivMinuteBottom2, @NonNull ImageView ivMinuteTop1, @NonNull ImageView ivMinuteTop2, @NonNull TextView tvAlarmTime, @NonNull XLTextView tvDurationHour, @NonNull XLTextView tvDurationMinute, @NonNull WheelRecyclerView wrvSleepHour, @NonNull WheelRecyclerView wrvSleepMinute, @NonNull WheelRecyclerView wrvWakeUpHour, @NonNull WheelRecyclerView wrvWakeUpMinute) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.ivHourBottom1 = ivHourBottom1;
    this.ivHourBottom2 = ivHourBottom2;
    this.ivHourTop1 = ivHourTop1;
    this.ivHourTop2 = ivHourTop2;
    this.ivMinuteBottom1 = ivMinuteBottom1;
    this.ivMinuteBottom2 = ivMinuteBottom2;
    this.ivMinuteTop1 = ivMinuteTop1;
    this.ivMinuteTop2 = ivMinuteTop2;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDurationHour = tvDurationHour;
    this.tvDurationMinute = tvDurationMinute;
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
  public static FragmentSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTimeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the failing id. For example, if
    // ivHourTop1 is absent, alarmSwitch, ivHourBottom1 and ivHourBottom2 are found first, the
    // break leaves id at R.id.ivHourTop1, and the later views are never searched.
    int id;
    missingId: {
      id = R.id.alarmSwitch;
      ImageCheckBox alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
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

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDurationHour;
      XLTextView tvDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHour == null) {
        break missingId;
      }

      id = R.id.tvDurationMinute;
      XLTextView tvDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMinute == null) {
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

      return new FragmentSetTimeBinding((ConstraintLayout) rootView, alarmSwitch, ivHourBottom1, ivHourBottom2, ivHourTop1, ivHourTop2, ivMinuteBottom1, ivMinuteBottom2, ivMinuteTop1, ivMinuteTop2, tvAlarmTime, tvDurationHour, tvDurationMinute, wrvSleepHour, wrvSleepMinute, wrvWakeUpHour, wrvWakeUpMinute);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
