// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): what renderers ask of a chart
// with axes.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface BarLineScatterCandleBubbleDataProvider {
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);

    YAxis getAxis(YAxis.AxisDependency axis);

    ViewPortHandler getViewPortHandler();
}
