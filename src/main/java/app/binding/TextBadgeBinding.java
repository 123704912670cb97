package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and a single TextView badge, both final.
 */
public final class TextBadgeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView badgeText;

    public TextBadgeBinding(ConstraintLayout root, TextView badgeText) {
        this.root = root;
        this.badgeText = badgeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
