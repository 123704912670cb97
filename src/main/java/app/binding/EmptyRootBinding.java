package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout; getRoot() returns it as given, with no child views.
 */
public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public EmptyRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
