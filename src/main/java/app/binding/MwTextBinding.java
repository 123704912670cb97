/*
 * Pairs a ConstraintLayout root with one MWTextView, mwText, passed to the constructor with no
 * lookup or null check; getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.MWTextView;

import androidx.viewbinding.ViewBinding;

public final class MwTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MWTextView mwText;

    public MwTextBinding(
            ConstraintLayout root,
            MWTextView mwText
    ) {
        this.root = root;
        this.mwText = mwText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
