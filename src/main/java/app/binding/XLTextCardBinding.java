/*
 * Keeps a ConstraintLayout root and an XLTextView text exactly as passed to the constructor, its
 * only way in. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class XLTextCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;

    public XLTextCardBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
