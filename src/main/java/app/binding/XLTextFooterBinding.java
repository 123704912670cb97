package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one XLTextView, stored without null checks. getRoot() returns the root.
 */
public final class XLTextFooterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;

    public XLTextFooterBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
