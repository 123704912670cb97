package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds a ConstraintLayout root and an XLTextView header, both final and set once.
 */
public final class XLTextHeaderBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView headerText;

    public XLTextHeaderBinding2(ConstraintLayout root, XLTextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
