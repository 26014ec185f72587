// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): base of the charts with x and
// y axes: works out the axis ranges and the content rect, draws grid, data, highlights, limit
// lines, axes and labels, scrolls and zooms along x, and finds the value nearest to a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    /** Least room on each side of the content, in dp. */
    protected float mMinOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(AxisDependency.LEFT);
        mAxisRight = new YAxis(AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        if (mRenderer != null) mRenderer.initBuffers();
        calcMinMax();
        computeAxes();
        calculateOffsets();
        invalidate();
    }

    /** Room the x axis leaves at each end beyond the data, e.g. for half a bar. */
    protected float getXAxisSpace() {
        return 0f;
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin() - getXAxisSpace(), mData.getXMax() + getXAxisSpace());
        mAxisLeft.calculate(mData.getYMin(AxisDependency.LEFT), mData.getYMax(AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(AxisDependency.RIGHT), mData.getYMax(AxisDependency.RIGHT));
    }

    private void computeAxes() {
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
    }

    /** The y range follows only the entries inside the visible x range. */
    private void autoScale() {
        float from = getLowestVisibleX(), to = getHighestVisibleX();
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] range = set.getAxisDependency() == AxisDependency.LEFT ? left : right;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < from || e.getX() > to) continue;
                range[0] = Math.min(range[0], e.getY());
                range[1] = Math.max(range[1], e.getY());
            }
        }
        if (left[0] <= left[1]) mAxisLeft.calculate(left[0], left[1]);
        if (right[0] <= right[1]) mAxisRight.calculate(right[0], right[1]);
        calculateOffsets();
    }

    /** Content rect: extra offsets, room for labels outside the content, at least the minimum. */
    protected void calculateOffsets() {
        float left = 0f, right = 0f, top = 0f, bottom = 0f;
        if (labelsOutside(mAxisLeft)) left += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        if (labelsOutside(mAxisRight)) right += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = mXAxis.mLabelHeight + mXAxis.getYOffset();
            // Any position other than BOTTOM adds the label height at the top here, unlike the
            // library, which adds it at the top only for TOP, at both ends for BOTH_SIDED and not
            // at all for the inside positions; nor is room made for the legend as the library
            // does.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += height;
            else top += height;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left + mExtraLeftOffset), Math.max(min, top + mExtraTopOffset),
                Math.max(min, right + mExtraRightOffset), Math.max(min, bottom + mExtraBottomOffset));
        prepareMatrices();
    }

    /** Maps the current axis ranges onto the content rect. */
    private void prepareMatrices() {
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    private static boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        if (mAutoScaleMinMaxEnabled) autoScale();
        // Axis ranges set after the data still count.
        prepareMatrices();
        computeAxes();

        // Unlike the library, which also paints a grid background here and ends by drawing the
        // legend, the description and any markers, this stub draws none of these.
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderLimitLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    public void computeScroll() {
        if (mChartTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) mChartTouchListener).computeScroll();
        }
    }

    /**
     * The nearest highlightable value to the touch: bars by horizontal distance, line points by
     * distance in both directions, within the maximum highlight distance. A stacked bar gives the
     * touched part unless full bars are highlighted.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        List<? extends ChartData<?>> parts;
        if (mData instanceof CombinedData) parts = ((CombinedData) mData).getAllData();
        else parts = Collections.singletonList(mData);
        boolean fullBar = !(this instanceof BarDataProvider) || ((BarDataProvider) this).isHighlightFullBarEnabled();
        Highlight best = null;
        double bestDistance = mMaxHighlightDistance;
        for (int d = 0; d < parts.size(); d++) {
            ChartData<?> part = parts.get(d);
            for (int s = 0; s < part.getDataSetCount(); s++) {
                IDataSet<?> set = part.getDataSetByIndex(s);
                if (!set.isVisible() || !set.isHighlightEnabled()) continue;
                Transformer trans = getTransformer(set.getAxisDependency());
                MPPointD touched = trans.getValuesByTouchPoint(x, y);
                Entry e = set.getEntryForXValue((float) touched.x, Float.NaN);
                if (e == null) continue;
                MPPointD pixel = trans.getPixelForValues(e.getX(), e.getY());
                boolean bar = set instanceof IBarDataSet;
                double distance = bar ? Math.abs(pixel.x - x) : Math.hypot(pixel.x - x, pixel.y - y);
                if (distance > bestDistance) continue;
                int stackIndex = bar && !fullBar ? stackIndexAt((BarEntry) e, (float) touched.y) : -1;
                best = new Highlight(e.getX(), e.getY(), s, stackIndex, set.getAxisDependency());
                best.setDataIndex(mData instanceof CombinedData ? d : -1);
                bestDistance = distance;
            }
        }
        return best;
    }

    private static int stackIndexAt(BarEntry e, float value) {
        if (!e.isStacked()) return -1;
        for (int i = 0; i < e.getYVals().length; i++) {
            float[] range = e.getStackRange(i);
            if (value >= range[0] && value <= range[1]) return i;
        }
        return -1;
    }

    // Viewport

    /** Scrolls so that x is at the left edge of the content. */
    public void moveViewTo(float xValue, float yValue, AxisDependency axis) {
        addViewportJob(() -> {
            float[] pts = {xValue, yValue};
            getTransformer(axis).pointValuesToPixel(pts);
            // Unlike the library, which also moves the view vertically to place yValue, this stub
            // scrolls along x only; yValue is converted but its pixel is never used.
            mViewPortHandler.translateX(mViewPortHandler.contentLeft() - pts[0], this);
        });
    }

    /** Scrolls so that x is in the middle of the content. */
    public void centerViewTo(float xValue, float yValue, AxisDependency axis) {
        addViewportJob(() -> {
            float[] pts = {xValue, yValue};
            getTransformer(axis).pointValuesToPixel(pts);
            // Only x is centred here, while the library centres the view on yValue as well.
            mViewPortHandler.translateX(mViewPortHandler.getContentRect().centerX() - pts[0], this);
        });
    }

    /** Zooms so that between minXRange and maxXRange x units fill the content. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        float range = mXAxis.mAxisRange;
        mViewPortHandler.setMinMaxScaleX(range / maxXRange, range / minXRange);
        invalidate();
    }

    public void resetZoom() {
        mViewPortHandler.resetZoom(this);
    }

    public float getLowestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.x);
    }

    public float getHighestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return (float) Math.min(mXAxis.mAxisMaximum, p.x);
    }

    public float getYChartMax() { return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum); }
    public float getYChartMin() { return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum); }

    // Axes, renderers and transformers

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public YAxis getAxis(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public XAxisRenderer getRendererXAxis() { return mXAxisRenderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public YAxisRenderer getRendererLeftYAxis() { return mAxisRendererLeft; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }

    public YAxisRenderer getRendererRightYAxis() { return mAxisRendererRight; }
    public void setRendererRightYAxis(YAxisRenderer renderer) { mAxisRendererRight = renderer; }

    // Switches

    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    /**
     * Pinch zoom scales both axes alike; the charts here only zoom along x (double tap), so there
     * is nothing for this switch to turn on or off.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    /**
     * Unlike the library, where this switches scaling on or off for both axes, this stub sets only
     * the x switch read by isScaleXEnabled.
     */
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; }
}
