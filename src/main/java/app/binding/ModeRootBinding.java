/*
 * Holds a ConstraintLayout root together with an int mode set at construction. getRoot gives back
 * the root for every mode value.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModeRootBinding implements ViewBinding {
    public final int mode;
    public final ConstraintLayout root;

    public ModeRootBinding(ConstraintLayout root, int mode) {
        this.mode = mode;
        this.root = root;
    }

    @Override
    public View getRoot() {
        // Mode 0, mode 1 and any other value all take a branch that returns root.
        switch (mode) {
            case 0:
            default:
                return root;
            case 1:
                return root;
        }
    }
}
