package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two ImageViews under a ConstraintLayout root; the constructor stores them in the order
 * given.
 */
public final class TwoImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public TwoImageBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
