// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a line through its entries, with
// an optional fill below it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends ILineScatterCandleRadarDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getLineWidth();
    DashPathEffect getDashPathEffect();
    boolean isDrawCirclesEnabled();
    float getCircleRadius();
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
    Drawable getFillDrawable();
}
