/*
 * Builds the privacy notice text with a tappable link and provides the movement method a TextView
 * needs for that link to react to taps. It also records that the terms were accepted.
 */
package com.bradefen.ui.dataprivacy.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.URLSpan
import app.base.EventProvider
import app.preferences.AppPreferences
import resources.ResourceProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel

class DataPrivacyDialogViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val settingsRepository: AppPreferences
) : BaseViewModel(eventProvider) {

    private val linkMovementMethod: MovementMethod = LinkMovementMethod.getInstance()

    fun buildPrivacyText(): SpannableString {
        val linkText = resProvider.getString(R.string.data_privacy_text_1)
        // The description string is a format string; the link text is inserted into it and then
        // located again to place the span.
        val privacyText = String.format(resProvider.getString(R.string.data_privacy_description), linkText)
        val spannableString = SpannableString(privacyText)
        val url = resProvider.getString(R.string.data_privacy)
        // Only the first occurrence of the link text gets the URLSpan; if the text were absent,
        // indexOf would return -1 and setSpan would throw.
        spannableString.setSpan(URLSpan(url), spannableString.indexOf(linkText), spannableString.indexOf(linkText) + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun getMovementMethod(): MovementMethod {
        return linkMovementMethod
    }

    fun acceptPrivacy() {
        // Saves the acceptance first, then posts an EmptyEvent for observers of the view model.
        settingsRepository.setTermsAccepted(true)
        postEvent(BaseViewModel.EmptyEvent)
    }
}
