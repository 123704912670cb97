/*
 * Builds a binding for the xl_text_header_item layout: one XLTextView, headerText, under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind returns the
 * binding or throws an exception naming the missing id.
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

public final class XLTextHeaderBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView headerText;

    public XLTextHeaderBinding2(ConstraintLayout root, XLTextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static XLTextHeaderBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XLTextHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; parent is used only for
        // layout params and the optional addView.
        View root = inflater.inflate(R.layout.xl_text_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XLTextHeaderBinding2 bind(View rootView) {
        int id;
        // Only headerText is required, so a failure here always reports R.id.headerText.
        missingId: {
            id = R.id.headerText;
            XLTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new XLTextHeaderBinding2((ConstraintLayout) rootView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
