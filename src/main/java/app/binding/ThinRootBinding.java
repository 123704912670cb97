package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds only the root layout, which getRoot() hands back unchanged.
 */
public final class ThinRootBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    public ThinRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
