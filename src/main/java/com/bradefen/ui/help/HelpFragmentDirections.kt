/*
 * Builds the NavDirections used from the help screen. The FAQ direction carries no arguments. The
 * contact-service direction carries a ContactServiceSubject under the "subject" key and defaults
 * to NONE.
 */
package com.bradefen.ui.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.ui.help.contactservice.ContactServiceSubject
import java.io.Serializable

class HelpFragmentDirections {
    private data class ActionHelpFragmentToContactServiceFragment(
        val subject: ContactServiceSubject = ContactServiceSubject.NONE
    ) : NavDirections {
        override val actionId: Int = R.id.actionHelpFragmentToContactServiceFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() = Bundle().apply {
                // ContactServiceSubject is an enum that implements Serializable and not
                // Parcelable, so the first check fails and the subject goes in through
                // putSerializable. If neither check matched, the bundle would stay empty.
                if (Parcelable::class.java.isAssignableFrom(ContactServiceSubject::class.java)) {
                    putParcelable("subject", this@ActionHelpFragmentToContactServiceFragment.subject as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactServiceSubject::class.java)) {
                    putSerializable("subject", this@ActionHelpFragmentToContactServiceFragment.subject as Serializable)
                }
            }
    }

    companion object {
        /**
         * Called with no argument, this passes NONE, so the target screen always receives a
         * subject value.
         */
        fun actionToContactService(subject: ContactServiceSubject = ContactServiceSubject.NONE): NavDirections =
            ActionHelpFragmentToContactServiceFragment(subject)

        fun actionToFaq(): NavDirections = ActionOnlyNavDirections(R.id.actionHelpToFaq)
    }
}
