/*
 * Builds a binding for the icon_label layout: an ImageView and an XLTextView under a
 * ConstraintLayout root. ivItem and tvName are second names for those two views. inflate produces
 * the view tree and delegates to bind. bind returns a populated binding or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class IconLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    /** The same view as iconImage, under the name a caller reads. */
    public final ImageView ivItem;
    public final XLTextView labelText;
    /** The same view as labelText, under the name a caller reads. */
    public final XLTextView tvName;

    public IconLabelBinding(ConstraintLayout root, ImageView iconImage, XLTextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.ivItem = this.iconImage;
        this.labelText = labelText;
        this.tvName = this.labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IconLabelBinding inflate(LayoutInflater inflater) {
        // The single-argument form gives the root no parent, so it is neither attached nor given
        // container layout params.
        return inflate(inflater, null, false);
    }

    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. Attaching to parent
        // happens only through the explicit addView.
        View root = inflater.inflate(R.layout.icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconLabelBinding bind(View rootView) {
        int id;
        // iconImage is checked before labelText. If both are missing, the message names
        // R.id.iconImage, because the first failure breaks out at once.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            XLTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IconLabelBinding((ConstraintLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
