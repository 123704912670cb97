package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds just the root layout; getRoot() gives back that same instance each time.
 */
public final class SingleRootBinding implements ViewBinding {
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
