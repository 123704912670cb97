package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.MWTextView;

import r1.a_2;

/**
 * The image and text views are kept beside the root. getRoot() returns the root, never a child.
 */
public final class ImageTextItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final ImageView image;

    public final MWTextView text;

    public ImageTextItemBinding(ConstraintLayout root, ImageView image, MWTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
