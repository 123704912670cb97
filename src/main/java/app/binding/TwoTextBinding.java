/*
 * Pairs a ConstraintLayout root with two TextViews, taken from the constructor as given; getRoot()
 * returns the root typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Subtitle comes before title, so positional arguments must follow that order; both are
     * TextViews, so a swap still compiles.
     */
    public TwoTextBinding(
            ConstraintLayout root,
            TextView subtitleText,
            TextView titleText
    ) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
