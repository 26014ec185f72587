// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): maps chart values to pixels and
// back. Values go through three matrices: axis ranges to content size, the viewport's touch
// matrix (scroll and zoom), then the content rect's offset.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mCombined = new Matrix();
    private final Matrix mInverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** x from xChartMin over deltaX fills the content width; y from yChartMin over deltaY its height. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = mViewPortHandler.contentWidth() / deltaX;
        float scaleY = mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) scaleX = 0f;
        if (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) scaleY = 0f;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /** Puts value (xChartMin, yChartMin) on the bottom left of the content, or top left if inverted. */
    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (inverted) {
            mMatrixOffset.postScale(1f, -1f);
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.offsetTop());
        } else {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                    mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        }
    }

    private Matrix valueToPixelMatrix() {
        mCombined.set(mMatrixValueToPx);
        mCombined.postConcat(mViewPortHandler.getMatrixTouch());
        mCombined.postConcat(mMatrixOffset);
        return mCombined;
    }

    /** Turns x, y value pairs in place into pixels. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixelMatrix());
    }

    /** Turns the value rect into pixels, its y scaled by phaseY first. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        valueToPixelMatrix().mapRect(r);
    }

    public void rectValueToPixel(RectF r) {
        valueToPixelMatrix().mapRect(r);
    }

    /** Turns pixel pairs in place into values; with no content to map to, they become NaN. */
    public void pixelsToValue(float[] pixels) {
        if (!valueToPixelMatrix().invert(mInverse)) {
            java.util.Arrays.fill(pixels, Float.NaN);
            return;
        }
        mInverse.mapPoints(pixels);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
