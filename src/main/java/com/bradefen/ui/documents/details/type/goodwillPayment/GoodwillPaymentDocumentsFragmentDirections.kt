/*
 * Builds the navigation action that leads from the goodwill payment documents list to a single
 * document's screen.
 */
package com.bradefen.ui.documents.details.type.goodwillPayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo

class GoodwillPaymentDocumentsFragmentDirections private constructor() {
  /**
   * The open-document screen's action; "documentInfo" and "isGoodwillPayment" are the argument names
   * that screen reads.
   */
  private data class ActionGoodwillPaymentDocumentsFragmentToOpenDocumentFragment(
    val documentInfo: DocumentInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_open_document

    /**
     * A new Bundle is built on each read. It holds the document as a Serializable, and the
     * goodwill flag is always true.
     */
    override val arguments: Bundle
      get() = Bundle().apply { putSerializable("documentInfo", documentInfo); putBoolean("isGoodwillPayment", true) }
  }

  companion object {
    /**
     * The only way to create the action, because both the class and its action type are private.
     */
    fun actionToDocumentDetails(documentInfo: DocumentInfo): NavDirections =
        ActionGoodwillPaymentDocumentsFragmentToOpenDocumentFragment(documentInfo)
  }
}
