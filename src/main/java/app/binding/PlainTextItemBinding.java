/*
 * Holds a ConstraintLayout root, also named rootView, and one TextView, passed to the constructor
 * in that order; getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlainTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /** The same view as root, under the name a caller reads. */
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    public PlainTextItemBinding(
            ConstraintLayout root,
            TextView textView
    ) {
        this.root = root;
        // Copies root, so rootView and root are one object.
        this.rootView = this.root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
