// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a gradient from a start to an end
// colour that a data set can be shaded with.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int mStartColor;
    private final int mEndColor;

    public GradientColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public int getEndColor() {
        return mEndColor;
    }
}
