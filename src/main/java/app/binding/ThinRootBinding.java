package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout, which getRoot() hands back unchanged.
 */
public final class ThinRootBinding implements ViewBinding {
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
