/*
 * Builds a binding for the two_image layout, which has two ImageViews under a ConstraintLayout
 * root. inflate creates the tree and hands the root to bind. bind looks up firstIcon, then
 * secondIcon, and throws on the first one it cannot find.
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

public final class TwoImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public TwoImageBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TwoImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent; attaching happens
        // only through addView.
        View root = inflater.inflate(R.layout.two_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoImageBinding bind(View rootView) {
        int id;
        // Lookups stop at the first miss. If firstIcon is absent, id stays R.id.firstIcon and
        // secondIcon is never searched for.
        missingId: {
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            // Reached with both images non-null; the root must be a ConstraintLayout.
            return new TwoImageBinding((ConstraintLayout) rootView, firstIcon, secondIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
