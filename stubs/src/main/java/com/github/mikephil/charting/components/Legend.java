// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the chart legend. The app turns
// it off on every chart, so the stand-in keeps only its switch and style and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
