/*
 * Binds the calendar layout, whose root is itself a CalendarView and which must also hold a child
 * CalendarView with ID calendarView. inflate builds the view without attaching it, adds it to the
 * parent only if asked, then calls bind. bind finds the child or throws, and the constructor keeps
 * both views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.solnevik.sleep.widgets.calendar.CalendarView;

public final class CalendarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final CalendarView rootView;

  @androidx.annotation.NonNull
  public final CalendarView calendarView;

  public CalendarBinding(@androidx.annotation.NonNull CalendarView rootView,
      @androidx.annotation.NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  public static CalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarBinding bind(View rootView) {
    int id;
    // If no view with R.id.calendarView is found, control leaves the block and the
    // NullPointerException names that ID's resource name. The root is cast to CalendarView only
    // after the child is found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      return new CalendarBinding((CalendarView) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
