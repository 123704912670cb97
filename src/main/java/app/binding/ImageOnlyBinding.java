package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds one ImageView under the root layout.
 */
public final class ImageOnlyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    public ImageOnlyBinding(
            ConstraintLayout root,
            ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    /**
     * Returns the root, not the image view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
