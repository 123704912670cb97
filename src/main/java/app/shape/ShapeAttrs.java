/*
 * One class plays several roles, and the kind number picks the variant inside them. It returns
 * styleable attribute indices for shape layouts, using the ShapeConstraintLayout set for kind 7
 * and the ShapeRelativeLayout set otherwise. It stretches a row's items so that they still touch,
 * vertically for kind 1 and horizontally otherwise. It tests whether the next item would overflow
 * its row, and it forwards lifecycle start to a listener. It also draws a straight edge segment,
 * which CornerEdge overrides. Because kind is set once in the constructor, every switch gives the
 * same answer for an instance's whole life.
 */
package app.shape;

import android.graphics.Rect;

import app.criteria.LayoutCriteria;
import app.layouter.LayoutItem;
import app.layouter.Layouter;
import app.lifecycle.LifecycleListener;
import app.lifecycle.LifecycleSource;
import app.strategy.RowStrategy;
import app.styleable.ShapeStyleable;

import com.hjq.shape.R;

import cn.thinkingdata.analytics.utils.e_2;

import java.util.Iterator;
import java.util.List;

/**
 * Only drawSegment and isArc are non-final. CornerEdge overrides drawSegment and makes isArc true
 * by its type alone.
 */
public class ShapeAttrs implements RowStrategy, LayoutCriteria, LifecycleSource, ShapeStyleable {
    // 7 selects the ShapeConstraintLayout attributes, 1 fills rows vertically
    public final int kind;

    /**
     * CornerEdge passes 0 here, so a CornerEdge takes the default arm of every switch.
     */
    public ShapeAttrs(int kind) {
        this.kind = kind;
    }

    /**
     * Both this and getDefaultFlag return 0 whatever kind holds.
     */
    @Override
    public final int getDefaultCount() {
        return 0;
    }

    @Override
    public final int getDefaultFlag() {
        return 0;
    }

    /**
     * Calls onStart on the given listener at once, on the calling thread.
     */
    @Override
    public final void dispatchStart(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Leaves the listener untouched, so onStop is never delivered through this method.
     */
    @Override
    public final void dispatchStop(LifecycleListener listener) {
    }

    /**
     * Every ...Attr getter from here down applies the same rule. Kind 7 returns the
     * ShapeConstraintLayout index, and any other value, such as 1 or the 0 used by CornerEdge,
     * returns the ShapeRelativeLayout index. Adding an attribute means adding both arms.
     */
    @Override
    public final int getHeightAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_height;
            default:
                return R.styleable.ShapeRelativeLayout_shape_height;
        }
    }

    @Override
    public final int getLineGravityAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_lineGravity;
            default:
                return R.styleable.ShapeRelativeLayout_shape_lineGravity;
        }
    }

    /**
     * The general radius and the four per-corner radius getters that follow are separate indices,
     * so each corner's attribute is looked up on its own.
     */
    @Override
    public final int getRadiusAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_radius;
            default:
                return R.styleable.ShapeRelativeLayout_shape_radius;
        }
    }

    @Override
    public final int getRadiusInBottomLeftAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_radiusInBottomLeft;
            default:
                return R.styleable.ShapeRelativeLayout_shape_radiusInBottomLeft;
        }
    }

    @Override
    public final int getRadiusInBottomRightAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_radiusInBottomRight;
            default:
                return R.styleable.ShapeRelativeLayout_shape_radiusInBottomRight;
        }
    }

    @Override
    public final int getRadiusInTopLeftAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_radiusInTopLeft;
            default:
                return R.styleable.ShapeRelativeLayout_shape_radiusInTopLeft;
        }
    }

    @Override
    public final int getRadiusInTopRightAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_radiusInTopRight;
            default:
                return R.styleable.ShapeRelativeLayout_shape_radiusInTopRight;
        }
    }

    /**
     * Ring dimensions come in two forms, a ratio and an absolute size, for both the inner radius
     * and the thickness, and each form has its own index.
     */
    @Override
    public final int getRingInnerRadiusRatioAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusRatio;
            default:
                return R.styleable.ShapeRelativeLayout_shape_ringInnerRadiusRatio;
        }
    }

    @Override
    public final int getRingInnerRadiusSizeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusSize;
            default:
                return R.styleable.ShapeRelativeLayout_shape_ringInnerRadiusSize;
        }
    }

    @Override
    public final int getRingThicknessRatioAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_ringThicknessRatio;
            default:
                return R.styleable.ShapeRelativeLayout_shape_ringThicknessRatio;
        }
    }

    @Override
    public final int getRingThicknessSizeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_ringThicknessSize;
            default:
                return R.styleable.ShapeRelativeLayout_shape_ringThicknessSize;
        }
    }

    /**
     * The shadow group has a color, a size and separate X and Y offsets, each under the kind rule.
     */
    @Override
    public final int getShadowColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_shadowColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_shadowColor;
        }
    }

    @Override
    public final int getShadowOffsetXAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_shadowOffsetX;
            default:
                return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX;
        }
    }

    @Override
    public final int getShadowOffsetYAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_shadowOffsetY;
            default:
                return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY;
        }
    }

    @Override
    public final int getShadowSizeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_shadowSize;
            default:
                return R.styleable.ShapeRelativeLayout_shape_shadowSize;
        }
    }

    /**
     * Solid fill has a base color, then disabled, focused, pressed and selected state colors, then
     * gradient settings. The stroke getters further down follow the same pattern and add size and
     * dash settings.
     */
    @Override
    public final int getSolidColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidColor;
        }
    }

    @Override
    public final int getSolidDisabledColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidDisabledColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor;
        }
    }

    @Override
    public final int getSolidFocusedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidFocusedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor;
        }
    }

    /**
     * The gradient getters cover start, center and end colors, the center position as X and Y,
     * orientation, radius and type.
     */
    @Override
    public final int getSolidGradientCenterColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientCenterColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientCenterColor;
        }
    }

    @Override
    public final int getSolidGradientCenterXAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientCenterX;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientCenterX;
        }
    }

    @Override
    public final int getSolidGradientCenterYAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientCenterY;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientCenterY;
        }
    }

    @Override
    public final int getSolidGradientEndColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientEndColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientEndColor;
        }
    }

    @Override
    public final int getSolidGradientOrientationAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientOrientation;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientOrientation;
        }
    }

    @Override
    public final int getSolidGradientRadiusAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientRadius;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientRadius;
        }
    }

    @Override
    public final int getSolidGradientStartColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientStartColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientStartColor;
        }
    }

    @Override
    public final int getSolidGradientTypeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidGradientType;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidGradientType;
        }
    }

    @Override
    public final int getSolidPressedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidPressedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidPressedColor;
        }
    }

    @Override
    public final int getSolidSelectedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_solidSelectedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor;
        }
    }

    /**
     * The stroke getters begin here. Unlike the solid set, they have no stroke gradient end-color
     * getter.
     */
    @Override
    public final int getStrokeColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeColor;
        }
    }

    @Override
    public final int getStrokeDashGapAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeDashGap;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeDashGap;
        }
    }

    @Override
    public final int getStrokeDashSizeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeDashSize;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeDashSize;
        }
    }

    @Override
    public final int getStrokeDisabledColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor;
        }
    }

    @Override
    public final int getStrokeFocusedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor;
        }
    }

    @Override
    public final int getStrokeGradientCenterColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeGradientCenterColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeGradientCenterColor;
        }
    }

    @Override
    public final int getStrokeGradientColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeGradientColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeGradientColor;
        }
    }

    @Override
    public final int getStrokeGradientOrientationAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeGradientOrientation;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeGradientOrientation;
        }
    }

    @Override
    public final int getStrokeGradientStartColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeGradientStartColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeGradientStartColor;
        }
    }

    @Override
    public final int getStrokePressedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokePressedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokePressedColor;
        }
    }

    @Override
    public final int getStrokeSelectedColorAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor;
        }
    }

    @Override
    public final int getStrokeSizeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_strokeSize;
            default:
                return R.styleable.ShapeRelativeLayout_shape_strokeSize;
        }
    }

    /**
     * Type, and width here paired with height at the top, close the attribute group.
     */
    @Override
    public final int getTypeAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_type;
            default:
                return R.styleable.ShapeRelativeLayout_shape_type;
        }
    }

    @Override
    public final int getWidthAttr() {
        switch (kind) {
            case 7:
                return R.styleable.ShapeConstraintLayout_shape_width;
            default:
                return R.styleable.ShapeRelativeLayout_shape_width;
        }
    }

    /**
     * Stretches every item of a row by an equal step while keeping the items touching. Kind 1
     * works on top and bottom using e_2.Q, and every other kind works on left and right using
     * e_2.M. The list is changed in place through each LayoutItem's rect, and nothing is returned.
     */
    @Override
    public final void distributeItems(Layouter layouter, List list) {
        switch (this.kind) {
            case 1: {
                // Spread the free space over the items top to bottom
                int step = e_2.Q(layouter) / layouter.itemCount;
                Iterator iterator = list.iterator();
                // offset is how far the current item's top moves. It starts at one step because
                // the item after an anchored one moves by exactly what the anchored item grew.
                int offset = step;
                while (iterator.hasNext()) {
                    Rect rect = ((LayoutItem) iterator.next()).rect;
                    // An item whose top already equals the top border stays put, and shift is 0
                    // because top equals the border. Only its bottom grows, by offset. offset is
                    // not advanced, so the next item's top moves to the new bottom.
                    if (rect.top == layouter.getTopBorder()) {
                        int shift = rect.top - layouter.getTopBorder();
                        rect.top = layouter.getTopBorder();
                        rect.bottom = rect.bottom - shift + offset;
                        continue;
                    }
                    // Trace with step 10 and items 0-20 (at the border), 20-40 and 40-60. The
                    // first becomes 0-30, the second 30-60 and the third 60-90, so each grows by
                    // one step and no gaps open.
                    rect.top += offset;
                    offset += step;
                    rect.bottom += offset;
                }
                return;
            }
            default: {
                // Spread the free space over the items left to right
                int step = e_2.M(layouter) / layouter.itemCount;
                Iterator iterator = list.iterator();
                int offset = step;
                while (iterator.hasNext()) {
                    Rect rect = ((LayoutItem) iterator.next()).rect;
                    // An item at the left border keeps its left edge and grows only at the right,
                    // and the held offset makes the next item's left meet it.
                    if (rect.left == layouter.getLeftBorder()) {
                        int shift = rect.left - layouter.getLeftBorder();
                        rect.left = layouter.getLeftBorder();
                        rect.right = rect.right - shift + offset;
                        continue;
                    }
                    // The left edge moves by offset, then the right edge by one step more, so the
                    // width grows by step. For example, step 5 applied to 10-20 with offset 5
                    // gives 15-30.
                    rect.left += offset;
                    offset += step;
                    rect.right += offset;
                }
                return;
            }
        }
    }

    /**
     * An item overflows only when it would end past the right border and the position is already
     * past the left border. So the first item of a row is accepted even when it is wider than the
     * row. With borders 0 and 100, position 80 and size 30 give 110 > 100 and 80 > 0, so the
     * result is true. Position 0 with size 150 gives false. kind plays no part here.
     */
    @Override
    public final boolean isOverflowing(Layouter layouter) {
        int i = layouter.position;
        return layouter.itemSize + i > layouter.getRightBorder() && i > layouter.getLeftBorder();
    }

    /**
     * This is true only when the runtime type is CornerEdge, not by the value of kind.
     */
    public boolean isArc() {
        return this instanceof CornerEdge;
    }

    /**
     * Draws a straight line to (f, 0). f2 and f3 are unused here, while CornerEdge ignores f and
     * f3 and centres its shape on f2.
     */
    public void drawSegment(float f, float f2, float f3, ShapePath shapePath) {
        shapePath.lineTo(f, 0.0f);
    }
}
