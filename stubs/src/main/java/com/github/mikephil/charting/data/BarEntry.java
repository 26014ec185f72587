// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a bar value, either one y or a
// stack of values whose y is their sum (positive parts stack up, negative parts down from zero).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;
    private float mPositiveSum;
    private float mNegativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        for (float v : vals) {
            if (v >= 0) mPositiveSum += v;
            else mNegativeSum -= v;
        }
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        return sum;
    }

    public float[] getYVals() { return mYVals; }

    public boolean isStacked() { return mYVals != null; }

    /** Sum of the stack's positive parts (or the value itself if positive). */
    public float getPositiveSum() { return isStacked() ? mPositiveSum : Math.max(getY(), 0f); }

    /** Sum of the stack's negative parts as a positive number. */
    public float getNegativeSum() { return isStacked() ? mNegativeSum : Math.max(-getY(), 0f); }

    /** The y range, bottom then top, that stack part i covers (parts stack away from zero). */
    public float[] getStackRange(int stackIndex) {
        float up = 0f, down = 0f;
        for (int i = 0; i < mYVals.length; i++) {
            float value = mYVals[i];
            float[] range = value >= 0 ? new float[]{up, up + value} : new float[]{down + value, down};
            if (i == stackIndex) return range;
            if (value >= 0) up += value;
            else down += value;
        }
        return new float[]{0f, 0f};
    }
}
