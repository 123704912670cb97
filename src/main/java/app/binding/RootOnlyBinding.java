/*
 * Wraps only a ConstraintLayout root, with no child views; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public RootOnlyBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
