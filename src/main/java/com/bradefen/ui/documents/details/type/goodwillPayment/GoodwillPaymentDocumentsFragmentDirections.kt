package com.bradefen.ui.documents.details.type.goodwillPayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo

class GoodwillPaymentDocumentsFragmentDirections private constructor() {
  /**
   * The open-document screen's action; "documentInfo" is the argument name that screen reads.
   */
  private data class ActionGoodwillPaymentDocumentsFragmentToOpenDocumentFragment(
    val documentInfo: DocumentInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_open_document

    override val arguments: Bundle
      get() = Bundle().apply { putSerializable("documentInfo", documentInfo) }
  }

  companion object {
    fun actionToDocumentDetails(documentInfo: DocumentInfo): NavDirections =
        ActionGoodwillPaymentDocumentsFragmentToOpenDocumentFragment(documentInfo)
  }
}
