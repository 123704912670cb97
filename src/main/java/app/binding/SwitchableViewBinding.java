package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a layout with one child view and an int kind; getRoot() returns the layout.
 */
public final class SwitchableViewBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View view;

    /**
     * Arguments run layout, view, kind; kind is stored as given with no range check.
     */
    public SwitchableViewBinding(
            ConstraintLayout layout,
            View view,
            int kind
    ) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every kind uses the layout as its root.
        switch (kind) {
            default: {
                return layout;
            }
        }
    }

}
