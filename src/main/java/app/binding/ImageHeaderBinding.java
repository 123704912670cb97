/*
 * Holds a single ImageView, headerIcon, under a ConstraintLayout root; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView headerIcon;

    public ImageHeaderBinding(ConstraintLayout root, ImageView headerIcon) {
        this.root = root;
        this.headerIcon = headerIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
