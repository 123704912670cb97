package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one text view. getRoot() always returns the outer ConstraintLayout, not the text
 * view.
 */
public final class TextItemBinding implements ViewBinding {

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
