/*
 * Holds a TapeClockView under a ConstraintLayout root, storing both as passed; getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.flip.TapeClockView;

public final class TapeClockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TapeClockView tapeClock;

    public TapeClockBinding(ConstraintLayout root, TapeClockView tapeClock) {
        this.root = root;
        this.tapeClock = tapeClock;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
