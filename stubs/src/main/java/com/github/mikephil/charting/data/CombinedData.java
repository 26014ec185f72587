// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): line and bar data drawn in one
// chart. Its data sets are all sets of its parts, line sets first; its ranges span all parts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() { return mLineData; }
    public BarData getBarData() { return mBarData; }

    /** The parts that are set: line data, then bar data. */
    public List<ChartData<? extends IDataSet<? extends Entry>>> getAllData() {
        List<ChartData<? extends IDataSet<? extends Entry>>> all = new ArrayList<>();
        if (mLineData != null) all.add(mLineData);
        if (mBarData != null) all.add(mBarData);
        return all;
    }

    public ChartData<? extends IDataSet<? extends Entry>> getDataByIndex(int index) {
        return getAllData().get(index);
    }

    public int getDataIndex(ChartData<?> data) {
        return getAllData().indexOf(data);
    }

    @Override
    protected void calcMinMax() {
        if (mDataSets == null) mDataSets = new ArrayList<>();
        mDataSets.clear();
        for (ChartData<? extends IDataSet<? extends Entry>> data : getAllData()) {
            data.calcMinMax();
            mDataSets.addAll(data.getDataSets());
        }
        super.calcMinMax();
    }

    /**
     * With a data index the highlight names a set of that part; without one (-1) its set index
     * counts through all sets of the combined data.
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataIndex() < 0) return super.getEntryForHighlight(highlight);
        if (highlight.getDataIndex() >= getAllData().size()) return null;
        return getDataByIndex(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }
}
