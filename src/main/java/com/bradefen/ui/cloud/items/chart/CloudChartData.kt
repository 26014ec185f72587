/*
 * Holds the per-series point lists for the cloud chart and compares them by value, like a data
 * class. fromChartData walks the input once. It appends a point to a series only when that series'
 * ChartEntryType is in activeEntries, so an inactive series stays an empty list. The chart view
 * reads that emptiness to decide which series to draw. The empty series always gets one
 * zero-valued point per input item, which keeps the x-axis length and dates available even when no
 * series is active.
 */
package com.bradefen.ui.cloud.items.chart

import cloud.CloudMeasurements

class CloudChartData(
        val intoCloud: List<CloudMeasurement>,
        val fromCloud: List<CloudMeasurement>,
        val balance: List<CloudMeasurement>,
        val empty: List<CloudMeasurement>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudChartData) return false

        // Lists compare element by element in order, so identical points in a different order make
        // two instances unequal.
        if (intoCloud != other.intoCloud) return false
        if (fromCloud != other.fromCloud) return false
        if (balance != other.balance) return false
        if (empty != other.empty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intoCloud.hashCode()
        result = 31 * result + fromCloud.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + empty.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudChartData(intoCloud=$intoCloud, fromCloud=$fromCloud, balance=$balance, empty=$empty)"
    }

    companion object {
        fun fromChartData(chartData: List<CloudMeasurements>, activeEntries: List<ChartEntryType>): CloudChartData {
            val intoCloud = mutableListOf<CloudMeasurement>()
            val fromCloud = mutableListOf<CloudMeasurement>()
            val balance = mutableListOf<CloudMeasurement>()

            val empty = mutableListOf<CloudMeasurement>()

            // Every active series grows once per input item, so index i in each list refers to the
            // same item's date.
            for (chartItem in chartData) {
                if (activeEntries.contains(ChartEntryType.FROM_CLOUD)) {
                    fromCloud.add(CloudMeasurement(chartItem.fromCloud.value.toFloat(), chartItem.date))
                }

                if (activeEntries.contains(ChartEntryType.INTO_CLOUD)) {
                    intoCloud.add(CloudMeasurement(chartItem.inCloud.value.toFloat(), chartItem.date))
                }

                if (activeEntries.contains(ChartEntryType.BALANCE)) {
                    balance.add(CloudMeasurement(chartItem.balance.value.toFloat(), chartItem.date))
                }

                // Added unconditionally, so empty.size always equals chartData.size.
                empty.add(CloudMeasurement(0F, chartItem.date))
            }

            return CloudChartData(
                    intoCloud = intoCloud.toList(),
                    fromCloud = fromCloud.toList(),
                    balance = balance.toList(),
                    empty = empty
            )
        }
    }
}
