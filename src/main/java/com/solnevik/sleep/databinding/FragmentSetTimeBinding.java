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
 * The views of R.layout.fragment_set_time: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentSetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox btnSettingsAlarm;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textAlarmTime;

  @NonNull
  public final XLTextView textDurationHour;

  @NonNull
  public final XLTextView textDurationMinute;

  @NonNull
  public final WheelRecyclerView wrvSleepHour;

  @NonNull
  public final WheelRecyclerView wrvSleepMinute;

  @NonNull
  public final WheelRecyclerView wrvWakeUpHour;

  @NonNull
  public final WheelRecyclerView wrvWakeUpMinute;

  public FragmentSetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox btnSettingsAlarm, @NonNull ImageView imageView11, @NonNull ImageView imageView16, @NonNull ImageView imageView10, @NonNull ImageView imageView15, @NonNull ImageView imageView13, @NonNull ImageView imageView18, @NonNull ImageView imageView12, @NonNull ImageView imageView17, @NonNull TextView textAlarmTime, @NonNull XLTextView textDurationHour, @NonNull XLTextView textDurationMinute, @NonNull WheelRecyclerView wrvSleepHour, @NonNull WheelRecyclerView wrvSleepMinute, @NonNull WheelRecyclerView wrvWakeUpHour, @NonNull WheelRecyclerView wrvWakeUpMinute) {
    this.rootView = rootView;
    this.btnSettingsAlarm = btnSettingsAlarm;
    this.imageView11 = imageView11;
    this.imageView16 = imageView16;
    this.imageView10 = imageView10;
    this.imageView15 = imageView15;
    this.imageView13 = imageView13;
    this.imageView18 = imageView18;
    this.imageView12 = imageView12;
    this.imageView17 = imageView17;
    this.textAlarmTime = textAlarmTime;
    this.textDurationHour = textDurationHour;
    this.textDurationMinute = textDurationMinute;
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
    View root = inflater.inflate(R.layout.fragment_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_switch;
      ImageCheckBox btnSettingsAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsAlarm == null) {
        break missingId;
      }

      id = R.id.ivHourBottom1;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.ivHourBottom2;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.ivHourTop1;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivHourTop2;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom1;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom2;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop1;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop2;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView textAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDurationHour;
      XLTextView textDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (textDurationHour == null) {
        break missingId;
      }

      id = R.id.tvDurationMinute;
      XLTextView textDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (textDurationMinute == null) {
        break missingId;
      }

      id = R.id.wrv_sleep_hour;
      WheelRecyclerView wrvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepHour == null) {
        break missingId;
      }

      id = R.id.wrv_sleep_minute;
      WheelRecyclerView wrvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepMinute == null) {
        break missingId;
      }

      id = R.id.wrv_wake_up_hour;
      WheelRecyclerView wrvWakeUpHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpHour == null) {
        break missingId;
      }

      id = R.id.wrv_wake_up_minute;
      WheelRecyclerView wrvWakeUpMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpMinute == null) {
        break missingId;
      }

      return new FragmentSetTimeBinding((ConstraintLayout) rootView, btnSettingsAlarm, imageView11, imageView16, imageView10, imageView15, imageView13, imageView18, imageView12, imageView17, textAlarmTime, textDurationHour, textDurationMinute, wrvSleepHour, wrvSleepMinute, wrvWakeUpHour, wrvWakeUpMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
