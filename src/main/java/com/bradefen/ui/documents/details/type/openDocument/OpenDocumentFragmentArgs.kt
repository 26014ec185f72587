/*
 * Rebuilds the open-document arguments either from a navigation Bundle or from a SavedStateHandle,
 * and both paths apply the same rules: documentInfo must be present and non-null, DocumentInfo
 * must be Parcelable or Serializable, and isGoodwillPayment falls back to false.
 */
package com.bradefen.ui.documents.details.type.openDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bradefen.domain.model.documents.DocumentInfo
import java.io.Serializable

/**
 * Navigation arguments for OpenDocumentFragment. documentInfo is required and may not be null;
 * isGoodwillPayment, false when absent, loads it as a goodwill-payment document.
 */
data class OpenDocumentFragmentArgs(
    val documentInfo: DocumentInfo,
    val isGoodwillPayment: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenDocumentFragmentArgs {
            // The bundle's class loader is set to this app's loader so that bundle.get can
            // unmarshal the parcelled DocumentInfo; with the framework's default loader the class
            // may not be found.
            bundle.classLoader = OpenDocumentFragmentArgs::class.java.classLoader
            val __documentInfo : DocumentInfo?
            if (bundle.containsKey("documentInfo")) {
                // The check is on the DocumentInfo class, not on the stored value, so it gives the
                // same answer on every call and fails before any value is read.
                if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java) || Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                    __documentInfo = bundle.get("documentInfo") as DocumentInfo?
                } else {
                    throw UnsupportedOperationException(DocumentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (__documentInfo == null) {
                    throw IllegalArgumentException("Argument \"documentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentInfo\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getBoolean returns false for an absent key, so a Bundle built by
            // GeneralDocumentsFragmentDirections.toOpenDocument, which has no isGoodwillPayment
            // entry, yields false.
            return OpenDocumentFragmentArgs(__documentInfo, bundle.getBoolean("isGoodwillPayment"))
        }

        /**
         * OpenDocumentViewModel reads its arguments through this path, since it receives a
         * SavedStateHandle rather than a Bundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OpenDocumentFragmentArgs {
            val __documentInfo : DocumentInfo?
            if (savedStateHandle.contains("documentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java) || Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                    __documentInfo = savedStateHandle.get<DocumentInfo?>("documentInfo")
                } else {
                    throw UnsupportedOperationException(DocumentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__documentInfo == null) {
                    throw IllegalArgumentException("Argument \"documentInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentInfo\" is missing and does not have an android:defaultValue")
            }
            // SavedStateHandle.get returns null for an absent key, so the elvis operator supplies
            // the false default.
            return OpenDocumentFragmentArgs(__documentInfo, savedStateHandle.get<Boolean>("isGoodwillPayment") ?: false)
        }
    }
}
