// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the chart's description label. The
// app turns it off on every chart and never gives it a text, so nothing of it is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
