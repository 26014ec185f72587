// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a line across the chart at one
// axis value, with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    /**
     * The library's enum also has LEFT_TOP and RIGHT_BOTTOM; this stub has only these two.
     */
    public enum LimitLabelPosition { LEFT_BOTTOM, RIGHT_TOP }

    private final float mLimit;
    private float mLineWidth = Utils.convertDpToPixel(2f);
    private int mLineColor = Color.rgb(237, 91, 91);
    private Paint.Style mTextStyle = Paint.Style.FILL_AND_STROKE;
    private String mLabel = "";
    private DashPathEffect mDashPathEffect = null;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() { return mLimit; }

    public float getLineWidth() { return mLineWidth; }
    /**
     * The library clamps width to 0.2–12 dp before converting; this stub takes any width.
     */
    public void setLineWidth(float width) { mLineWidth = Utils.convertDpToPixel(width); }

    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public Paint.Style getTextStyle() { return mTextStyle; }

    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    public LimitLabelPosition getLabelPosition() { return mLabelPosition; }
    public void setLabelPosition(LimitLabelPosition position) { mLabelPosition = position; }
}
