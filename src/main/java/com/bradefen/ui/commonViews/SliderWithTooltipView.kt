/*
 * Wraps a Material Slider with a text tooltip and min and max labels, all inflated from one
 * layout. Every value change, whether by touch or by code, runs setValue to rewrite the tooltip
 * with the whole-number value and tooltipSuffix. The external listener is told only once a touch
 * ends. The range setters write the labels the same way, and the colour setters override the tints
 * set at construction.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider
import com.bradefen.R
import androidx.appcompat.content.res.AppCompatResources

class SliderWithTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Inflated in the property initializers so the child views exist before init tints the slider.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.slider_with_tooltip_layout, this, true)
    private val tooltip: TextView = root.findViewById(R.id.slider_tooltip)
    private val slider: Slider = root.findViewById(R.id.slider)
    private val minLabel: TextView = root.findViewById(R.id.min_value)
    private val maxLabel: TextView = root.findViewById(R.id.max_value)

    private val sliderListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}

        // Reports the slider value once the touch has finished.
        override fun onStopTrackingTouch(slider: Slider) {
            // Fires once per drag with the final value, not for each intermediate step or for
            // values set by code.
            onSliderWithTooltipValueChangeListener?.onValueChange(slider.value)
        }
    }

    /**
     * Appended to the tooltip and range labels only when they are next written, so set it before
     * the range and value.
     */
    var tooltipSuffix = ""
    private var lastValue = 0f
    /**
     * Also fires for values set from code, keeping the tooltip text in step with the slider.
     */
    private val touchListener = Slider.OnChangeListener { slider, value, _ ->
        setValue(value.toDouble())
        lastValue = slider.value
    }

    var onSliderWithTooltipValueChangeListener: OnValueChangeListener? = null

    init {
        val colorActive = AppCompatResources.getColorStateList(context, R.color.slider_background_active)
        val colorInactive = AppCompatResources.getColorStateList(context, R.color.slider_background_inactive)
        val colorThumb = AppCompatResources.getColorStateList(context, R.color.slider_thumb)

        slider.thumbTintList = colorThumb
        slider.trackInactiveTintList = colorInactive
        slider.tickInactiveTintList = colorInactive
        slider.trackActiveTintList = colorActive
        slider.tickActiveTintList = colorActive
        slider.addOnSliderTouchListener(sliderListener)
        slider.addOnChangeListener(touchListener)
    }

    private fun setTooltipXPosition(xPosition: Float) {
        tooltip.x = xPosition - (tooltip.width / 2)
    }

    fun setSliderEnabled(isEnabled: Boolean) {
        slider.isEnabled = isEnabled
        if (isEnabled) {
            tooltip.setTextColor(ContextCompat.getColorStateList(context, R.color.text))
        } else {
            tooltip.setTextColor(ContextCompat.getColorStateList(context, R.color.energy_orange))
        }
    }

    fun interface OnValueChangeListener {
        fun onValueChange(newValue: Float)
    }

    /**
     * Uses the same list for the thumb fill and its stroke.
     */
    fun setThumbColor(colorList: ColorStateList) {
        slider.thumbTintList = colorList
        slider.thumbStrokeColor = colorList
    }

    fun setTooltipBackgroundTint(colorList: ColorStateList) {
        tooltip.backgroundTintList = colorList
    }

    fun setTrackActiveTintList(colorList: ColorStateList) {
        slider.trackActiveTintList = colorList
        slider.tickActiveTintList = colorList
    }

    fun setTrackInactiveTintList(colorList: ColorStateList) {
        slider.trackInactiveTintList = colorList
        slider.tickInactiveTintList = colorList
    }

    fun setValue(value: Double) {
        slider.value = value.toFloat()
        // toInt truncates, so 42.9 with suffix "%" shows "42%".
        tooltip.text = "${value.toInt()}$tooltipSuffix"
    }

    fun setValue(value: Int) {
        slider.value = value.toFloat()
        tooltip.text = "${value}$tooltipSuffix"
    }

    fun setValueFrom(value: Float) {
        slider.valueFrom = value.toFloat()
        // The label drops any fraction of the bound, just as the tooltip does.
        minLabel.text = "${value.toInt()}$tooltipSuffix"
    }

    fun setValueTo(value: Float) {
        slider.valueTo = value
        maxLabel.text = "${value.toInt()}$tooltipSuffix"
    }
}
