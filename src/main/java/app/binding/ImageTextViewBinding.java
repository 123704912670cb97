/*
 * Holds a ConstraintLayout root, an ImageView also named ivClose, and a TextView, all given to the
 * constructor in that order; getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;
    /** The same view as imageView, under the name a caller reads. */
    public final ImageView ivClose;

    @NonNull
    public final TextView textView;

    public ImageTextViewBinding(
            ConstraintLayout root,
            ImageView imageView,
            TextView textView
    ) {
        this.root = root;
        this.imageView = imageView;
        // Copies the imageView reference, so ivClose and imageView are null together when the
        // image argument is null.
        this.ivClose = this.imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
