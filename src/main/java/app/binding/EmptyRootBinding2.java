/*
 * Wraps a bare ConstraintLayout root with no child references; getRoot returns it unchanged.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public EmptyRootBinding2(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
