// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): text measuring, dp conversion,
// decimal counting and axis-label drawing shared by the renderers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class Utils {
    private static final Rect BOUNDS = new Rect();
    private static final ValueFormatter DEFAULT_FORMATTER = new DefaultValueFormatter(1);

    private Utils() {
    }

    /** Chart sizes are given in dp, as the library's setters take them. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), BOUNDS);
        return BOUNDS.height();
    }

    /** Decimal digits needed to write the given step exactly (up to 6), e.g. 0.25 gives 2. */
    public static int getDecimals(float number) {
        double step = Math.abs(number);
        if (step == 0 || Double.isInfinite(step) || Double.isNaN(step)) return 0;
        for (int digits = 0; digits < 6; digits++) {
            double scaled = step * Math.pow(10, digits);
            if (Math.abs(scaled - Math.rint(scaled)) < 1e-3) return digits;
        }
        return 6;
    }

    public static ValueFormatter getDefaultValueFormatter() {
        return DEFAULT_FORMATTER;
    }

    /**
     * Draws text so that the anchor (fractions of its width and height) sits on x, y; the text is
     * turned by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = fm.descent - fm.ascent;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float drawX = x - width * anchor.x;
        float drawY = y - fm.ascent - height * anchor.y;
        if (angleDegrees != 0f) {
            int save = c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, paint);
            c.restoreToCount(save);
        } else {
            c.drawText(text, drawX, drawY, paint);
        }
        paint.setTextAlign(align);
    }
}
