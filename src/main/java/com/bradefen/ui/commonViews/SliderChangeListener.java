package com.bradefen.ui.commonViews;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SliderWithTooltipView tooltipView;

    public SliderChangeListener(SliderWithTooltipView tooltipView) {
        this.tooltipView = tooltipView;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Every change, whether made by the user or by code, sets the value and its tooltip text,
        // as the view's own change listener does.
        this.tooltipView.setValue((double) value);
    }
}
