package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds a root and one XLTextView label; getRoot returns the root, not the label. xlText is the
 * same label under the name that the calendar's day cells read.
 */
public final class XLTextOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView labelText;
    /** The same view as labelText, under the name a caller reads. */
    public final XLTextView tvItem;
    public final XLTextView xlText;

    public XLTextOnlyBinding(ConstraintLayout root, XLTextView labelText) {
        this.root = root;
        this.labelText = labelText;
        this.tvItem = this.labelText;
        this.xlText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static XLTextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xl_text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XLTextOnlyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvItem;
            XLTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new XLTextOnlyBinding((ConstraintLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
