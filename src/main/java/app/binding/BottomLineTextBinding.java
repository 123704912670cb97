/*
 * Holds a ConstraintLayout root and one BottomLineTextView child under two field names. There is
 * no inflate or bind method, so callers must pass views they already found to the constructor;
 * getRoot() returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.BottomLineTextView;

import androidx.viewbinding.ViewBinding;

public final class BottomLineTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomLineTextView bottomLineText;
    /** The same view as bottomLineText, under the name a caller reads. */
    public final BottomLineTextView tvItem;

    public BottomLineTextBinding(
            ConstraintLayout root,
            BottomLineTextView bottomLineText
    ) {
        this.root = root;
        this.bottomLineText = bottomLineText;
        // Copied from the field set just above, so no null check is made: a null argument leaves
        // both names null.
        this.tvItem = this.bottomLineText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
