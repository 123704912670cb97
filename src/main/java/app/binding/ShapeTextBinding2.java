/*
 * Holds a ShapeFrameLayout and an XLTextView under a ConstraintLayout root. The constructor keeps
 * the references as given, and getRoot exposes the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ShapeTextBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeFrameLayout shapeLayout;
    public final XLTextView contentText;

    public ShapeTextBinding2(ConstraintLayout root, ShapeFrameLayout shapeLayout, XLTextView contentText) {
        this.root = root;
        this.shapeLayout = shapeLayout;
        this.contentText = contentText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
