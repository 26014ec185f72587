// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): base of the axis renderers: works
// out the label values for a range and holds the paints for labels, grid, axis and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mAxisLabelPaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(Color.RED);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /** Label values for the axis range min to max. */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(inverted ? max : min, inverted ? min : max);
    }

    /**
     * Fills the axis' entries. With a forced label count the labels split the range evenly.
     * Otherwise the step is the range over the label count rounded up to 1, 2 or 5 times a power
     * of ten (at least the granularity, if on), and labels sit on its multiples inside the range.
     * Centred labels are moved half a step.
     */
    protected void computeAxisValues(float min, float max) {
        double range = Math.abs((double) max - min);
        int labelCount = mAxis.getLabelCount();
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            setEntries(new double[0], 0);
            return;
        }
        double low = Math.min(min, max);
        double interval;
        double[] values;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            values = new double[labelCount];
            for (int i = 0; i < labelCount; i++) values[i] = low + i * interval;
        } else {
            interval = niceStep(range / labelCount);
            if (mAxis.isGranularityEnabled()) interval = Math.max(interval, mAxis.getGranularity());
            double first = Math.ceil(low / interval) * interval;
            if (mAxis.isCenterAxisLabelsEnabled()) first -= interval;
            double last = Math.floor((low + range) / interval) * interval;
            int count = (int) Math.round((last - first) / interval) + 1;
            values = new double[Math.max(count, 0)];
            for (int i = 0; i < values.length; i++) {
                double v = first + i * interval;
                values[i] = v == 0.0 ? 0.0 : v;
            }
        }
        setEntries(values, interval);
    }

    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        for (double factor : new double[]{1, 2, 5, 10}) {
            if (factor * magnitude >= raw) return factor * magnitude;
        }
        return 10 * magnitude;
    }

    private void setEntries(double[] values, double interval) {
        mAxis.mEntryCount = values.length;
        mAxis.mEntries = new float[values.length];
        mAxis.mCenteredEntries = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            mAxis.mEntries[i] = (float) values[i];
            mAxis.mCenteredEntries[i] = (float) (values[i] + interval / 2);
        }
        mAxis.mDecimals = Utils.getDecimals((float) interval);
    }

    /** Label paint in the axis' text style. */
    protected void applyLabelStyle() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    /** Grid paint in the axis' grid style. */
    protected void applyGridStyle() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    /** Axis line paint in the axis' line style. */
    protected void applyAxisLineStyle() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
