/*
 * Holds the bottom sheet's state and handles its button clicks. restoreConfig reads the config
 * stored in a Bundle, publishes it and builds the content text with the link part coloured. Each
 * click posts an empty event, then reports true or false to the config's dismiss callback.
 */
package com.bradefen.ui.commonDialogs.bottomSheet

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import app.base.EventProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import resources.ResourceProvider
import app.energy.getSerializableCompat

class BottomSheetDialogViewModel @Inject constructor(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider
) : BaseViewModel(eventProvider) {

    /**
     * Starts with an all-default config and empty content so bindings have values before restoreConfig runs.
     */
    val configState = ObservableField(BottomSheetDialogConfig())
    /**
     * Kept as a SpannableString so restoreConfig can attach a colour span to the link part.
     */
    val contentState = ObservableField(SpannableString(""))

    fun onPositiveClick() {
        postEvent(BaseViewModel.EmptyEvent)
        configState.get()?.onDismissCallback?.invoke(true)
    }

    fun onNegativeClick() {
        postEvent(BaseViewModel.EmptyEvent)
        configState.get()?.onDismissCallback?.invoke(false)
    }

    fun restoreConfig(bundle: Bundle) {
        // A missing key or a value of another type returns early, leaving both states as they
        // were.
        val restoredConfig =
            bundle.getSerializableCompat("bottom_sheet_config", BottomSheetDialogConfig::class.java) as? BottomSheetDialogConfig
                ?: return
        configState.set(restoredConfig)
        contentState.set(SpannableString(restoredConfig.content).also {
            restoredConfig.linkContent?.let { linkContent ->
                val start = it.indexOf(linkContent, startIndex = 0)
                if (start >= 0) it.setSpan(
                    ForegroundColorSpan(resProvider.getColor(R.color.ci_blue)),
                    start,
                    start + linkContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        })
    }

    companion object
}
