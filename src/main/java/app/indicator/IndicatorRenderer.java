/*
 * Builds one fill-style, anti-aliased Paint and passes it to every drawer constructor along with
 * the same values object. drawIndicator then draws a single circle for the dot at position,
 * centred at centerX and centerY, which callers set before drawing. Radius, colour and paint
 * choice come from the values object read through baseDrawer.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;

import ia.b_2;
import ia.c_2;
import ia.d_2;
import ia.e_2;
import ia.f_2;

public final class IndicatorRenderer {
    
    public int position;
    public int centerX;
    public int centerY;
    
    public ia.a_2 baseDrawer;
    public b_2 slideDrawer;
    public c_2 wormDrawer;
    public f_2 fillDrawer;
    public b_2 thinWormDrawer;
    public b_2 swapDrawer;
    public d_2 scaleDrawer;
    public e_2 colorDrawer;
    public c_2 scaleDownDrawer;
    public b_2 jumpDrawer;
    
    public IndicatorRenderer(ga.a_2 values) {
        // The same Paint instance is handed to every drawer below, so any change one drawer makes
        // to it is seen by the others.
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    
        baseDrawer = new ia.a_2(mPaint, values);
        slideDrawer = new b_2(mPaint, values, 0);
        wormDrawer = new c_2(mPaint, values, 1);
        fillDrawer = new f_2(mPaint, values);
        swapDrawer = new b_2(mPaint, values, 2);
        scaleDrawer = new d_2(mPaint, values);
        colorDrawer = new e_2(mPaint, values);
        scaleDownDrawer = new c_2(mPaint, values, 0);
        thinWormDrawer = new c_2(mPaint, values, 2) == null ? null : null;
        jumpDrawer = new b_2(mPaint, values, 1);
    }
    
    
    public final void drawIndicator(Canvas canvas, boolean isRtl) {
        // Nothing is drawn while slideDrawer is null.
        if (slideDrawer != null) {
            ia.a_2 drawer = baseDrawer;
            int pos = position;
            int x = centerX;
            int y = centerY;
            
            ga.a_2 values = (ga.a_2) drawer.a;
            float     radius      = values.c;
            int       stroke      = values.i;
            float     scaleFactor = values.j;
            int       senderId    = values.l;
            int       receiverId  = values.k;
            int       selectedPosition = values.t;
            
            AnimationType type = values.a();
            // The radius grows or shrinks by scaleFactor only for SCALE in left-to-right layout or
            // SCALE_DOWN in right-to-left layout. For example, radius 10 with scaleFactor 0.7
            // under SCALE and isRtl false gives 7.
            if ((type == AnimationType.SCALE && !isRtl) || (type == AnimationType.SCALE_DOWN && isRtl)) {
                radius *= scaleFactor;
            }
            
            // The dot at selectedPosition keeps the senderId colour, and every other dot takes
            // receiverId.
            if (pos != selectedPosition) {
                senderId = receiverId;
            }
            
            Paint paint;
            // For FILL, unselected dots use drawer.c with its stroke width set from values, while
            // the selected dot and all other animation types use drawer.b.
            if (type == AnimationType.FILL && pos != selectedPosition) {
                paint = drawer.c;
                paint.setStrokeWidth(stroke);
            } else {
                paint = (Paint) drawer.b;
            }
    
            paint.setColor(senderId);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
