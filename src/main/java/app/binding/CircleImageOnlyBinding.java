/*
 * Holds a ConstraintLayout root and one CircleImageView under two names, avatarImage and ivItem;
 * it is built only by the constructor, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class CircleImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView avatarImage;
    /** The same view as avatarImage, under the name a caller reads. */
    public final CircleImageView ivItem;

    public CircleImageOnlyBinding(
            ConstraintLayout root,
            CircleImageView avatarImage
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        // Copies the reference from avatarImage, so both names share one view and become null
        // together if the argument is null.
        this.ivItem = this.avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
