package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one image view. getRoot() returns the root ConstraintLayout for attaching to a
 * parent.
 */
public final class ImageItemBinding implements ViewBinding {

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
