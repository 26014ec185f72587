// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a y axis on the left or right,
// with room above and below the data (percent of the range), label placement and a zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private boolean mDrawZeroLine = false;
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = Utils.convertDpToPixel(1f);
    private boolean mDrawTopYLabelEntry = true;
    private boolean mDrawBottomYLabelEntry = true;
    private boolean mInverted = false;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    public float getSpaceTop() { return mSpacePercentTop; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }

    public float getSpaceBottom() { return mSpacePercentBottom; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public float getZeroLineWidth() { return mZeroLineWidth; }

    public boolean isDrawTopYLabelEntryEnabled() { return mDrawTopYLabelEntry; }
    public boolean isDrawBottomYLabelEntryEnabled() { return mDrawBottomYLabelEntry; }

    public boolean isInverted() { return mInverted; }
    public void setInverted(boolean inverted) { mInverted = inverted; }

    /** Labels drawn outside the content need room beside it: the widest label and its offsets. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        p.setTypeface(mTypeface);
        float widest = 0f;
        for (int i = 0; i < mEntries.length; i++) {
            widest = Math.max(widest, Utils.calcTextWidth(p, getFormattedLabel(i)));
        }
        return widest + getXOffset() * 2f;
    }

    /** Like the base axis, plus the top and bottom space wherever the range follows the data. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = mAxisRange;
        if (!mCustomAxisMin) mAxisMinimum -= range * mSpacePercentBottom / 100f;
        if (!mCustomAxisMax) mAxisMaximum += range * mSpacePercentTop / 100f;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
