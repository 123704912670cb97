/*
 * Pairs a ConstraintLayout root with a single XLTextView. It is built only through the
 * constructor, which stores both unchecked, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class XLTextHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;

    public XLTextHeaderBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
