package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import r1.a_2;
import com.solnevik.sleep.widgets.ClockView;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.WeekSleepView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.main_new_activity: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class MainNewActivityBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView btnBox;

  @NonNull
  public final ImageView btnCommunity;

  @NonNull
  public final ImageView btnDormitory;

  @NonNull
  public final ImageView btnHostel;

  @NonNull
  public final ImageView btnMine;

  @NonNull
  public final XLTextView btnStart;

  @NonNull
  public final ImageView btnZeroChallenge;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final ImageView ivBoxGift;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivMainVip;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivNewReport;

  @NonNull
  public final ImageView ivRetroactive;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final ImageView ivVisit;

  @NonNull
  public final OtherMedalsView otherMedalsView;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final XLTextView tvContinuousDays;

  @NonNull
  public final XLTextView tvDayType;

  @NonNull
  public final XLTextView tvHint;

  @NonNull
  public final XLTextView tvLodgerText;

  @NonNull
  public final XLTextView tvLv;

  @NonNull
  public final XLTextView tvMedalTitle;

  @NonNull
  public final XLTextView tvModelName;

  @NonNull
  public final XLTextView tvSleepDays;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final XLTextView tvUserName;

  @NonNull
  public final XLTextView tvWakeTime;

  @NonNull
  public final LinearLayoutCompat viewAlarm;

  @NonNull
  public final ConstraintLayout viewTop;

  @NonNull
  public final LinearLayoutCompat weekLayout;

  @NonNull
  public final WeekSleepView weekSleepView;

  public MainNewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull BuildingRecyclerView brv, @NonNull ImageView btnBox, @NonNull ImageView btnCommunity, @NonNull ImageView btnDormitory, @NonNull ImageView btnHostel, @NonNull ImageView btnMine, @NonNull XLTextView btnStart, @NonNull ImageView btnZeroChallenge, @NonNull ClockView clockView, @NonNull ImageView ivBoxGift, @NonNull ImageView ivChumCircleUnRead, @NonNull ImageView ivGift, @NonNull ImageView ivMainLodger, @NonNull ImageView ivMainVip, @NonNull ImageView ivMedal, @NonNull ImageView ivModel, @NonNull ImageView ivNewReport, @NonNull ImageView ivRetroactive, @NonNull ImageView ivRewardBox, @NonNull ImageView ivSetting, @NonNull ImageView ivUserMedal, @NonNull ImageView ivVisit, @NonNull OtherMedalsView otherMedalsView, @NonNull TextView tvAlarm, @NonNull TextView tvAlarmTitle, @NonNull XLTextView tvContinuousDays, @NonNull XLTextView tvDayType, @NonNull XLTextView tvHint, @NonNull XLTextView tvLodgerText, @NonNull XLTextView tvLv, @NonNull XLTextView tvMedalTitle, @NonNull XLTextView tvModelName, @NonNull XLTextView tvSleepDays, @NonNull TextView tvSleepTime, @NonNull XLTextView tvUserName, @NonNull XLTextView tvWakeTime, @NonNull LinearLayoutCompat viewAlarm, @NonNull ConstraintLayout viewTop, @NonNull LinearLayoutCompat weekLayout, @NonNull WeekSleepView weekSleepView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.brv = brv;
    this.btnBox = btnBox;
    this.btnCommunity = btnCommunity;
    this.btnDormitory = btnDormitory;
    this.btnHostel = btnHostel;
    this.btnMine = btnMine;
    this.btnStart = btnStart;
    this.btnZeroChallenge = btnZeroChallenge;
    this.clockView = clockView;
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
    this.tvAlarm = tvAlarm;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvContinuousDays = tvContinuousDays;
    this.tvDayType = tvDayType;
    this.tvHint = tvHint;
    this.tvLodgerText = tvLodgerText;
    this.tvLv = tvLv;
    this.tvMedalTitle = tvMedalTitle;
    this.tvModelName = tvModelName;
    this.tvSleepDays = tvSleepDays;
    this.tvSleepTime = tvSleepTime;
    this.tvUserName = tvUserName;
    this.tvWakeTime = tvWakeTime;
    this.viewAlarm = viewAlarm;
    this.viewTop = viewTop;
    this.weekLayout = weekLayout;
    this.weekSleepView = weekSleepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.buildingList;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnBox;
      ImageView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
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
      XLTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnZeroChallenge;
      ImageView btnZeroChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroChallenge == null) {
        break missingId;
      }

      id = R.id.electronicClock;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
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

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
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

      id = R.id.tvLodgerText;
      XLTextView tvLodgerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerText == null) {
        break missingId;
      }

      id = R.id.tvLv;
      XLTextView tvLv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvUserName;
      XLTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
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

      id = R.id.weekLayout;
      LinearLayoutCompat weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekSleepView;
      WeekSleepView weekSleepView = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepView == null) {
        break missingId;
      }

      return new MainNewActivityBinding((ConstraintLayout) rootView, avatarView, brv, btnBox, btnCommunity, btnDormitory, btnHostel, btnMine, btnStart, btnZeroChallenge, clockView, ivBoxGift, ivChumCircleUnRead, ivGift, ivMainLodger, ivMainVip, ivMedal, ivModel, ivNewReport, ivRetroactive, ivRewardBox, ivSetting, ivUserMedal, ivVisit, otherMedalsView, tvAlarm, tvAlarmTitle, tvContinuousDays, tvDayType, tvHint, tvLodgerText, tvLv, tvMedalTitle, tvModelName, tvSleepDays, tvSleepTime, tvUserName, tvWakeTime, viewAlarm, viewTop, weekLayout, weekSleepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
