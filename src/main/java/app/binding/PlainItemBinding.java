package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept, and getRoot() returns that same ConstraintLayout.
 */
public final class PlainItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public PlainItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
