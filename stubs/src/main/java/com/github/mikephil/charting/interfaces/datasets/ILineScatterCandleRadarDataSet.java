// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a data set highlighted with
// vertical and horizontal lines through the value.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IDataSet<T> {
    boolean isVerticalHighlightIndicatorEnabled();
    boolean isHorizontalHighlightIndicatorEnabled();
    float getHighlightLineWidth();
}
