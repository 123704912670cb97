/*
 * Holds a ConstraintLayout root and one TextView under two names, textView and tvItem; it is built
 * only by the constructor, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;
    /** The same view as textView, under the name a caller reads. */
    public final TextView tvItem;

    public TextOnlyItemBinding(
            ConstraintLayout root,
            TextView textView
    ) {
        this.root = root;
        this.textView = textView;
        // Set from textView after it is assigned, so the two names never differ.
        this.tvItem = this.textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
