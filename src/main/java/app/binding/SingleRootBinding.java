package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds just the root layout; getRoot() gives back that same instance each time.
 */
public final class SingleRootBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    public SingleRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
