// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a chart that holds bar data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();

    boolean isHighlightFullBarEnabled();
}
