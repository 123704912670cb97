/*
 * Holds a ConstraintLayout root and one ImageView, named both imageView and ivItem; only the
 * constructor creates it, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;
    /** The same view as imageView, under the name a caller reads. */
    public final ImageView ivItem;

    public ImageOnlyBinding(
            ConstraintLayout root,
            ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
        // Aliases imageView; a null argument leaves both fields null.
        this.ivItem = this.imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
