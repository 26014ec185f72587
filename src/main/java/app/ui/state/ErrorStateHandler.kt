/*
 * Contract for the loading and error state that a screen binds to. It exposes observable progress,
 * icon, message and background fields. It has two entry points: one turns a thrown error into
 * state changes, the other does the same for an API error, and both pass events to eventHandler. A
 * retry hook completes it.
 */
package app.ui.state

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.result.ApiErrorBase
import events.Event

interface ErrorStateHandler {
    val progressVisible: ObservableBoolean
    val icon: ObservableField<Drawable>
    val errorMessage: ObservableField<String>
    val backgroundDrawable: ObservableField<Drawable>
    val isRetryButtonVisible: Boolean

    fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean = false,
        showErrorSnackbar: Boolean = true,
        @StringRes errorMessageRes: Int? = null
    )

    fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean = false,
        showErrorSnackbar: Boolean = true,
        @StringRes errorMessageRes: Int? = null
    )

    fun retry()
}
