/*
 * Holds a TextView, badgeText, under a ConstraintLayout root. bind builds the binding from an
 * already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

public final class TextBadgeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView badgeText;

    public TextBadgeBinding(ConstraintLayout root, TextView badgeText) {
        this.root = root;
        this.badgeText = badgeText;
    }

    /** Binds an inflated layout that holds a badgeText view. */
    public static TextBadgeBinding bind(View view) {
        // The view must be a ConstraintLayout for the cast. badgeText receives whatever
        // findViewById returns for R.id.badgeText, with no check.
        return new TextBadgeBinding((ConstraintLayout) view, view.findViewById(R.id.badgeText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
