// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a line series: straight or
// stepped, its width and dash, circles on the values, a fill below it and highlight lines.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * Only two of the library's modes; the library also offers CUBIC_BEZIER and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR, STEPPED }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private DashPathEffect mDashPathEffect = null;
    private boolean mDrawCircles = true;
    private final float mCircleRadius = Utils.convertDpToPixel(4f);
    private boolean mDrawFilled = false;
    private final int mFillColor = Color.rgb(140, 234, 255);
    private final int mFillAlpha = 85;
    private Drawable mFillDrawable = null;
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight = true;
    private final float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }

    @Override public float getLineWidth() { return mLineWidth; }
    /**
     * No clamping here, unlike the library, which limits the width to 0 to 10 dp before converting
     * it to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = Utils.convertDpToPixel(width); }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public float getCircleRadius() { return mCircleRadius; }

    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }

    @Override public int getFillColor() { return mFillColor; }
    @Override public int getFillAlpha() { return mFillAlpha; }

    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawVerticalHighlight = enabled;
        mDrawHorizontalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }

    @Override public boolean isVerticalHighlightIndicatorEnabled() { return mDrawVerticalHighlight; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }
    @Override public float getHighlightLineWidth() { return mHighlightLineWidth; }
}
