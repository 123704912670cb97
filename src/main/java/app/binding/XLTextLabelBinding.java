/*
 * Holds one XLTextView under a ConstraintLayout root, reachable as both labelText and tvItem,
 * which name the same object.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class XLTextLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView labelText;
    /** The same view as labelText, under the name a caller reads. */
    public final XLTextView tvItem;

    public XLTextLabelBinding(ConstraintLayout root, XLTextView labelText) {
        this.root = root;
        this.labelText = labelText;
        this.tvItem = this.labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
