/*
 * Groups a ConstraintLayout root, a ShapeFrameLayout and its number text so they can be passed
 * around as one ViewBinding; it has no inflate or bind, so callers build it from views they
 * already hold.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A number on a shape background (layout shape_num_text), the auto-stop pop's minute presets.
 */
public final class ShapeNumTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeFrameLayout shapeLayout;

    @NonNull
    public final XLTextView numText;

    /**
     * Stores the three views as given; nothing here checks them for null or looks them up by id.
     */
    public ShapeNumTextBinding(ConstraintLayout root, ShapeFrameLayout shapeLayout, XLTextView numText) {
        this.root = root;
        this.shapeLayout = shapeLayout;
        this.numText = numText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
