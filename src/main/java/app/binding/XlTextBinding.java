/*
 * Holds a ConstraintLayout root and one XLTextView, reachable as textView or tvItem; only the
 * constructor builds it, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class XlTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView textView;
    /** The same view as textView, under the name a caller reads. */
    public final XLTextView tvItem;

    public XlTextBinding(
            ConstraintLayout root,
            XLTextView textView
    ) {
        this.root = root;
        this.textView = textView;
        // Read from textView, so tvItem is the same view and is null if the argument was null.
        this.tvItem = this.textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
