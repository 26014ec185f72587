/*
 * Builds the NavDirections the dashboard navigates with, one factory per action id. Actions with
 * no arguments use ActionOnlyNavDirections. The monitor and privorio actions are private data
 * classes whose arguments getter packs the filter or the preselected id into a fresh Bundle on
 * every access, so two instances with equal arguments compare equal.
 */
package com.bradefen.ui.dashboard

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.bradefen.R
import com.bradefen.ui.monitor.chart.MonitorChartFilter

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class DashboardFragmentDirections private constructor() {
    private data class ActionDashboardFragmentToMonitorFragment(
        private val filter: MonitorChartFilter
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_monitor

        @Suppress("CHECKCAST_TYPE_MISMATCH")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // MonitorChartFilter values are handed around as ChartFilterType, which extends
                // Serializable. So this picks putSerializable unless the type is also Parcelable,
                // and the throw is reached only by a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(MonitorChartFilter::class.java)) {
                    result.putParcelable("filter", this.filter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MonitorChartFilter::class.java)) {
                    result.putSerializable("filter", this.filter as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MonitorChartFilter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionDashboardFragmentToPrivorioDetailsFragment(
        private val preselectedPrivorioId: String? = null
    ) : NavDirections {
        /**
         * The same id that ChartFilterMapper and DashboardFragment.onEvent use for privorio
         * details.
         */
        override val actionId: Int = R.id.action_to_privorio_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is stored as a null string under the key, so the key is present in the
                // bundle either way.
                result.putString("preselectedPrivorioId", this.preselectedPrivorioId)
                return result
            }
    }

    companion object {
        /**
         * Argument-free actions; each call returns a new ActionOnlyNavDirections that carries only
         * the action id.
         */
        fun toBuilding(): NavDirections = ActionOnlyNavDirections(R.id.action_to_building)

        fun toMonitor(filter: MonitorChartFilter): NavDirections = ActionDashboardFragmentToMonitorFragment(filter)

        fun toBattery(): NavDirections = ActionOnlyNavDirections(R.id.action_to_battery)

        fun toGrid(): NavDirections = ActionOnlyNavDirections(R.id.action_to_grid)

        fun toTariffSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tariff_settings)

        fun toPrivorioDetails(preselectedPrivorioId: String?): NavDirections =
            ActionDashboardFragmentToPrivorioDetailsFragment(preselectedPrivorioId)
    }
}
