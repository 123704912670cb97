/*
 * Holds two TextViews whose root is a FrameLayout rather than a ConstraintLayout, so getRoot
 * returns that FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoTextBinding implements ViewBinding {
    public final android.widget.FrameLayout root;
    public final TextView titleText;
    public final TextView subtitleText;

    public FrameTwoTextBinding(android.widget.FrameLayout root, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
