package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two images side by side under one root layout.
 */
public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftImage;
    /** The same view as leftImage, under the name a caller reads. */
    public final ImageView ivClose;

    @NonNull
    public final ImageView rightImage;
    /** The same view as rightImage, under the name a caller reads. */
    public final ImageView ivContent;

    /**
     * Both images share one type, so passing left and right swapped compiles and goes unnoticed.
     */
    public DualImageBinding(
            ConstraintLayout root,
            ImageView leftImage,
            ImageView rightImage
    ) {
        this.root = root;
        this.leftImage = leftImage;
        this.ivClose = this.leftImage;
        this.rightImage = rightImage;
        this.ivContent = this.rightImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
