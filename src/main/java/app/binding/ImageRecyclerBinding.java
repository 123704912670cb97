/*
 * Holds a ConstraintLayout root, an ImageView that is also named ivClose, and a RecyclerView, all
 * passed to the constructor in that order. Nothing is looked up here, and getRoot() returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;
    /** The same view as avatarImage, under the name a caller reads. */
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView listView;

    public ImageRecyclerBinding(
            ConstraintLayout root,
            ImageView avatarImage,
            RecyclerView listView
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        // Set from avatarImage after it is assigned, so both names are the same view.
        this.ivClose = this.avatarImage;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
