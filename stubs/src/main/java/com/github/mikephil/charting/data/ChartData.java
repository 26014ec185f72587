// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the data sets a chart shows, with
// their joint x and y range (also per y axis) and settings applied to all sets at once.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax, mYMin, mXMax, mXMin;
    protected float mLeftAxisMax, mLeftAxisMin, mRightAxisMax, mRightAxisMin;

    public ChartData() {
        this(new ArrayList<T>());
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public ChartData(List<? extends T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    /** Recomputes the ranges after sets or entries changed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    /** An empty chart has the range 0 to 0; an axis without sets takes the other axis' range. */
    protected void calcMinMax() {
        float[] all = emptyRange(), left = emptyRange(), right = emptyRange();
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            float[] axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            include(all, set);
            include(axis, set);
        }
        // Here an empty chart gets zero ranges; the library's ChartData leaves them at
        // Float.MAX_VALUE and -Float.MAX_VALUE.
        if (all[0] > all[1]) all = new float[]{0f, 0f, 0f, 0f};
        if (left[0] > left[1]) left = right;
        if (right[0] > right[1]) right = left;
        if (left[0] > left[1]) left = all;
        if (right[0] > right[1]) right = all;
        mYMin = all[0];
        mYMax = all[1];
        mXMin = all[2];
        mXMax = all[3];
        mLeftAxisMin = left[0];
        mLeftAxisMax = left[1];
        mRightAxisMin = right[0];
        mRightAxisMax = right[1];
    }

    private static float[] emptyRange() {
        return new float[]{Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
    }

    private static void include(float[] range, IDataSet<?> set) {
        range[0] = Math.min(range[0], set.getYMin());
        range[1] = Math.max(range[1], set.getYMax());
        range[2] = Math.min(range[2], set.getXMin());
        range[3] = Math.max(range[3], set.getXMax());
    }

    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public T getDataSetForEntry(Entry e) {
        if (e == null) return null;
        for (T set : mDataSets) {
            if (((IDataSet) set).contains(e)) return set;
        }
        return null;
    }

    /** The entry a highlight points at: in its data set, nearest to its x (and y, if known). */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        // The library logs an error for an index out of range; this stub drops such an entry
        // silently.
        if (set != null && ((IDataSet) set).addEntry(e)) calcMinMax();
    }

    /** The colours of all sets, in set order. */
    public int[] getColors() {
        List<Integer> colors = new ArrayList<>();
        for (T set : mDataSets) colors.addAll(set.getColors());
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) result[i] = colors.get(i);
        return result;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    // The library ignores a null formatter; this stub hands null to every set.
    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public boolean isHighlightEnabled() {
        for (T set : mDataSets) if (!set.isHighlightEnabled()) return false;
        return true;
    }
}
