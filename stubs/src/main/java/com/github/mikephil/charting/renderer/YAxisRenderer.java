// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): draws a y axis: labels inside or
// outside the content on its side, horizontal grid lines, the zero line, the axis line and limit
// lines with their labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Path mRenderLimitLines = new Path();
    protected float[] mRenderLimitLinesBuffer = new float[2];
    protected RectF mLimitLineClippingRect = new RectF();
    private final Path mGridLinePath = new Path();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Pixel positions of the entries: y at odd indices. */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) positions[i + 1] = mYAxis.mEntries[i / 2];
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        float[] positions = getTransformedPositions();
        applyLabelStyle();
        float offset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xPos;
        if (left == outside) {
            // Left of the left edge, or inside along the right edge: text ends at xPos.
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = left ? mViewPortHandler.offsetLeft() - mYAxis.getXOffset()
                    : mViewPortHandler.contentRight() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = left ? mViewPortHandler.contentLeft() + mYAxis.getXOffset()
                    : mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        drawYLabels(c, xPos, positions, offset);
    }

    /** Draws the labels, without the top or bottom one if the axis leaves those out. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        if (mYAxis.isDrawGridLinesEnabled()) {
            int save = c.save();
            RectF clip = new RectF(mViewPortHandler.getContentRect());
            clip.inset(0f, -mYAxis.getGridLineWidth());
            c.clipRect(clip);
            float[] positions = getTransformedPositions();
            applyGridStyle();
            for (int i = 1; i < positions.length; i += 2) {
                mGridLinePath.reset();
                mGridLinePath.moveTo(mViewPortHandler.contentLeft(), positions[i]);
                mGridLinePath.lineTo(mViewPortHandler.contentRight(), positions[i]);
                c.drawPath(mGridLinePath, mGridPaint);
            }
            c.restoreToCount(save);
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float[] zero = {0f, 0f};
            mTrans.pointValuesToPixel(zero);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mYAxis.getZeroLineColor());
            paint.setStrokeWidth(mYAxis.getZeroLineWidth());
            // The zero line is drawn without clipping to the content, unlike the library, which
            // clips it like the grid lines.
            c.drawLine(mViewPortHandler.contentLeft(), zero[1], mViewPortHandler.contentRight(), zero[1], paint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        applyAxisLineStyle();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    /** Horizontal lines at the limits, with their labels at the left bottom or right top of the line. */
    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            int save = c.save();
            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            mLimitLineClippingRect.inset(0f, -l.getLineWidth());
            c.clipRect(mLimitLineClippingRect);
            mRenderLimitLinesBuffer[0] = 0f;
            mRenderLimitLinesBuffer[1] = l.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            float y = mRenderLimitLinesBuffer[1];
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mRenderLimitLines.reset();
            mRenderLimitLines.moveTo(mViewPortHandler.contentLeft(), y);
            mRenderLimitLines.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(mRenderLimitLines, mLimitLinePaint);

            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());
                float gap = l.getLineWidth() + l.getYOffset();
                // Every position but LEFT_BOTTOM is drawn as right top, unlike the library, which
                // also places labels at right bottom and left top.
                if (l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM) {
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.contentLeft() + l.getXOffset(),
                            y + gap + Utils.calcTextHeight(mLimitLinePaint, label), mLimitLinePaint);
                } else {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.contentRight() - l.getXOffset(), y - gap, mLimitLinePaint);
                }
            }
            c.restoreToCount(save);
        }
    }
}
