/*
 * Wraps layout activity_alarm_clock in typed, final references to its root and seventeen child
 * views, so callers do not repeat id lookups. Both inflate overloads inflate the layout detached,
 * optionally add the root to a parent, then pass it to bind. bind looks up each child by id in a
 * fixed order and builds an instance only when all are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import me.simple.ui.ImageSwitch;

public final class ActivityAlarmClockBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, because bind calls the constructor only after
   * each lookup returned a view.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageSwitch switchOpen;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout viewAlarmSound;

  @NonNull
  public final ConstraintLayout viewOpen;

  @NonNull
  public final ConstraintLayout viewSetting;

  @NonNull
  public final ConstraintLayout viewTime;

  @NonNull
  public final ConstraintLayout viewVolume;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  /**
   * Private, so instances come only from bind; the argument order must match the field order bind
   * passes.
   */
  private ActivityAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull TextView btnSetting, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageSwitch switchOpen, @NonNull TextView textVolume,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAlarmTime, @NonNull TextView tvDesc,
      @NonNull TextView tvSoundName, @NonNull TextView tvTips,
      @NonNull ConstraintLayout viewAlarmSound, @NonNull ConstraintLayout viewOpen,
      @NonNull ConstraintLayout viewSetting, @NonNull ConstraintLayout viewTime,
      @NonNull ConstraintLayout viewVolume, @NonNull AppCompatSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSetting = btnSetting;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.switchOpen = switchOpen;
    this.textVolume = textVolume;
    this.titleBar = titleBar;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDesc = tvDesc;
    this.tvSoundName = tvSoundName;
    this.tvTips = tvTips;
    this.viewAlarmSound = viewAlarmSound;
    this.viewOpen = viewOpen;
    this.viewSetting = viewSetting;
    this.viewTime = viewTime;
    this.viewVolume = viewVolume;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // After inflate with attachToParent true, this view is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, because inflating with true
    // would return the parent rather than the layout's own root, which bind needs. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the id
    // just tried, so after a break it names the missing view. For example, if btnSave, btnSetting
    // and ivArrow are found but ivBack is absent, id is still R.id.ivBack and the message reports
    // its resource name.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById returns null when no view with this id lies under rootView. Its generic
      // result is cast to the declared type at this assignment, so a view of another class throws
      // ClassCastException here.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switchOpen;
      ImageSwitch switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.textVolume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewAlarmSound;
      ConstraintLayout viewAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmSound == null) {
        break missingId;
      }

      id = R.id.viewOpen;
      ConstraintLayout viewOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewOpen == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ConstraintLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewTime;
      ConstraintLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.viewVolume;
      ConstraintLayout viewVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewVolume == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityAlarmClockBinding((ConstraintLayout) rootView, btnSave, btnSetting, ivArrow,
          ivBack, switchOpen, textVolume, titleBar, tvAlarmTime, tvDesc, tvSoundName, tvTips,
          viewAlarmSound, viewOpen, viewSetting, viewTime, viewVolume, volumeSeekbar);
    }
    // Turns the numeric id back into its full resource name for the message; this throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
