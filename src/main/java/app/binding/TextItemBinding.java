package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import r1.a_2;

/**
 * Holds the root plus one text view. getRoot() always returns the outer ConstraintLayout, not the text
 * view.
 */
public final class TextItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final TextView text;

    public TextItemBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
