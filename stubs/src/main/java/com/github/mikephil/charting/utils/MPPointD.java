// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): a point in double precision,
// as the transformer hands out pixel and value positions.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
