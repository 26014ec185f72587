/*
 * Builds the navigation directions for the tariff settings screen. Three actions carry no
 * arguments. The set-price dialog action wraps an Int flag in a bundle, which is rebuilt on every
 * read of arguments.
 */
package com.bradefen.ui.electricityTariffSettings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

/**
 * The private constructor means no instance can be made, so directions come only from the
 * companion.
 */
class ElectricityTariffSettingsFragmentDirections private constructor() {
  private data class ActionElectricityTariffSettingsFragmentToSetElectricityPriceDialogFragment(
    val canNavigateBack: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_SetPriceDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each access, so changes made to a returned bundle are not kept.
        result.putInt("canNavigateBack", this.canNavigateBack)
        return result
      }
  }

  companion object {
    fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_Settings)

    fun actionToSetPriceDialog(canNavigateBack: Int = -1): NavDirections =
        ActionElectricityTariffSettingsFragmentToSetElectricityPriceDialogFragment(canNavigateBack)

    fun actionToPriceList(): NavDirections = ActionOnlyNavDirections(R.id.action_to_PriceList)

    fun actionToTariffOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_TariffOverview)
  }
}
