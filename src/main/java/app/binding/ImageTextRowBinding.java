/*
 * Pairs an ImageView icon with an XLTextView text under a ConstraintLayout root. The constructor
 * is the only way to build it and stores the views without checking them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final XLTextView text;

    public ImageTextRowBinding(ConstraintLayout root, ImageView icon, XLTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
