package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, and getRoot() returns that ConstraintLayout unchanged.
 */
public final class EmptyLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public EmptyLayoutBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
