// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): turns a bar set into rectangles,
// four floats (left, top, right, bottom) in values per bar or stack part.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected int mDataSetIndex;
    protected float mBarWidth = 1f;
    protected boolean mInverted;
    private int mIndex;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        mPhaseX = phaseX;
        mPhaseY = phaseY;
    }

    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
    public void setInverted(boolean inverted) { mInverted = inverted; }

    public int size() {
        return buffer.length;
    }

    /** Fills the buffer with the first phaseX share of the set's bars. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * mPhaseX);
        int size = 0;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            size += 4 * (e.isStacked() && data.isStacked() ? e.getYVals().length : 1);
        }
        if (buffer.length != size) buffer = new float[size];
        mIndex = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float left = e.getX() - half, right = e.getX() + half;
            if (!(e.isStacked() && data.isStacked())) {
                addBar(left, e.getY(), right, 0f);
                continue;
            }
            for (int part = 0; part < e.getYVals().length; part++) {
                float[] range = e.getStackRange(part);
                addBar(left, range[1], right, range[0]);
            }
        }
    }

    /** Stores one bar from y1 to y2; the top is the higher value unless the axis is inverted. */
    private void addBar(float left, float y1, float right, float y2) {
        float top = Math.max(y1, y2) * mPhaseY, bottom = Math.min(y1, y2) * mPhaseY;
        if (mInverted) {
            float swap = top;
            top = bottom;
            bottom = swap;
        }
        buffer[mIndex++] = left;
        buffer[mIndex++] = top;
        buffer[mIndex++] = right;
        buffer[mIndex++] = bottom;
    }
}
