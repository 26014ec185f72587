/*
 * Builds the navigation action that goes from the personal documents screen to the open-document
 * screen. The companion factory wraps a DocumentInfo in a private NavDirections whose arguments
 * Bundle stores it under the key "documentInfo".
 */
package com.bradefen.ui.documents.details.type.standard.personal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * factory.
 */
class PersonalDocumentsFragmentDirections private constructor() {
  private data class ActionPersonalDocumentsFragmentToOpenDocumentFragment(
    val documentInfo: DocumentInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_open_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle is rebuilt each time arguments is read. Parcelable is tried first and
        // Serializable second.
        if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
          result.putParcelable("documentInfo", this.documentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
          result.putSerializable("documentInfo", this.documentInfo as Serializable)
        } else {
          // Reached only if DocumentInfo implements neither interface. Reading arguments then
          // fails at runtime.
          throw UnsupportedOperationException(DocumentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToOpenDocument(documentInfo: DocumentInfo): NavDirections =
        ActionPersonalDocumentsFragmentToOpenDocumentFragment(documentInfo)
  }
}
