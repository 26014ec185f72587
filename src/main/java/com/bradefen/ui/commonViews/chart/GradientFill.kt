/*
 * Gradient description that holds two or more colors, a direction and optional stop positions.
 * GradientLineRenderer reads it to build a multi-stop shader. The parent's start and end colors
 * are set to the first and last colors.
 */
package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.model.GradientColor

class GradientFill(
    private val colors: List<Int>,
    val direction: GradientDirection = GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT,
    val colorPositions: List<Float>? = null
) : GradientColor(colors.firstOrNull() ?: 0, colors.lastOrNull() ?: 0) {
    init {
        require(colors.size >= 2)
        // Stop positions, when given, must match the colors one for one. Otherwise construction
        // throws IllegalArgumentException.
        colorPositions?.let {  require(colorPositions.size == colors.size) }
    }

    enum class GradientDirection {
        TOP_LEFT_TO_BOTTOM_RIGHT,
        TOP_TO_BOTTOM,
        LEFT_TO_RIGHT,
    }

    fun getColorsList(): List<Int> = colors
}
