/*
 * Holds a ConstraintLayout root and an ElectronicClockView, stored as passed; getRoot exposes the
 * root for use as the view content.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.flip.ElectronicClockView;

public final class ElectronicClockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ElectronicClockView electronicClock;

    public ElectronicClockBinding(ConstraintLayout root, ElectronicClockView electronicClock) {
        this.root = root;
        this.electronicClock = electronicClock;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
