package app.binding;

import android.view.View;

import com.solnevik.sleep.widgets.calendar.CalendarWeekView;

import r1.a_2;

/**
 * Here the root is itself a CalendarWeekView, not a ConstraintLayout. nextWeekView is held in its
 * own field.
 */
public final class CalendarWeekBinding implements a_2 {

    public final CalendarWeekView root;

    public final CalendarWeekView nextWeekView;

    public CalendarWeekBinding(CalendarWeekView root, CalendarWeekView nextWeekView) {
        this.root = root;
        this.nextWeekView = nextWeekView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
