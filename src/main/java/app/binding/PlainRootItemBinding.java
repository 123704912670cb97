package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds only the root layout; getRoot() returns that same instance each time.
 */
public final class PlainRootItemBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    public PlainRootItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
