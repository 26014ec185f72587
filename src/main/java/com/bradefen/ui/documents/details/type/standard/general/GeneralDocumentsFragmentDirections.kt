/*
 * Builds the navigation action from the general documents list to the open-document screen.
 * toOpenDocument wraps a DocumentInfo in a private action carrying R.id.to_openDocument, and its
 * arguments Bundle stores the value under "documentInfo", the key that OpenDocumentFragmentArgs
 * reads. The private constructor leaves the companion as the only entry point.
 */
package com.bradefen.ui.documents.details.type.standard.general

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import java.io.Serializable

class GeneralDocumentsFragmentDirections private constructor() {
    private data class ToOpenDocumentAction(
        val documentInfo: DocumentInfo
    ) : NavDirections {
        override val actionId: Int = R.id.to_openDocument
        /**
         * A new Bundle is built on each read of this property.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a DocumentInfo that implements both interfaces is
                // stored as Parcelable; no isGoodwillPayment key is written.
                if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                    result.putParcelable("documentInfo", this.documentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                    result.putSerializable("documentInfo", this.documentInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(DocumentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionGeneralDocumentsFragmentToOpenDocumentFragment(documentInfo=$documentInfo)"
    }

    companion object {
        fun toOpenDocument(documentInfo: DocumentInfo): NavDirections =
            ToOpenDocumentAction(documentInfo)
    }
}
