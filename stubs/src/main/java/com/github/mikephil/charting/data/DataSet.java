// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the entries of one series with
// their x and y range, and the style every series has (colours, highlight, values, axis).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    private String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private List<Integer> mColors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private GradientColor mGradientColor = null;
    private List<GradientColor> mGradientColors = null;
    private boolean mVisible = true;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;

    public DataSet(List<? extends T> entries, String label) {
        // Copies the given list, while the library keeps the caller's list itself, so later
        // changes to that list show up only in the library's set.
        mEntries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        mLabel = label;
        calcMinMax();
    }

    public List<T> getValues() { return mEntries; }

    public void setValues(List<? extends T> values) {
        // Copied here as well, where the library stores the list passed in.
        mEntries = new ArrayList<>(values);
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) includeInMinMax(e);
    }

    /** A set's y range spans its values; stacked bars span from their negative to positive sum. */
    protected void includeInMinMax(T e) {
        float low = e.getY(), high = e.getY();
        if (e instanceof BarEntry && ((BarEntry) e).isStacked()) {
            low = -((BarEntry) e).getNegativeSum();
            high = ((BarEntry) e).getPositiveSum();
        }
        mYMin = Math.min(mYMin, low);
        mYMax = Math.max(mYMax, high);
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
    }

    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }

    @Override
    public int getEntryCount() { return mEntries.size(); }

    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    /**
     * The entry whose x is nearest to xValue; among entries at that x, the one nearest to
     * closestToY (unless that is NaN). Null for an empty set.
     */
    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // Scans every entry, so entries need not be sorted by x; the library finds the entry by
        // binary search and expects entries in ascending x order.
        T best = null;
        for (T e : mEntries) {
            if (best == null) {
                best = e;
                continue;
            }
            float dx = Math.abs(e.getX() - xValue), bestDx = Math.abs(best.getX() - xValue);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> found = new ArrayList<>();
        for (T e : mEntries) if (e.getX() == xValue) found.add(e);
        return found;
    }

    @Override
    public int getEntryIndex(Entry e) { return mEntries.indexOf(e); }

    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        mEntries.add(e);
        includeInMinMax(e);
        return true;
    }

    @Override
    public boolean contains(T e) { return mEntries.contains(e); }

    @Override
    public void clear() {
        mEntries.clear();
        calcMinMax();
    }

    @Override public String getLabel() { return mLabel; }
    @Override public void setLabel(String label) { mLabel = label; }

    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    @Override public boolean isVisible() { return mVisible; }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }

    @Override public int getColor() { return mColors.get(0); }

    /** Colours repeat: entry or stack part i takes colour i modulo their number. */
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    @Override public List<Integer> getColors() { return mColors; }

    public void setColor(int color) {
        mColors = new ArrayList<>(Collections.singletonList(color));
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    @Override public GradientColor getGradientColor() { return mGradientColor; }
    @Override public List<GradientColor> getGradientColors() { return mGradientColors; }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new GradientColor(startColor, endColor);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    /**
     * The flag is dropped, unlike the library, which stores it and draws each entry's icon when it
     * is on.
     */
    public void setDrawIcons(boolean enabled) {
        // Entries carry no icons here, so there is nothing to switch on or off.
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter == null ? Utils.getDefaultValueFormatter() : mValueFormatter;
    }

    @Override public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
}
