/*
 * Keeps an ImageView and a FrameLayout found under a ConstraintLayout root. The constructor stores
 * all three without checks, and getRoot returns the root, not either child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final FrameLayout frame;

    public ImageFrameBinding(ConstraintLayout root, ImageView icon, FrameLayout frame) {
        this.root = root;
        this.icon = icon;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
