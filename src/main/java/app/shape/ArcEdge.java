/*
 * Draws an edge as an arc followed by a straight line, both scaled by f2 times f.
 */
package app.shape;

import app.callbacks.ViewBindings;

public final class ArcEdge extends ViewBindings {
    @Override // app.callbacks.ViewBindings
    public final void drawEdge(ShapePath shapePath, float f, float f2) {
        shapePath.arcTo(0.0F, f2 * f, 180.0F, 90.0F);
        double d = f2;
        double d2 = f;
        // sin(90°) is 1 and sin(0°) is 0, so this is lineTo(f2 * f, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0F)) * d * d2), (float) (d * Math.sin(Math.toRadians(0.0F)) * d2));
    }
}
