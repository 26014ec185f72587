/*
 * Builds NavDirections for the three actions that leave the documents types screen. The personal
 * and general actions carry no arguments. The statistical action carries an isExchangedSystem
 * flag, false by default, that is written into a new Bundle each time arguments is read.
 */
package com.bradefen.ui.documents

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

public class DocumentsTypesFragmentDirections private constructor() {
  public companion object {
    public fun actionStatisticalDocuments(isExchangedSystem: Boolean = false): NavDirections =
        ActionDocumentsTypesFragmentToStatisticalDocumentsFragment(isExchangedSystem)

    public fun actionPersonalDocuments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_documents)

    public fun actionGeneralDocuments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_general_documents)
  }

  /**
   * Data class, so two instances with the same flag compare equal.
   */
  private data class ActionDocumentsTypesFragmentToStatisticalDocumentsFragment(
    public val isExchangedSystem: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_statistical_documents

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isExchangedSystem", this.isExchangedSystem)
        return result
      }
  }
}
