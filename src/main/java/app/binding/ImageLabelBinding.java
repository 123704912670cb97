/*
 * Pairs an ImageView with an XLTextView under a ConstraintLayout root, storing each reference
 * exactly as passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ImageLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    public final XLTextView labelText;

    public ImageLabelBinding(ConstraintLayout root, ImageView iconImage, XLTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
