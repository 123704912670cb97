/*
 * Inflates or binds the image_text_item layout and exposes an ImageView and two MWTextViews, text
 * and btnStart. inflate always inflates without attaching, adds the root to parent only when
 * attachToParent is true, then calls bind. bind looks up image, text and btnStart in that order
 * and throws NullPointerException naming the first absent id.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.MWTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The image and text views are kept beside the root. getRoot() returns the root, never a child.
 */
public final class ImageTextItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final MWTextView text;
    /** The start button under the text (the free nap's). */
    public final MWTextView btnStart;

    public ImageTextItemBinding(ConstraintLayout root, ImageView image, MWTextView text, MWTextView btnStart) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.btnStart = btnStart;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no layout params from a
        // parent and addView is never reached.
        return inflate(inflater, null, false);
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            MWTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.btnStart;
            MWTextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so bind throws ClassCastException when handed
            // a view of another type, even after all three children were found.
            return new ImageTextItemBinding((ConstraintLayout) rootView, image, text, btnStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
