/*
 * Holds one XLTextView under a ConstraintLayout root, both set by the constructor without checks.
 * getRoot returns the root rather than the text view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class XLTextBannerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final XLTextView text;

    public XLTextBannerBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
