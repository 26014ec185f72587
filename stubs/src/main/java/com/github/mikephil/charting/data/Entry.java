// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): one chart value at x, y, with an
// optional object the app attaches.
package com.github.mikephil.charting.data;

public class Entry {
    private float mX;
    private float mY;
    private Object mData;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() { return mX; }
    public void setX(float x) { mX = x; }

    public float getY() { return mY; }
    public void setY(float y) { mY = y; }

    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }
}
