package app.binding;

import android.view.View;

import com.solnevik.sleep.widgets.calendar.CalendarView;

/**
 * Both fields are CalendarView instances.
 */
public final class CalendarBinding implements r1.a_2 {
  @androidx.annotation.NonNull
  public final CalendarView rootView;

  @androidx.annotation.NonNull
  public final CalendarView calendarView;

  public CalendarBinding(@androidx.annotation.NonNull CalendarView rootView,
      @androidx.annotation.NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  /**
   * Returns rootView, never calendarView, even though both have the same type.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
