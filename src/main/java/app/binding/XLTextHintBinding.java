/*
 * Holds one XLTextView, hintText, under a ConstraintLayout root; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class XLTextHintBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView hintText;

    public XLTextHintBinding(ConstraintLayout root, XLTextView hintText) {
        this.root = root;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
