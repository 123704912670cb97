package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds one plain TextView under the root layout.
 */
public final class TextOnlyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    public TextOnlyBinding(
            ConstraintLayout root,
            TextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * Returns the root, never the text view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
