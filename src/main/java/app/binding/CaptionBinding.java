/*
 * Holds one TextView under a ConstraintLayout root, reachable as both captionText and tvItem,
 * which are the same object; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView captionText;
    /** The same view as captionText, under the name a caller reads. */
    public final TextView tvItem;

    public CaptionBinding(ConstraintLayout root, TextView captionText) {
        this.root = root;
        this.captionText = captionText;
        this.tvItem = this.captionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
