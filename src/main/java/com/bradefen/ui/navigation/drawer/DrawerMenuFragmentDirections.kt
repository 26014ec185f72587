/*
 * Supplies the NavDirections that DrawerMenuFragment navigates with. Every entry except
 * toMissingProduct is an ActionOnlyNavDirections holding just its action id. toMissingProduct
 * returns a private direction that also carries the chosen MissingProductConfig in its arguments
 * Bundle, under the key missingProductConfig. The class cannot be instantiated from outside and is
 * used only through its companion functions.
 */
package com.bradefen.ui.navigation.drawer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.ui.missingProduct.MissingProductConfig
import java.io.Serializable

class DrawerMenuFragmentDirections private constructor() {
  /**
   * Equality, hash and text are all defined by the single config value, so two directions built
   * for the same config are equal.
   */
  private class ActionDrawerMenuFragmentToMissingProductFragment(
    private val missingProductConfig: MissingProductConfig
  ) : NavDirections {
    override val actionId: Int = R.id.action_drawerMenuFragment_to_missingProductFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. A Java enum implements Serializable, so an enum
        // config that is not Parcelable is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(MissingProductConfig::class.java)) {
          result.putParcelable("missingProductConfig", this.missingProductConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingProductConfig::class.java)) {
          result.putSerializable("missingProductConfig", this.missingProductConfig as
              Serializable)
        } else {
          // This is reached only when MissingProductConfig implements neither interface. The check
          // is on the class rather than the value, so it would then fail on every call.
          throw UnsupportedOperationException(MissingProductConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Only another ActionDrawerMenuFragmentToMissingProductFragment can be equal, and the cast
      // below relies on this check.
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionDrawerMenuFragmentToMissingProductFragment
      if (missingProductConfig != other.missingProductConfig) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // This matches equals, which compares only missingProductConfig.
      var result = missingProductConfig.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionDrawerMenuFragmentToMissingProductFragment(missingProductConfig=" +
          missingProductConfig + ")"
    }
  }

  companion object {
    /**
     * Each function here returns a fresh ActionOnlyNavDirections for one action id, and these
     * carry no arguments. DrawerMenuFragment.onEvent chooses which one to use by target id.
     */
    fun toChargingStations(): NavDirections = ActionOnlyNavDirections(R.id.action_to_chargingStations)

    fun toBackup(): NavDirections = ActionOnlyNavDirections(R.id.action_to_backup)

    fun toVoiceAssistant(): NavDirections = ActionOnlyNavDirections(R.id.action_to_voiceAssistant)

    fun toSystemDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_to_systemDetails)

    fun toAdditionalPackages(): NavDirections = ActionOnlyNavDirections(R.id.action_to_additionalPackages)

    fun toSystemSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_systemSettings)

    fun toDocuments(): NavDirections = ActionOnlyNavDirections(R.id.action_to_documents)

    fun toMessageCenter(): NavDirections = ActionOnlyNavDirections(R.id.action_to_messageCenter)

    fun toHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_to_help)

    fun toDebugScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_to_debugScreen)

    fun toStyleGuide(): NavDirections = ActionOnlyNavDirections(R.id.action_to_styleGuide)

    /**
     * Note: `missingProductConfig` must not be null.
     */
    fun toMissingProduct(missingProductConfig: MissingProductConfig): NavDirections =
        ActionDrawerMenuFragmentToMissingProductFragment(missingProductConfig)

    fun toOpenApi(): NavDirections = ActionOnlyNavDirections(R.id.action_to_openApi)

    fun toDorveRel(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dorveRel)

    fun toSeneCare(): NavDirections = ActionOnlyNavDirections(R.id.action_to_seneCare)

    fun toImprint(): NavDirections = ActionOnlyNavDirections(R.id.action_to_imprint)

    fun toBriteNia(): NavDirections = ActionOnlyNavDirections(R.id.action_to_briteNia)

    fun toRegisterSystem(): NavDirections = ActionOnlyNavDirections(R.id.action_to_registerSystem)

    fun toElectricityTariffSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_electricityTariffSettings)

    fun toDataProtection(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dataProtection)
  }
}
