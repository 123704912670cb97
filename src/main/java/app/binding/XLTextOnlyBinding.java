package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds a root and one XLTextView label; getRoot returns the root, not the label.
 */
public final class XLTextOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView labelText;

    public XLTextOnlyBinding(ConstraintLayout root, XLTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
