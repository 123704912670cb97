/*
 * Draws a segment as a V whose apex sits at x = f2. Its size comes from a radius fixed at
 * construction and stored 0.001 below the given value.
 */
package app.shape;

public final class CornerEdge extends ShapeAttrs {
    public final float radius;

    public CornerEdge(float f) {
        super(0);
        this.radius = f - 0.001f;
    }

    @Override // app.shape.ShapeAttrs
    public final void drawSegment(float f, float f2, float f3, ShapePath shapePath) {
        float sqrt = (float) ((Math.sqrt(2.0d) * this.radius) / 2.0d);
        // With radius 10, sqrt is 7.071, and this gives 7.071 - 4.142 = 2.929, so both ends sit at
        // y 2.929 and the apex sits at y -4.142.
        float sqrt2 = ((float) Math.sqrt(Math.pow(this.radius, 2.0d) - Math.pow(sqrt, 2.0d))) + ((float) (-(Math.sqrt(2.0d) * this.radius - this.radius)));
        shapePath.moveTo(f2 - sqrt, sqrt2);
        shapePath.lineTo(f2, (float) (-(Math.sqrt(2.0d) * this.radius - this.radius)));
        shapePath.lineTo(sqrt + f2, sqrt2);
    }
}
