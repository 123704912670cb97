/*
 * Builds a binding for the xl_text_caption layout, with one XLTextView under a ConstraintLayout
 * root. inflate creates the view tree and delegates to bind. bind returns the binding or throws a
 * NullPointerException naming R.id.captionText.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class XLTextCaptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView captionText;

    public XLTextCaptionBinding(ConstraintLayout root, XLTextView captionText) {
        this.root = root;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static XLTextCaptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XLTextCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it, not parent, is returned; addView attaches it
        // when requested.
        View root = inflater.inflate(R.layout.xl_text_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XLTextCaptionBinding bind(View rootView) {
        int id;
        // With one lookup, the throw after this block always names R.id.captionText.
        missingId: {
            id = R.id.captionText;
            XLTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout for this cast.
            return new XLTextCaptionBinding((ConstraintLayout) rootView, captionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
