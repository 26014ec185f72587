// Stand-in for the unserved MPAndroidChart library (v3.1.0 API): the animation phases the
// renderers scale x (how many entries) and y (how high) by. The app starts no chart animations,
// so the phases stay at 1, the finished state.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
