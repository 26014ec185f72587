/*
 * Builds the NavDirections this dialog uses to move to tariff screens. Three actions carry no
 * arguments, and the electricity-price action carries one Int argument in a Bundle.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

public class SavingsFormulaDialogDirections private constructor() {
  /**
   * As a data class, two instances with the same canNavigateBack compare equal. The default of -1
   * is also what actionToSetElectricityPrice uses when no value is given.
   */
  private data class ActionToSetElectricityPriceDialog(
    public val canNavigateBack: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_set_electricity_price

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read and holds only the canNavigateBack key.
        val result = Bundle()
        result.putInt("canNavigateBack", this.canNavigateBack)
        return result
      }

    public override fun toString(): String =
        "ActionSavingsFormulaDialogFragmentToSetElectricityPriceDialogFragment(canNavigateBack=" + canNavigateBack + ")"
  }

  public companion object {
    public fun actionToTariffSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tariffSettings)

    public fun actionToTariffDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tariff_details)

    public fun actionToSetElectricityPrice(canNavigateBack: Int = -1): NavDirections =
        ActionToSetElectricityPriceDialog(canNavigateBack)

    public fun actionToTariffPrice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tariff_price)
  }
}
