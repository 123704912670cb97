// Stand-in for ShapeView (hjq, not served): builds a view's background shape (fill, gradient,
// corner radius, stroke) from its shape_* layout attributes and the setters the app calls.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View view;
    /** Solid colour. */
    public int e = Color.TRANSPARENT;
    /** Gradient colours; null for a solid fill. */
    public int[] o;
    private float radius;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeSize;
    private int shape = GradientDrawable.RECTANGLE;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        Context context = view.getContext();
        Integer start = null;
        Integer end = null;
        boolean any = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int attr = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape_") || attr == 0) continue;
            any = true;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
            // Only these seven attributes are read; ShapeView also applies per-corner radii,
            // dashed strokes and shadows, which this stub ignores.
            switch (name) {
                case "shape_solidColor": e = a.getColor(0, e); break;
                case "shape_radius": radius = a.getDimension(0, radius); break;
                case "shape_strokeColor": strokeColor = a.getColor(0, strokeColor); break;
                case "shape_strokeSize": strokeSize = a.getDimensionPixelSize(0, strokeSize); break;
                case "shape_solidGradientStartColor": start = a.getColor(0, 0); break;
                case "shape_solidGradientEndColor": end = a.getColor(0, 0); break;
                case "shape_type": shape = a.getInt(0, shape); break;
                default: break;
            }
            a.recycle();
        }
        if (start != null && end != null) o = new int[] {start, end};
        if (any) intoBackground();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        e = color;
        o = null;
        return this;
    }

    /** Applies the shape as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (o != null) {
            // The gradient always runs left to right here; ShapeView takes its direction from a
            // layout attribute.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(o);
        } else {
            drawable.setColor(e);
        }
        drawable.setCornerRadius(radius);
        if (strokeSize > 0) drawable.setStroke(strokeSize, strokeColor);
        view.setBackground(drawable);
    }

    public void b() {
        intoBackground();
    }
}
