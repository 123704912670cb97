package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Pairs an ImageView and an XLTextView under a ConstraintLayout root. Each reference is stored as
 * passed, with no null check.
 */
public final class ImageXLTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    public final XLTextView labelText;

    public ImageXLTextBinding(ConstraintLayout root, ImageView iconImage, XLTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
