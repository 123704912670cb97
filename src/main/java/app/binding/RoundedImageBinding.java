package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one RoundedImageView. getRoot() returns the ConstraintLayout root, not the image.
 */
public final class RoundedImageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RoundedImageView image;

    public RoundedImageBinding(ConstraintLayout root, RoundedImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
