// Stand-in for ShapeView (hjq, not served): ConstraintLayout whose background is the shape its shape_*
// attributes describe.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
