/*
 * Holds a ConstraintLayout root and one XLTextView, reachable as messageText or tvItem; it is
 * built only through the constructor, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView messageText;
    /** The same view as messageText, under the name a caller reads. */
    public final XLTextView tvItem;

    public ConstraintTextBinding(
            ConstraintLayout root,
            XLTextView messageText
    ) {
        this.root = root;
        this.messageText = messageText;
        // Assigned from the field, so tvItem and messageText are one reference.
        this.tvItem = this.messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
