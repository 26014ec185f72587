/*
 * Callback contract through which a chart reports extension, zoom and position-sync changes.
 */
package com.bradefen.ui.monitor

interface ChartListener {

    fun onChartExtended(chartWasExtended: Boolean)

    fun onZoomChanged(zoomed: Boolean?)

    fun onPositionSynced(syncPosition: Int, wasPositionSynchronized: Boolean)
}
