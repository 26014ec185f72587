/*
 * Builds the navigation actions the monitor screen can take. Most actions carry no arguments and
 * wrap only a resource id in ActionOnlyNavDirections. The electricity-price dialog action is the
 * only one with an argument: it packs canNavigateBack into a new Bundle each time arguments is
 * read, using -1 when the caller passes nothing.
 */
package com.bradefen.ui.monitor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factory functions.
 */
class MonitorFragmentDirections private constructor() {
    companion object {
        fun actionToChartOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toChartOverview)
        fun actionToChartDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toChartDetail)
        fun actionToChartExport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toChartExport)
        fun actionToSetElectricityPriceDialog(canNavigateBack: Int = -1): NavDirections =
            ToSetElectricityPriceDialogAction(
                canNavigateBack = canNavigateBack
            )
        fun actionToChartSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toChartSettings)
    }
    private class ToSetElectricityPriceDialogAction(
        private val canNavigateBack: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_setElectricityPriceDialog
        /**
         * A new Bundle is built on every read, so changes a caller makes to one result do not
         * carry into later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("canNavigateBack", this.canNavigateBack)
                return result
            }
        /**
         * Equality and hash depend only on canNavigateBack, so two actions built with the same
         * value compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSetElectricityPriceDialogAction) return false
            if (this.canNavigateBack != other.canNavigateBack) return false
            return true
        }
        override fun hashCode(): Int {
            var result = canNavigateBack
            return result
        }
        override fun toString(): String =
            "ActionMonitorFragmentToSetElectricityPriceDialogFragment(canNavigateBack=" +
                "$canNavigateBack)"
    }
}
