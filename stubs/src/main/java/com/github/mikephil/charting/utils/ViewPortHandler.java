// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): keeps the chart size, the content
// rect inside the offsets, and the touch matrix that scrolls and zooms the content along x.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private final float[] mValues = new float[9];

    /** Keeps the current offsets while the chart takes its new size. */
    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }

    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }

    public RectF getContentRect() {
        return mContentRect;
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getTransX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    public boolean isFullyZoomedOutX() {
        float scale = getScaleX();
        return scale <= mMinScaleX && scale <= 1f;
    }

    /** Limits the x zoom, e.g. to show a fixed number of x units at once. */
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        mMaxScaleX = Math.max(mMinScaleX, maxScaleX);
        refresh(new Matrix(mMatrixTouch), null, false);
    }

    /** Takes the new touch matrix, kept inside the zoom limits and the content. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch);
        if (invalidate && chart != null) chart.invalidate();
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    /** Moves the content by dx pixels (positive moves it right). */
    public void translateX(float dx, View chart) {
        Matrix m = new Matrix(mMatrixTouch);
        m.postTranslate(dx, 0f);
        refresh(m, chart, true);
    }

    /** Zooms x by the factor around the pixel x. */
    public void zoomX(float factor, float x, View chart) {
        Matrix m = new Matrix(mMatrixTouch);
        m.postScale(factor, 1f, x - contentLeft(), 0f);
        refresh(m, chart, true);
    }

    public void resetZoom(View chart) {
        refresh(new Matrix(), chart, true);
    }

    /** Only x is scaled and scrolled; the scrolled content never leaves a gap at either end. */
    private void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float minTransX = -contentWidth() * (scaleX - 1f);
        float transX = Math.max(Math.min(mValues[Matrix.MTRANS_X], 0f), minTransX);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MTRANS_X] = transX;
        mValues[Matrix.MSCALE_Y] = 1f;
        mValues[Matrix.MTRANS_Y] = 0f;
        matrix.setValues(mValues);
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }

    public boolean isInBoundsY(float y) {
        return mContentRect.top <= y + 1f && mContentRect.bottom >= y - 1f;
    }
}
