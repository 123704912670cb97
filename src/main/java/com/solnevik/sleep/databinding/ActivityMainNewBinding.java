package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.ClockView;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.WeekSleepView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * Binds activity_main_new: the root plus fifty-five child views. Every field is final and
 * non-null once bind returns. A layout lacking any one of these IDs cannot be bound at all; bind
 * throws instead of returning a partial binding.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@code avatarView}.
   */
  public final SVGAvatarView avatarView;

  /**
   * The view with ID {@code bottomBar}.
   */
  public final ConstraintLayout bottomBar;

  /**
   * The view with ID {@code bottomGuideLine}.
   */
  public final View bottomGuideLine;

  /**
   * The view with ID {@code brv}.
   */
  public final BuildingRecyclerView brv;

  /**
   * The view with ID {@code btnBox}.
   */
  public final ImageView btnBox;

  /**
   * The view with ID {@code btnChallenge}.
   */
  public final ImageView btnChallenge;

  /**
   * The view with ID {@code btnCommunity}.
   */
  public final ImageView btnCommunity;

  /**
   * The view with ID {@code btnDormitory}.
   */
  public final ImageView btnDormitory;

  /**
   * The view with ID {@code btnHostel}.
   */
  public final ImageView btnHostel;

  /**
   * The view with ID {@code btnMine}.
   */
  public final ImageView btnMine;

  /**
   * The view with ID {@code btnStart}.
   */
  public final MWTextView btnStart;

  /**
   * The view with ID {@code btnZeroChallenge}.
   */
  public final ImageView btnZeroChallenge;

  /**
   * The view with ID {@code clockView}.
   */
  public final ClockView clockView;

  /**
   * The view with ID {@code contentLayout}.
   */
  public final ScrollView contentLayout;

  /**
   * The view with ID {@code ivBoxGift}.
   */
  public final ImageView ivBoxGift;

  /**
   * The view with ID {@code ivChumCircleUnRead}.
   */
  public final ImageView ivChumCircleUnRead;

  /**
   * The view with ID {@code ivGift}.
   */
  public final ImageView ivGift;

  /**
   * The view with ID {@code ivMainLodger}.
   */
  public final ImageView ivMainLodger;

  /**
   * The view with ID {@code ivMainVip}.
   */
  public final ImageView ivMainVip;

  /**
   * The view with ID {@code ivMedal}.
   */
  public final ImageView ivMedal;

  /**
   * The view with ID {@code ivModel}.
   */
  public final ImageView ivModel;

  /**
   * The view with ID {@code ivNewReport}.
   */
  public final ImageView ivNewReport;

  /**
   * The view with ID {@code ivRetroactive}.
   */
  public final ImageView ivRetroactive;

  /**
   * The view with ID {@code ivRewardBox}.
   */
  public final ImageView ivRewardBox;

  /**
   * The view with ID {@code ivSetting}.
   */
  public final ImageView ivSetting;

  /**
   * The view with ID {@code ivUserMedal}.
   */
  public final ImageView ivUserMedal;

  /**
   * The view with ID {@code ivVisit}.
   */
  public final ImageView ivVisit;

  /**
   * The view with ID {@code otherMedalsView}.
   */
  public final OtherMedalsView otherMedalsView;

  /**
   * The view with ID {@code textWeekSleep}.
   */
  public final BottomLineTextView textWeekSleep;

  /**
   * The view with ID {@code topBar}.
   */
  public final ConstraintLayout topBar;

  /**
   * The view with ID {@code tvAlarm}.
   */
  public final TextView tvAlarm;

  /**
   * The view with ID {@code tvAlarmTime}.
   */
  public final TextView tvAlarmTime;

  /**
   * The view with ID {@code tvAlarmTitle}.
   */
  public final TextView tvAlarmTitle;

  /**
   * The view with ID {@code tvContinuousDays}.
   */
  public final XLTextView tvContinuousDays;

  /**
   * The view with ID {@code tvDayStatus}.
   */
  public final MWTextView tvDayStatus;

  /**
   * The view with ID {@code tvDayType}.
   */
  public final XLTextView tvDayType;

  /**
   * The view with ID {@code tvHint}.
   */
  public final XLTextView tvHint;

  /**
   * The view with ID {@code tvLeaveTime}.
   */
  public final MWTextView tvLeaveTime;

  /**
   * The view with ID {@code tvLodgerText}.
   */
  public final XLTextView tvLodgerText;

  /**
   * The view with ID {@code tvLv}.
   */
  public final MWTextView tvLv;

  /**
   * The view with ID {@code tvMedalTitle}.
   */
  public final XLTextView tvMedalTitle;

  /**
   * The view with ID {@code tvModelName}.
   */
  public final XLTextView tvModelName;

  /**
   * The view with ID {@code tvSleepDayCount}.
   */
  public final MWTextView tvSleepDayCount;

  /**
   * The view with ID {@code tvSleepDays}.
   */
  public final XLTextView tvSleepDays;

  /**
   * The view with ID {@code tvSleepTime}.
   */
  public final TextView tvSleepTime;

  /**
   * The view with ID {@code tvTotalSleepDay}.
   */
  public final MWTextView tvTotalSleepDay;

  /**
   * The view with ID {@code tvUserName}.
   */
  public final MWTextView tvUserName;

  /**
   * The view with ID {@code tvWaitTime}.
   */
  public final MWTextView tvWaitTime;

  /**
   * The view with ID {@code tvWakeTime}.
   */
  public final XLTextView tvWakeTime;

  /**
   * The view with ID {@code viewAlarm}.
   */
  public final LinearLayoutCompat viewAlarm;

  /**
   * The view with ID {@code viewTop}.
   */
  public final ConstraintLayout viewTop;

  /**
   * The view with ID {@code viewVipLine}.
   */
  public final View viewVipLine;

  /**
   * The view with ID {@code weekLayout}.
   */
  public final LinearLayoutCompat weekLayout;

  /**
   * The view with ID {@code weekSleepEmptyView}.
   */
  public final LinearLayoutCompat weekSleepEmptyView;

  /**
   * The view with ID {@code weekSleepView}.
   */
  public final WeekSleepView weekSleepView;

  /**
   * The community's unread badge (ID {@code tvCommunityMsgNum}), beside the community button.
   */
  public final TextView tvCommunityMsgNum;

  /**
   * Fifty-six positional parameters, including runs of ImageViews (twenty in all) and of text
   * views. Reordering here or in the call in bind still compiles and binds views
   * to the wrong fields without any error.
   */
  private ActivityMainNewBinding(ConstraintLayout rootView, SVGAvatarView avatarView,
      ConstraintLayout bottomBar, View bottomGuideLine, BuildingRecyclerView brv, ImageView btnBox,
      ImageView btnChallenge, ImageView btnCommunity, ImageView btnDormitory, ImageView btnHostel,
      ImageView btnMine, MWTextView btnStart, ImageView btnZeroChallenge, ClockView clockView,
      ScrollView contentLayout, ImageView ivBoxGift, ImageView ivChumCircleUnRead, ImageView ivGift,
      ImageView ivMainLodger, ImageView ivMainVip, ImageView ivMedal, ImageView ivModel,
      ImageView ivNewReport, ImageView ivRetroactive, ImageView ivRewardBox, ImageView ivSetting,
      ImageView ivUserMedal, ImageView ivVisit, OtherMedalsView otherMedalsView,
      BottomLineTextView textWeekSleep, ConstraintLayout topBar, TextView tvAlarm,
      TextView tvAlarmTime, TextView tvAlarmTitle, XLTextView tvContinuousDays,
      MWTextView tvDayStatus, XLTextView tvDayType, XLTextView tvHint, MWTextView tvLeaveTime,
      XLTextView tvLodgerText, MWTextView tvLv, XLTextView tvMedalTitle, XLTextView tvModelName,
      MWTextView tvSleepDayCount, XLTextView tvSleepDays, TextView tvSleepTime,
      MWTextView tvTotalSleepDay, MWTextView tvUserName, MWTextView tvWaitTime,
      XLTextView tvWakeTime, LinearLayoutCompat viewAlarm, ConstraintLayout viewTop,
      View viewVipLine, LinearLayoutCompat weekLayout, LinearLayoutCompat weekSleepEmptyView,
      WeekSleepView weekSleepView) {
    this.rootView = rootView;
    this.tvCommunityMsgNum = rootView.findViewById(R.id.tvCommunityMsgNum);
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.bottomGuideLine = bottomGuideLine;
    this.brv = brv;
    this.btnBox = btnBox;
    this.btnChallenge = btnChallenge;
    this.btnCommunity = btnCommunity;
    this.btnDormitory = btnDormitory;
    this.btnHostel = btnHostel;
    this.btnMine = btnMine;
    this.btnStart = btnStart;
    this.btnZeroChallenge = btnZeroChallenge;
    this.clockView = clockView;
    this.contentLayout = contentLayout;
    this.ivBoxGift = ivBoxGift;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivGift = ivGift;
    this.ivMainLodger = ivMainLodger;
    this.ivMainVip = ivMainVip;
    this.ivMedal = ivMedal;
    this.ivModel = ivModel;
    this.ivNewReport = ivNewReport;
    this.ivRetroactive = ivRetroactive;
    this.ivRewardBox = ivRewardBox;
    this.ivSetting = ivSetting;
    this.ivUserMedal = ivUserMedal;
    this.ivVisit = ivVisit;
    this.otherMedalsView = otherMedalsView;
    this.textWeekSleep = textWeekSleep;
    this.topBar = topBar;
    this.tvAlarm = tvAlarm;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvContinuousDays = tvContinuousDays;
    this.tvDayStatus = tvDayStatus;
    this.tvDayType = tvDayType;
    this.tvHint = tvHint;
    this.tvLeaveTime = tvLeaveTime;
    this.tvLodgerText = tvLodgerText;
    this.tvLv = tvLv;
    this.tvMedalTitle = tvMedalTitle;
    this.tvModelName = tvModelName;
    this.tvSleepDayCount = tvSleepDayCount;
    this.tvSleepDays = tvSleepDays;
    this.tvSleepTime = tvSleepTime;
    this.tvTotalSleepDay = tvTotalSleepDay;
    this.tvUserName = tvUserName;
    this.tvWaitTime = tvWaitTime;
    this.tvWakeTime = tvWakeTime;
    this.viewAlarm = viewAlarm;
    this.viewTop = viewTop;
    this.viewVipLine = viewVipLine;
    this.weekLayout = weekLayout;
    this.weekSleepEmptyView = weekSleepEmptyView;
    this.weekSleepView = weekSleepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root, not parent. Attaching is
    // done separately below. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it names the view that was not found.
    // Lookups follow field order, and only the first absent ID is ever reported.
    missingId: {
      id = R.id.avatarView;
      // The declared type must match the view's class in the layout, or be a superclass of it.
      // Otherwise the generic lookup throws ClassCastException at this assignment. The same holds
      // for ClockView, OtherMedalsView, WeekSleepView, BuildingRecyclerView and the text view
      // subclasses below.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      // Typed as plain View, so any view class under this ID binds. Only its absence fails.
      // viewVipLine below works the same way.
      View bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnBox;
      ImageView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btnChallenge;
      ImageView btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.btnCommunity;
      ImageView btnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.btnDormitory;
      ImageView btnDormitory = ViewBindings.findChildViewById(rootView, id);
      if (btnDormitory == null) {
        break missingId;
      }

      id = R.id.btnHostel;
      ImageView btnHostel = ViewBindings.findChildViewById(rootView, id);
      if (btnHostel == null) {
        break missingId;
      }

      id = R.id.btnMine;
      ImageView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MWTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnZeroChallenge;
      ImageView btnZeroChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroChallenge == null) {
        break missingId;
      }

      id = R.id.clockView;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Must be a ScrollView or a subclass of it. Replacing it with another scrolling container in
      // the layout needs the field, parameter and lookup type changed together.
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBoxGift;
      ImageView ivBoxGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxGift == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivMainVip;
      ImageView ivMainVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVip == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivNewReport;
      ImageView ivNewReport = ViewBindings.findChildViewById(rootView, id);
      if (ivNewReport == null) {
        break missingId;
      }

      id = R.id.ivRetroactive;
      ImageView ivRetroactive = ViewBindings.findChildViewById(rootView, id);
      if (ivRetroactive == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.otherMedalsView;
      OtherMedalsView otherMedalsView = ViewBindings.findChildViewById(rootView, id);
      if (otherMedalsView == null) {
        break missingId;
      }

      id = R.id.textWeekSleep;
      BottomLineTextView textWeekSleep = ViewBindings.findChildViewById(rootView, id);
      if (textWeekSleep == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tvContinuousDays;
      XLTextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tvDayStatus;
      MWTextView tvDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStatus == null) {
        break missingId;
      }

      id = R.id.tvDayType;
      XLTextView tvDayType = ViewBindings.findChildViewById(rootView, id);
      if (tvDayType == null) {
        break missingId;
      }

      id = R.id.tvHint;
      XLTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeaveTime;
      MWTextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvLodgerText;
      XLTextView tvLodgerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerText == null) {
        break missingId;
      }

      id = R.id.tvLv;
      MWTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvMedalTitle;
      XLTextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      XLTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvSleepDayCount;
      MWTextView tvSleepDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDayCount == null) {
        break missingId;
      }

      id = R.id.tvSleepDays;
      XLTextView tvSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDays == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTotalSleepDay;
      MWTextView tvTotalSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepDay == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MWTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      MWTextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      XLTextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.viewAlarm;
      LinearLayoutCompat viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewVipLine;
      View viewVipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLine == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      LinearLayoutCompat weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekSleepEmptyView;
      // Both the empty view and weekSleepView are looked up unconditionally. A layout variant that
      // keeps only one of them fails to bind.
      LinearLayoutCompat weekSleepEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepEmptyView == null) {
        break missingId;
      }

      id = R.id.weekSleepView;
      WeekSleepView weekSleepView = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepView == null) {
        break missingId;
      }

      id = R.id.tvCommunityMsgNum;
      TextView tvCommunityMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityMsgNum == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, avatarView, bottomBar,
          bottomGuideLine, brv, btnBox, btnChallenge, btnCommunity, btnDormitory, btnHostel,
          btnMine, btnStart, btnZeroChallenge, clockView, contentLayout, ivBoxGift,
          ivChumCircleUnRead, ivGift, ivMainLodger, ivMainVip, ivMedal, ivModel, ivNewReport,
          ivRetroactive, ivRewardBox, ivSetting, ivUserMedal, ivVisit, otherMedalsView,
          textWeekSleep, topBar, tvAlarm, tvAlarmTime, tvAlarmTitle, tvContinuousDays, tvDayStatus,
          tvDayType, tvHint, tvLeaveTime, tvLodgerText, tvLv, tvMedalTitle, tvModelName,
          tvSleepDayCount, tvSleepDays, tvSleepTime, tvTotalSleepDay, tvUserName, tvWaitTime,
          tvWakeTime, viewAlarm, viewTop, viewVipLine, weekLayout, weekSleepEmptyView,
          weekSleepView);
    }
    // Reached only through break with id still set. getResourceName returns the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as NullPointerException, not as a null field, so callers
    // never need null checks on the bound views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
