// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): what every data set offers the
// charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    void calcMinMax();

    int getEntryCount();
    T getEntryForIndex(int index);
    T getEntryForXValue(float xValue, float closestToY);
    List<T> getEntriesForXValue(float xValue);
    int getEntryIndex(Entry e);
    boolean addEntry(T e);
    boolean contains(T e);
    void clear();

    String getLabel();
    void setLabel(String label);
    YAxis.AxisDependency getAxisDependency();
    void setAxisDependency(YAxis.AxisDependency dependency);
    boolean isVisible();
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
    int getHighLightColor();

    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    GradientColor getGradientColor();
    List<GradientColor> getGradientColors();

    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    ValueFormatter getValueFormatter();
    void setValueFormatter(ValueFormatter formatter);
}
