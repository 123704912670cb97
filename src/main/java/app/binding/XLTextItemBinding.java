/*
 * Inflates or binds the xl_text_item layout and finds one XLTextView under id tv_index, stored as
 * both text and textView. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one XLTextView. Construct it with non-null views, since nothing here checks
 * them. textView is the same view under the name that the post tag cells read.
 */
public final class XLTextItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;

    public final XLTextView textView;

    public XLTextItemBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
        this.textView = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it. With
     * false, attaching is left to the caller.
     */
    public static XLTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xl_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XLTextItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The field is named text but the lookup uses tv_index. Renaming that id in the layout
            // means changing this line, and a failure message names tv_index.
            id = R.id.tv_index;
            XLTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new XLTextItemBinding((ConstraintLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
