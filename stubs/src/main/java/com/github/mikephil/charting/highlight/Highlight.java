// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a selected value: its x and y,
// which data (in a combined chart), data set and stack segment it belongs to, and where it was
// drawn.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float mX;
    private final float mY;
    private int mDataIndex = -1;
    private final int mDataSetIndex;
    private int mStackIndex = -1;
    private YAxis.AxisDependency mAxis;
    private float mDrawX;
    private float mDrawY;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    /** A highlight at x only (y unknown), on one stack segment or -1 for the whole bar. */
    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this(x, Float.NaN, dataSetIndex);
        mStackIndex = stackIndex;
    }

    public Highlight(float x, float y, int dataSetIndex, int stackIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        mStackIndex = stackIndex;
        mAxis = axis;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
    public int getStackIndex() { return mStackIndex; }
    public YAxis.AxisDependency getAxis() { return mAxis; }

    public int getDataIndex() { return mDataIndex; }
    public void setDataIndex(int dataIndex) { mDataIndex = dataIndex; }

    /** Where the renderer drew this highlight, in pixels. */
    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() { return mDrawX; }
    public float getDrawY() { return mDrawY; }

    /** Same value in the same place; a tap on an already highlighted value compares with this. */
    public boolean equalTo(Highlight h) {
        return h != null && h.mDataIndex == mDataIndex && h.mDataSetIndex == mDataSetIndex
                && h.mStackIndex == mStackIndex && h.mX == mX;
    }
}
