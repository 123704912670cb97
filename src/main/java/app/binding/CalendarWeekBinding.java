/*
 * Inflates or binds the calendar_week layout, whose root is itself a CalendarWeekView, and exposes
 * that root plus a nested CalendarWeekView, nextWeekView. inflate inflates without attaching, adds
 * the root to parent only when asked, then calls bind. bind throws NullPointerException naming the
 * id if nextWeekView is absent.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.solnevik.sleep.widgets.calendar.CalendarWeekView;

import androidx.viewbinding.ViewBinding;

public final class CalendarWeekBinding implements ViewBinding {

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

    public static CalendarWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalendarWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarWeekBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to one shared throw, and id still holds the
        // id last tried, so the message names the absent view.
        missingId: {
            id = R.id.nextWeekView;
            CalendarWeekView nextWeekView = ViewBindings.findChildViewById(rootView, id);
            if (nextWeekView == null) {
                break missingId;
            }
            return new CalendarWeekBinding((CalendarWeekView) rootView, nextWeekView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
