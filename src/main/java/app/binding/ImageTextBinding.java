/*
 * Holds a ConstraintLayout root, an XLTextView caption and an ImageView, the image also named
 * ivClose. Only the constructor builds it, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView captionText;

    @NonNull
    public final ImageView imageView;
    /** The same view as imageView, under the name a caller reads. */
    public final ImageView ivClose;

    /**
     * Takes the image before the caption, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public ImageTextBinding(
            ConstraintLayout root,
            ImageView imageView,
            XLTextView captionText
    ) {
        this.root = root;
        this.captionText = captionText;
        this.imageView = imageView;
        // Set from imageView after it is assigned, so both names are one view.
        this.ivClose = this.imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
