package app.alarm;

import android.graphics.Paint;
import android.text.TextPaint;

public final class TextBaselineUtil {
    // Baseline that vertically centers text of the given size around centerY.
    public static float centerBaseline(float centerY, TextPaint textPaint, int textSize) {
        // This changes the caller's paint, and the new text size stays set after returning.
        textPaint.setTextSize((float) textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        // With ascent -20 and descent 5 this gives 25 / 2 + centerY - 5, that is centerY + 7.5.
        return ((descent - fontMetrics.ascent) / 2.0f) + centerY - descent;
    }
}
