package com.bradefen.ui.documents.details.type.goodwillPayment

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodwillPaymentDocumentsFragmentArgs(
    val systemId: String? = null,
) : NavArgs {

    companion object {
        /**
         * An absent "systemId" key yields null, so the screen shows the selected system's documents.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodwillPaymentDocumentsFragmentArgs {
            bundle.classLoader = GoodwillPaymentDocumentsFragmentArgs::class.java.classLoader
            return GoodwillPaymentDocumentsFragmentArgs(bundle.getString("systemId"))
        }
    }
}
