/*
 * Pairs a ConstraintLayout root with one ShapeTextView, shapeText, supplied through the
 * constructor with no lookup or null check; getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeTextView shapeText;

    public ShapeTextBinding(
            ConstraintLayout root,
            ShapeTextView shapeText
    ) {
        this.root = root;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
