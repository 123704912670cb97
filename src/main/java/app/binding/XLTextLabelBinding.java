package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Pairs a ConstraintLayout root with one XLTextView; the constructor stores both without checking
 * them.
 */
public final class XLTextLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView labelText;

    public XLTextLabelBinding(ConstraintLayout root, XLTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
