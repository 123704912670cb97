/*
 * Holds an XLTextView and an HourMinuteWheelView under a ConstraintLayout root. The text view is
 * also reachable through getBtnSave.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

public final class HourMinuteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView valueText;
    public final HourMinuteWheelView hourMinuteWheel;

    public HourMinuteBinding(ConstraintLayout root, XLTextView valueText, HourMinuteWheelView hourMinuteWheel) {
        this.root = root;
        this.valueText = valueText;
        this.hourMinuteWheel = hourMinuteWheel;
    }

    /**
     * Returns the root, not either child, so a container can attach the whole layout.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /** The save button (valueText) under the name the time dialog reads. */
    public XLTextView getBtnSave() {
        return valueText;
    }
}
