// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the x axis, its label position
// and the label size its renderer measures for the chart's offsets.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle = 0f;

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }

    public float getLabelRotationAngle() { return mLabelRotationAngle; }
}
