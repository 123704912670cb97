/*
 * Holds a SuYuanTextView under a ConstraintLayout root. The constructor stores both without
 * checks, and getRoot returns the root, not the text view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.SuYuanTextView;

import androidx.viewbinding.ViewBinding;

public final class SuYuanTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final SuYuanTextView text;

    public SuYuanTextBinding(ConstraintLayout root, SuYuanTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
