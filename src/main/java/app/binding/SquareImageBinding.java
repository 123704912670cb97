/*
 * Holds a SquareImageView under a ConstraintLayout root. squareImage and ivItem are one object,
 * assigned together in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.ui.SquareImageView;

public final class SquareImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SquareImageView squareImage;
    /** The same view as squareImage, under the name a caller reads. */
    public final SquareImageView ivItem;

    public SquareImageBinding(ConstraintLayout root, SquareImageView squareImage) {
        this.root = root;
        this.squareImage = squareImage;
        this.ivItem = this.squareImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
