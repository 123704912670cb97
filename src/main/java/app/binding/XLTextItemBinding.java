package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import r1.a_2;

/**
 * Holds the root plus one XLTextView. Construct it with non-null views, since nothing here checks
 * them.
 */
public final class XLTextItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final XLTextView text;

    public XLTextItemBinding(ConstraintLayout root, XLTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View b() {
        return root;
    }

}
