/*
 * Holds a single TextView, titleText, under a ConstraintLayout root; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;

    public TitleTextBinding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
