package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Pairs an ImageView and an XLTextView under a ConstraintLayout root. Each reference is stored as
 * passed, with no null check. ivDel and xlText are the same two views under the names that the
 * dormitory tag cells read (the icon there deletes the tag).
 */
public final class ImageXLTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    /** The same view as iconImage, under the name a caller reads. */
    public final ImageView ivAward;
    public final XLTextView labelText;
    public final ImageView ivDel;
    public final XLTextView xlText;

    public ImageXLTextBinding(ConstraintLayout root, ImageView iconImage, XLTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.ivAward = this.iconImage;
        this.labelText = labelText;
        this.ivDel = iconImage;
        this.xlText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageXLTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_xl_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageXLTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivAward;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            XLTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new ImageXLTextBinding((ConstraintLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
