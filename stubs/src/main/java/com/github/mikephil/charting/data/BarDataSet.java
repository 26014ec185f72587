// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a bar series; stacked entries
// take one colour per stack part.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private final int mHighLightAlpha = 120;

    public BarDataSet(List<? extends BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /** The most parts any entry of the set is stacked from (1 for plain bars). */
    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mEntries) {
            if (e.isStacked()) size = Math.max(size, e.getYVals().length);
        }
        return size;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }
}
