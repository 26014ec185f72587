package app.dashboard3

import com.bradefen.ui.dashboard.ChartFilterType

interface DashboardFlowerElement {

    /**
     * The direction of the item.
     */
    var direction: CenterDirection

    /**
     * Determines if the item can be bi-directional.
     */
    val isBidirectional: Boolean

    /**
     * The maximum valid value.
     */
    var maxValue: Int

    /**
     * The current value.
     */
    var currentValue: Int

    /**
     * The color by value.
     */
    val colorsByValue: Pair<Int, ChartFilterType>

    val radius: Int

    companion object DashboardFlowerElementHelpers {

        /**
         * Same effect as assigning currentValue directly.
         */
        fun DashboardFlowerElement.applyCurrentValue(value: Int) {
            currentValue = value
        }

        /**
         * Changes this element and returns the same instance for chaining; no copy is made.
         */
        fun DashboardFlowerElement.withMaxValue(value: Int): DashboardFlowerElement {
            maxValue = value
            return this
        }
    }
}
