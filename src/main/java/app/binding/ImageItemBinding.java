package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds the root and one image view. getRoot() returns the root ConstraintLayout for attaching to a
 * parent.
 */
public final class ImageItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final ImageView image;

    public ImageItemBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
