/*
 * Holds one ImageView under a ConstraintLayout root. iconImage and ivItem refer to the same view,
 * assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    /** The same view as iconImage, under the name a caller reads. */
    public final ImageView ivItem;

    public ImageOnlyBinding2(ConstraintLayout root, ImageView iconImage) {
        this.root = root;
        this.iconImage = iconImage;
        this.ivItem = this.iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
