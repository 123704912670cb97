/*
 * Gives typed access to the thirty-five child views of the focus mode layout, plus the root. The
 * inflate overloads create the tree from R.layout.activity_focus_mode and hand its root to bind.
 * bind finds each child by id in alphabetical order of the ids and passes all of them, with the
 * root cast to ConstraintLayout, to the private constructor. Because the constructor is private
 * and bind returns only after every lookup succeeds, every instance holds a non-null view in each
 * field. A failed lookup ends bind with an exception that names the id, and no binding is
 * produced.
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
import com.solnevik.sleep.widgets.BrightnessTouchView;
import com.solnevik.sleep.widgets.CancelNapProgressBar;
import me.simple.picker.widget.TextPickerView;
import com.solnevik.sleep.widgets.DynamicBackgroundView;
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.CancelImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.activity_focus_mode that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityFocusModeBinding implements ViewBinding {
  /**
   * bind stores the given root here after casting it, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicBackgroundView backgroundView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * btnClock through btnStart are declared as TextView, so the layout must use TextView or a
   * subclass at each of these ids.
   */
  @NonNull
  public final TextView btnClock;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnDynamic;

  @NonNull
  public final TextView btnMusic;

  @NonNull
  public final TextView btnScreenLight;

  @NonNull
  public final TextView btnStart;

  /**
   * The layout must declare CancelNapProgressBar or a subclass at R.id.cancelProgressBar, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CancelNapProgressBar cancelProgressBar;

  @NonNull
  public final CancelImageView cancelView;

  /**
   * A ConstraintLayout found under its own id, and a different view from titleBar, which has the
   * TitleBar type.
   */
  @NonNull
  public final ConstraintLayout focusingTitleBar;

  @NonNull
  public final BrightnessTouchView focusingView;

  /**
   * Typed as plain View, as are maskView, musicStateWrapper and timeContainer, so only View
   * members are reachable through these fields without a cast, whatever class the layout declares.
   */
  @NonNull
  public final View fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDynamicState;

  @NonNull
  public final ImageView ivDynamicVipFlag;

  @NonNull
  public final ImageView ivFocusSetting;

  @NonNull
  public final ImageView ivFocusStat;

  @NonNull
  public final ImageView ivLightState;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View maskView;

  @NonNull
  public final View musicStateWrapper;

  /**
   * Holds the TextPickerView from the me.simple.picker library; the layout must declare that class
   * or a subclass at R.id.pickerView.
   */
  @NonNull
  public final TextPickerView pickerView;

  @NonNull
  public final View timeContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvCancelHint;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final TextView tvFocusType;

  @NonNull
  public final TextView tvForceTip;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewFocusTitle;

  /**
   * Private, so instances come only from bind, or from inflate through bind, and each argument is
   * a view already found in the tree.
   */
  private ActivityFocusModeBinding(@NonNull ConstraintLayout rootView, @NonNull DynamicBackgroundView backgroundView, @NonNull ConstraintLayout bottomContainer, @NonNull TextView btnClock, @NonNull TextView btnComplete, @NonNull TextView btnDynamic, @NonNull TextView btnMusic, @NonNull TextView btnScreenLight, @NonNull TextView btnStart, @NonNull CancelNapProgressBar cancelProgressBar, @NonNull CancelImageView cancelView, @NonNull ConstraintLayout focusingTitleBar, @NonNull BrightnessTouchView focusingView, @NonNull View fragmentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivDynamicState, @NonNull ImageView ivDynamicVipFlag, @NonNull ImageView ivFocusSetting, @NonNull ImageView ivFocusStat, @NonNull ImageView ivLightState, @NonNull ImageView ivVipFlag, @NonNull MagicIndicator magicIndicator, @NonNull View maskView, @NonNull View musicStateWrapper, @NonNull TextPickerView pickerView, @NonNull View timeContainer, @NonNull TitleBar titleBar, @NonNull TextView titleView, @NonNull TextView tvCancelHint, @NonNull TextView tvFocusTitle, @NonNull TextView tvFocusType, @NonNull TextView tvForceTip, @NonNull TextView tvMinute, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ConstraintLayout viewFocusTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomContainer = bottomContainer;
    this.btnClock = btnClock;
    this.btnComplete = btnComplete;
    this.btnDynamic = btnDynamic;
    this.btnMusic = btnMusic;
    this.btnScreenLight = btnScreenLight;
    this.btnStart = btnStart;
    this.cancelProgressBar = cancelProgressBar;
    this.cancelView = cancelView;
    this.focusingTitleBar = focusingTitleBar;
    this.focusingView = focusingView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivDynamicState = ivDynamicState;
    this.ivDynamicVipFlag = ivDynamicVipFlag;
    this.ivFocusSetting = ivFocusSetting;
    this.ivFocusStat = ivFocusStat;
    this.ivLightState = ivLightState;
    this.ivVipFlag = ivVipFlag;
    this.magicIndicator = magicIndicator;
    this.maskView = maskView;
    this.musicStateWrapper = musicStateWrapper;
    this.pickerView = pickerView;
    this.timeContainer = timeContainer;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvCancelHint = tvCancelHint;
    this.tvFocusTitle = tvFocusTitle;
    this.tvFocusType = tvFocusType;
    this.tvForceTip = tvForceTip;
    this.tvMinute = tvMinute;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewFocusTitle = viewFocusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs;
    // parent, if given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_focus_mode, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into one jump to the exception code below, with id
    // left on the failing id.
    missingId: {
      // The alphabetical order of the lookups decides which id is reported. If tvTime were
      // missing, the lookups from backgroundView through tvMinute would succeed, tvTime would
      // return null, and the break would skip tvTitle and viewFocusTitle, so the message names
      // tvTime.
      id = R.id.backgroundView;
      DynamicBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnClock;
      TextView btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnDynamic;
      TextView btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      TextView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnScreenLight;
      TextView btnScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenLight == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cancelProgressBar;
      CancelNapProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.cancelView;
      CancelImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.focusingTitleBar;
      ConstraintLayout focusingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (focusingTitleBar == null) {
        break missingId;
      }

      id = R.id.focusingView;
      BrightnessTouchView focusingView = ViewBindings.findChildViewById(rootView, id);
      if (focusingView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDynamicState;
      ImageView ivDynamicState = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicState == null) {
        break missingId;
      }

      id = R.id.ivDynamicVipFlag;
      ImageView ivDynamicVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicVipFlag == null) {
        break missingId;
      }

      id = R.id.ivFocusSetting;
      ImageView ivFocusSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusSetting == null) {
        break missingId;
      }

      id = R.id.ivFocusStat;
      ImageView ivFocusStat = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusStat == null) {
        break missingId;
      }

      id = R.id.ivLightState;
      ImageView ivLightState = ViewBindings.findChildViewById(rootView, id);
      if (ivLightState == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.musicStateWrapper;
      View musicStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (musicStateWrapper == null) {
        break missingId;
      }

      id = R.id.pickerView;
      TextPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      View timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCancelHint;
      TextView tvCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHint == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tvFocusType;
      TextView tvFocusType = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusType == null) {
        break missingId;
      }

      id = R.id.tvForceTip;
      TextView tvForceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvForceTip == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFocusTitle;
      ConstraintLayout viewFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFocusModeBinding((ConstraintLayout) rootView, backgroundView, bottomContainer, btnClock, btnComplete, btnDynamic, btnMusic, btnScreenLight, btnStart, cancelProgressBar, cancelView, focusingTitleBar, focusingView, fragmentContainer, ivBack, ivDynamicState, ivDynamicVipFlag, ivFocusSetting, ivFocusStat, ivLightState, ivVipFlag, magicIndicator, maskView, musicStateWrapper, pickerView, timeContainer, titleBar, titleView, tvCancelHint, tvFocusTitle, tvFocusType, tvForceTip, tvMinute, tvTime, tvTitle, viewFocusTitle);
    }
    // getResourceName converts the failing id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
