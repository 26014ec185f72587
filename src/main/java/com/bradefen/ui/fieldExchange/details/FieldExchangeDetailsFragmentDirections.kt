/*
 * Builds the action that leads from the field exchange details to the contact service screen,
 * carrying the chosen subject.
 */
package com.bradefen.ui.fieldExchange.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R
import com.bradefen.ui.help.contactservice.ContactServiceSubject

class FieldExchangeDetailsFragmentDirections private constructor() {
    private data class ActionToContactService(val subject: ContactServiceSubject) : NavDirections {
        override val actionId: Int = R.id.actionHelpFragmentToContactServiceFragment

        /**
         * The subject goes in as a Serializable under "subject", in a new Bundle on each read.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("subject", subject) }
    }

    companion object {
        fun actionToContactService(subject: ContactServiceSubject): NavDirections = ActionToContactService(subject)
    }
}
