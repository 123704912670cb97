package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import r1.a_2;

/**
 * Holds the root and one XLTextView, stored as given. The constructor checks neither for null.
 */
public final class XLTextBannerBinding implements a_2 {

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
