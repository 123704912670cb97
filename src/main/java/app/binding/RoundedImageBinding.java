package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import r1.a_2;

/**
 * Holds the root plus one RoundedImageView. getRoot() returns the ConstraintLayout root, not the image.
 */
public final class RoundedImageBinding implements a_2 {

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
