package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.MinuteWheelView;

/**
 * Binds an XLTextView and a MinuteWheelView under a root. The constructor only stores them and
 * does not link the two.
 */
public final class MinuteWheelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView valueText;
    /** The same view as valueText, under the name a caller reads. */
    public final XLTextView btnSure;
    public final MinuteWheelView minuteWheel;
    /** The same view as minuteWheel, under the name a caller reads. */
    public final MinuteWheelView wheelView;

    public MinuteWheelBinding(ConstraintLayout root, XLTextView valueText, MinuteWheelView minuteWheel) {
        this.root = root;
        this.valueText = valueText;
        this.btnSure = this.valueText;
        this.minuteWheel = minuteWheel;
        this.wheelView = this.minuteWheel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
