/*
 * Lists the topics a user can pick for a support request; each topic has a string resource for its
 * label, a flag marking the last entry, and a flag saying whether it is active by default.
 */
package com.bradefen.ui.help.serviceContact

import androidx.annotation.Keep

import java.io.Serializable

import unnamed.StringIds

/**
 * Auswahlmöglichkeiten für Thema.
 */
@Keep
enum class ContactServiceSubject(
    val questionRes: Int,
    val isLastSubject: Boolean = false,
    val isActiveByDefault: Boolean = true
) : Serializable {
    BATTERY(questionRes = StringIds.contact_subject_battery),
    APP(questionRes = StringIds.contact_subject_app),
    EV_CHARGER(questionRes = StringIds.contact_subject_privorio),
    CLOUD(questionRes = StringIds.contact_subject_cloud),
    FIELD_EXCHANGE(questionRes = StringIds.contact_subject_field_exchange, isActiveByDefault = false),
    /**
     * OTHER is the only entry with isLastSubject set to true.
     */
    OTHER(questionRes = StringIds.contact_subject_other, isLastSubject = true),
    /**
     * NONE uses 0 as its resource, so it has no label text, and it is inactive by default.
     */
    NONE(questionRes = 0, isActiveByDefault = false);
}
