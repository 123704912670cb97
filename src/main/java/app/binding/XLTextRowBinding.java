package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one XLTextView. getRoot() returns the root, so the text view is reached through
 * text.
 */
public final class XLTextRowBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;
    /** The same view as text, under the name a caller reads. */
    public final XLTextView tvItem;

    public XLTextRowBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
        this.tvItem = this.text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
