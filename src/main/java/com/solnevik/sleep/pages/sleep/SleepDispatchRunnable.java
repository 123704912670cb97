package com.solnevik.sleep.pages.sleep;

import app.alarm.DateUtils;

import android.view.View;
import android.widget.TextView;

import app.binding.ActivityVisitHallBinding;
import app.binding.MainActivityBinding;
import app.binding.SleepFragmentBinding;

import com.solnevik.sleep.base.ViewBindingActivity;
import com.solnevik.sleep.beans.resp.TargetResult;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.helpers.SleepHelper;
import com.solnevik.sleep.helpers.WindowHelper;
import com.solnevik.sleep.ktx.CoroutineKTKt;
import com.solnevik.sleep.nets.NetHelper;
import com.solnevik.sleep.pages.MainActivity;
import com.solnevik.sleep.pages.nap.NapFragment;
import com.solnevik.sleep.pages.visit.VisitHallActivity;
import com.solnevik.sleep.services.NapIngService;
import com.solnevik.sleep.widgets.SleepClockView;
import com.solnevik.sleep.widgets.calendar.CalendarViewPager;
import com.solnevik.sleep.widgets.dressup.CatProtectingView;
import com.solnevik.sleep.widgets.flip.TapeClockView;
import com.solnevik.sleep.widgets.main.MainSceneView;

import eg.l_2;
import eg.p_2;
import eg.q_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import me.simple.picker.datepicker.DatePickerView;
import me.simple.picker.timepicker.TimePickerView;

import app.util.ViewUtils;

// Runs a posted action on the target that the mode selects
public final class SleepDispatchRunnable implements Runnable {
    /**
     * The mode decides how target is cast. A target of another type throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        var mode  = this.mode;
        var target = this.target;

        switch (mode) {
            case 0: {
                var fragment = (SleepFragment) target;
                int i = SleepFragment.ZERO_VALUE;
                // Case 0 refreshes the sleep screen: the clock text, the state taken from the
                // shared target result, the sick note and the alarm check.
                Calendar time = Calendar.getInstance();
                DateUtils nap = DateUtils.INSTANCE;
                String date = nap.formatDate(time, DateUtils.hourMinuteFormat);
                ((SleepFragmentBinding) fragment.getBinding()).tvCurrentTime.setText(date);
                MainActivity.Companion companion = MainActivity.companion;
                TargetResult targetResult = MainActivity.targetResult;
                if (targetResult != null) {
                    Calendar now = Calendar.getInstance();
                    // While sleeping, the state follows three parsed times. Example with
                    // forbid-stop 23:30, can-get-up 07:00 and forced stop 09:00: at 23:00 state 3,
                    // at 01:00 state 4, at 08:00 state 5, and at 09:30 sleep ends. A time exactly
                    // on a boundary matches no band and also ends sleep.
                    if (targetResult.isSleeping()) {
                        MainActivity mainActivity = fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.updateSleepingState();
                        }
                        SleepHelper.sleepModeOn.set(true);
                        TargetResult.SleepData sleepData = targetResult.getSleepData();
                        // Each requireNonNull throws NullPointerException when sleep data or one
                        // of its times is missing, which aborts the rest of this run.
                        Objects.requireNonNull(sleepData);
                        String lastCancelledTime = sleepData.getLastCancelledTime();
                        Objects.requireNonNull(lastCancelledTime);
                        SimpleDateFormat dateTimeFormat = DateUtils.dateTimeFormat;
                        Calendar forbidStopAt = nap.parseDate(lastCancelledTime, dateTimeFormat);
                        TargetResult.SleepData sleepData2 = targetResult.getSleepData();
                        Objects.requireNonNull(sleepData2);
                        String canGetUpTime = sleepData2.getCanGetUpTime();
                        Objects.requireNonNull(canGetUpTime);
                        Calendar realEndAt = nap.parseDate(canGetUpTime, dateTimeFormat);
                        // No null check on getSleepData here, because it was already required
                        // non-null above.
                        String forcedStopTime = targetResult.getSleepData().getForcedStopTime();
                        Objects.requireNonNull(forcedStopTime);
                        Calendar endAt = nap.parseDate(forcedStopTime, dateTimeFormat);
                        if (now.before(forbidStopAt)) {
                            fragment.setSleepState(3);
                        } else if (now.after(forbidStopAt) && now.before(realEndAt)) {
                            fragment.setSleepState(4);
                        } else if (now.after(realEndAt) && now.before(endAt)) {
                            fragment.setSleepState(5);
                        } else {
                            WindowHelper.INSTANCE.removeAllSleepViews();
                            fragment.endSleep();
                        }
                    } else if (targetResult.isNapIng()) {
                        ViewBindingActivity hostActivity = fragment.getMainActivity();
                        if (hostActivity != null) {
                            ((MainActivityBinding) hostActivity.getBinding()).viewPager.setCurrentItem(1);
                        }
                        NapFragment.NapCompanion napCompanion = NapFragment.companion;
                        TargetResult.SleepData sleepData4 = targetResult.getSleepData();
                        Objects.requireNonNull(sleepData4);
                        Long planSeconds = sleepData4.getPlanSeconds();
                        Objects.requireNonNull(planSeconds);
                        // Minutes are truncated. Both 1500 s and 1559 s give 25.
                        NapFragment.napTime = planSeconds / 60;
                        WindowHelper windowHelper = WindowHelper.INSTANCE;
                        // The flag stops the nap alarm view from being added again on each run.
                        if (!WindowHelper.napViewShown.get()) {
                            windowHelper.showNapAlarmView(targetResult.getSleepData().getStartTime(), targetResult.getSleepData().getPlanSeconds());
                        }
                    } else {
                        // Neither sleeping nor napping. The screen shows state 2 with the time
                        // left until bedtime, or the time since it passed.
                        fragment.setSleepState(2);

                        TargetResult targetResult2 = MainActivity.targetResult;
                        if (targetResult2 != null) {
                            Calendar now2 = Calendar.getInstance();
                            String realStartTime = targetResult2.getRealStartTime();
                            if (realStartTime == null || realStartTime.length() == 0) {
                                ViewUtils.logWarning("nextStartTime is null");
                            } else {
                                Calendar realStartAt = DateUtils.INSTANCE.parseDate(realStartTime, DateUtils.dateTimeFormat);
                                String timeLabel = "睡眠时间已过去";
                                if (now2.before(realStartAt)) {
                                    timeLabel = "距离就寝时间还有";
                                } else {
                                    // measure from the earlier to the later time
                                    Calendar previous = now2;
                                    now2 = realStartAt;
                                    realStartAt = previous;
                                }
                                // Element 0 is used as hours and element 1 as minutes. Taking the
                                // absolute value keeps the display positive. Two-digit padding
                                // turns 1 hour 5 minutes into 01 and 05.
                                ArrayList<?> split = (ArrayList<?>) DateUtils.INSTANCE.splitDuration(now2, realStartAt);
                                long h = Math.abs(((Number) split.get(0)).longValue());
                                long m = Math.abs(((Number) split.get(1)).longValue());
                                ((SleepFragmentBinding) fragment.getBinding()).tvTimeLabel.setText(timeLabel);
                                TextView textView = ((SleepFragmentBinding) fragment.getBinding()).tvTimeLeft;
                                androidx.activity.e_2.r(new Object[]{h, m}, 2, "%02d小时%02d分", "format(format, *args)", textView);
                            }
                        }
                        // Failures here, such as a parse error, go to handleError, so the sick
                        // note and alarm check below still run.
                        try {
                            TargetResult targetResult3 = MainActivity.targetResult;

                            if (targetResult3 != null) {
                                Calendar now3 = Calendar.getInstance();
                                boolean before = false;
                                String missingTime = targetResult3.getMissingTime();
                                // With no missing time the first test is skipped, and the next end
                                // time alone decides.
                                if (missingTime == null || missingTime.length() == 0) {
                                    before = true;
                                }
                                // The interrupt task launches only when the missing time is absent
                                // or reached and the next end time has passed.
                                if (!before && now3.before(DateUtils.INSTANCE.parseDate(targetResult3.getMissingTime(), DateUtils.dateTimeFormat))) {
                                    AppConfig appConfig = AppConfig.INSTANCE;
                                } else {
                                    AppConfig appConfig2 = AppConfig.INSTANCE;
                                    String nextEndTime = targetResult3.getNextEndTime();
                                    if (nextEndTime != null && now3.after(DateUtils.INSTANCE.parseDate(nextEndTime, DateUtils.dateTimeFormat))) {
                                        CoroutineKTKt.launchWithLoadingFragment$default(fragment, null, new SleepFragment$getTaskInterrupt$1(fragment, null), 7);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            NetHelper.INSTANCE.handleError(th, true);
                        }
                    }
                }
                // These steps run on every case 0 pass, even when no target result is loaded yet.
                fragment.showSickNote();
                SleepHelper sleepHelper = SleepHelper.INSTANCE;
                MainActivity.Companion companion2 = MainActivity.companion;
                sleepHelper.checkAlarmRing(MainActivity.targetResult);
                return;
            }
            case 1: {
                var activity = (TodayReportActivity) target;
                TodayReportActivity.Launcher launcher = TodayReportActivity.launcher;
                activity.showShareDialog();
                return;
            }
            case 2: {
                var hallBinding = (ActivityVisitHallBinding) target;
                VisitHallActivity.Companion companion = VisitHallActivity.companion;
                View tvIsVisited = hallBinding.hallSceneView.getTipJarCanStealView();
                if (tvIsVisited != null) {
                    // 0 is View.VISIBLE.
                    tvIsVisited.setVisibility(0);
                }
                return;
            }
            case 3: {
                var napIng = (NapIngService) target;
                NapIngService.NapIngServiceStopper napIngServiceStopper = NapIngService.controller;
                napIng.startTicking();
                return;
            }
            case 4: {
                var copy = (SleepClockView) target;
                int i = SleepClockView.DEFAULT_MODE;
                copy.invalidate();
                // Schedules the view's ticker 16 ms later, which is roughly 60 redraws per second.
                copy.postDelayed(copy.ticker, 16L);
                return;
            }
            case 5: {
                CalendarViewPager.postSelectLast((CalendarViewPager) target);
                return;
            }
            case 6: {
                var catView = (CatProtectingView) target;
                int i = CatProtectingView.DEFAULT_INDEX;
                catView.refreshCountdown();
                return;
            }
            case 7: {
                var clockView = (TapeClockView) target;
                int i = TapeClockView.DEFAULT_VALUE;
                clockView.refresh();
                return;
            }
            case 8: {
                MainSceneView.scrollParentHorizontally((MainSceneView) target);
                return;
            }
            case 9: {
                var view = (DatePickerView) target;
                int i = DatePickerView.D;
                String yearStr = view.getYearPickerView().getYearStr();
                String monthStr = view.getMonthPickerView().getMonthStr();
                String dayStr = view.getDayPickerView().getDayStr();
                q_2 textListener = view.r;
                if (textListener != null) {
                    // The text listener receives the raw strings before any calendar listener
                    // runs.
                    textListener.e(yearStr, monthStr, dayStr);
                }
                l_2 calendarListener = view.s;
                if (calendarListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, so a month string "3" becomes index 2. Hour,
                    // minute and second are zeroed, but milliseconds keep the current value.
                    // Non-numeric text throws NumberFormatException.
                    calendar.set(Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, Integer.parseInt(dayStr), 0, 0, 0);
                    calendarListener.invoke(calendar);
                    return;
                }
                return;
            }
            default: {
                var view = (TimePickerView) target;
                int i = TimePickerView.z;
                String hourStr = view.o.getHourStr();
                String minuteStr = view.p.getMinuteStr();
                p_2 textListener = view.q_3;
                if (textListener != null) {
                    textListener.invoke(hourStr, minuteStr);
                }
                l_2 calendarListener = view.r;
                if (calendarListener != null) {
                    Calendar calendar2 = Calendar.getInstance();
                    // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. The date stays
                    // today, and milliseconds keep the current value.
                    calendar2.set(11, Integer.parseInt(hourStr));
                    calendar2.set(12, Integer.parseInt(minuteStr));
                    calendar2.set(13, 0);
                    calendarListener.invoke(calendar2);
                    return;
                }
                return;
            }
        }
    }

    public SleepDispatchRunnable(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
