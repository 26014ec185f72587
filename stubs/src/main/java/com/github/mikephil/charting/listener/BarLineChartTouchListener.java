// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): touch handling of charts with
// axes: drag scrolls the content along x (with deceleration after a fling), tap and drag can
// highlight, double tap zooms in, and the gesture listener hears of each step.
package com.github.mikephil.charting.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final float mTouchSlop;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private float mDecelerationVelocityX;
    private long mDecelerationLastTime;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        mGestureDetector.onTouchEvent(event);

        // A second pointer falls to the default case, so there is no pinch zoom and no y drag,
        // unlike the library.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                stopDeceleration();
                mLastX = event.getX();
                mLastY = event.getY();
                mDownX = mLastX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = mChart.isDragEnabled() && !mChart.getViewPortHandler().isFullyZoomedOutX();
                    if (mDragging) {
                        mLastGesture = ChartGesture.DRAG;
                        ViewParent parent = mChart.getParent();
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    float dX = event.getX() - mLastX, dY = event.getY() - mLastY;
                    mChart.getViewPortHandler().translateX(dX, mChart);
                    OnChartGestureListener l = mChart.getOnChartGestureListener();
                    if (l != null) l.onChartTranslate(event, dX, dY);
                } else if (mChart.isHighlightPerDragEnabled() && !mChart.isDragEnabled()) {
                    Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !h.equalTo(mLastHighlighted)) {
                        mLastHighlighted = h;
                        mChart.highlightValue(h, true);
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is neither capped nor checked against a minimum fling speed here, so
                // releasing a drag with deceleration on always starts a fling.
                mVelocityTracker.computeCurrentVelocity(1000);
                if (mDragging && mChart.isDragDecelerationEnabled()) {
                    mDecelerationVelocityX = mVelocityTracker.getXVelocity();
                    mDecelerationLastTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
                    mChart.postInvalidateOnAnimation();
                }
                endAction(event);
                releaseTracker();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                endAction(event);
                releaseTracker();
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void stopDeceleration() {
        mDecelerationVelocityX = 0f;
    }

    /** One step of the fling: moves by the velocity, which the friction then slows down. */
    public void computeScroll() {
        if (mDecelerationVelocityX == 0f) return;
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        float seconds = (now - mDecelerationLastTime) / 1000f;
        mDecelerationLastTime = now;
        mDecelerationVelocityX *= mChart.getDragDecelerationFrictionCoef();
        float dX = mDecelerationVelocityX * seconds;
        mChart.getViewPortHandler().translateX(dX, mChart);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        // The listener gets a null event for fling steps, where the library passes a synthesised
        // motion event.
        if (l != null) l.onChartTranslate(null, dX, 0f);
        // Stops below 1 pixel per second; the library keeps going until the speed drops under
        // 0.01.
        if (Math.abs(mDecelerationVelocityX) < 1f) stopDeceleration();
        else mChart.postInvalidateOnAnimation();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        // Zooms x only and needs x scaling enabled; the library zooms by 1.4 on each axis that
        // allows scaling, around the touched point.
        if (mChart.isDoubleTapToZoomEnabled() && mChart.isScaleXEnabled() && !mChart.isEmpty()) {
            mChart.getViewPortHandler().zoomX(1.4f, e.getX(), mChart);
            if (l != null) l.onChartScale(e, 1.4f, 1f);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
