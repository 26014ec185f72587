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
     * The drawable of the element's circle.
     */
    var ringBackgroundRes: Int

    /**
     * The string of the element's label.
     */
    var currentValue: Int

    /**
     * The navigation action and the chart filter that a tap on the element opens.
     */
    val navigationTarget: Pair<Int, ChartFilterType>

    /**
     * The drawable of the flow line between the element and the center.
     */
    val flowBackgroundRes: Int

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
        fun DashboardFlowerElement.withRingBackgroundRes(value: Int): DashboardFlowerElement {
            ringBackgroundRes = value
            return this
        }
    }
}
