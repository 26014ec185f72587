/*
 * Two-state result of ChartVisibilityResolver: show the chart or not.
 */
package app.settings

sealed class ChartVisibility {
    data object Show : ChartVisibility()
    data object DoNotShow : ChartVisibility()
}
