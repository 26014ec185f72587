/*
 * Lists the subjects a contact-service request can have. Each subject has a question string
 * resource and a flag for whether it is active by default. NONE, with resource 0, is the default
 * subject in HelpFragmentDirections.
 */
package com.bradefen.ui.help.contactservice

import androidx.annotation.StringRes
import com.bradefen.R
import java.io.Serializable

enum class ContactServiceSubject(@StringRes val questionRes: Int, val isActiveByDefault: Boolean = true) : Serializable {
    BATTERY(R.string.help_contact_service_second_question_battery),
    APP(R.string.help_contact_service_second_question_app),
    EV_CHARGER(R.string.help_contact_service_second_question_charger),
    CLOUD(R.string.help_contact_service_second_question_cloud),
    OTHER(R.string.help_contact_service_second_question_other),
    /**
     * FIELD_EXCHANGE is the only entry with a real string that starts out inactive.
     */
    FIELD_EXCHANGE(R.string.contact_subject_field_exchange, false),
    NONE(0, false)
}
