/*
 * Pairs a ConstraintLayout root with one TextView, plainText, supplied through the constructor
 * with no lookup or null check; getRoot() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintPlainTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView plainText;

    public ConstraintPlainTextBinding(
            ConstraintLayout root,
            TextView plainText
    ) {
        this.root = root;
        this.plainText = plainText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
