package com.bradefen.ui.commonViews;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SliderWithTooltipView tooltipView;

    public SliderChangeListener(SliderWithTooltipView tooltipView) {
        this.tooltipView = tooltipView;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Every change is passed on, whether made by the user or by code; fromUser tells them
        // apart.
        SliderWithTooltipView.onSliderValueChanged(this.tooltipView, slider, value, fromUser);
    }
}
