/*
 * Base view model for document screens, holding the observable loading, download, empty and
 * refresh flags and a Moshi adapter for DocumentInfo. It defines the events the fragment reacts
 * to. onDownloadStateChanged turns a finished download into at most one snackbar, and init loads
 * an address into selectedFileName in the background.
 */
package com.bradefen.ui.documents.details

import androidx.databinding.ObservableBoolean
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.ka.jamit.arch.base.BaseViewModel
import app.documents3.DocumentStringIds
import events.NavigationEvent
import app.energy.subscribeMaybe
import app.binding.adapters.DateTimeFormatter2
import java.time.ZoneId
import com.bradefen.data.network.client.adapters.InstantAdapter
import app.rx.extensions.plusAssign
import snackbar.ShowSnackbarEvent
import timber.log.Timber
import user.EmailAddressLoader
import user.EmailAddressLoader.EmailResult

abstract class DocumentsBaseViewModel(
    eventProvider: EventProvider,
    val dateTimeFormatter: DateTimeFormatter2,
    getUserEmailUseCase: EmailAddressLoader
) : BaseViewModel(eventProvider) {

    companion object

    val loading = ObservableBoolean(false)
    val downloadInProgress = ObservableBoolean(false)
    val emptyState = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)
    /**
     * Read once at construction and not refreshed afterwards.
     */
    private var zoneId: ZoneId = dateTimeFormatter.getZoneId()
    var selectedFileName: String? = null
    /**
     * InstantAdapter is registered so that DocumentInfo's date fields can be converted to and from
     * JSON, the Kotlin adapter factory for DocumentInfo itself, as the download worker reads it.
     */
    val documentInfoAdapter: JsonAdapter<DocumentInfo> = Moshi.Builder()
        .add(InstantAdapter()).add(KotlinJsonAdapterFactory()).build().adapter(DocumentInfo::class.java)

    class DocumentSelectedEvent(val documentInfo: DocumentInfo) : NavigationEvent()

    /**
     * Defaults describe one file of size 0. The fragment passes the count and size to the progress
     * dialog as totals.
     */
    class DownloadDocumentsEvent(
        val task: WorkRequest,
        val filesCount: Int = 1,
        val filesSize: Long = 0L
    ) : NavigationEvent()

    enum class RoundedCornersMode {
        NONE, TOP, BOTTOM, ALL
    }

    fun showSnackbar(
        message: Int,
        type: CustomSnackbar.SnackbarType = CustomSnackbar.SnackbarType.SUCCESS
    ) {
        postEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(type, message)))
    }

    /**
     * Only three outcomes show a snackbar: failure, an incomplete success, and a complete success
     * without notification permission. A complete success with permission shows nothing. For
     * example, SUCCEEDED, complete, no permission and fileCount 3 shows getHintResId(true).
     */
    fun onDownloadStateChanged(
        state: WorkInfo.State,
        isDownloadIncomplete: Boolean,
        hasNotificationPermission: Boolean,
        fileCount: Int
    ) {
        when {
            // A failure shows the ERROR snackbar with the id from getPositiveButtonResId(false).
            state == WorkInfo.State.FAILED -> showSnackbar(
                DocumentStringIds.getPositiveButtonResId(false),
                CustomSnackbar.SnackbarType.ERROR
            )
            state == WorkInfo.State.SUCCEEDED && isDownloadIncomplete -> showSnackbar(
                R.string.documents3_SNACKBAR_ZIP_FILE_SIZE_TOO_BIG,
                CustomSnackbar.SnackbarType.ERROR
            )
            state == WorkInfo.State.SUCCEEDED && !isDownloadIncomplete && !hasNotificationPermission -> showSnackbar(
                DocumentStringIds.getHintResId(fileCount > 1)
            )
        }
    }

    init {
        // The subscription is added to disposables, so it is released with the view model. A found
        // address is stored in selectedFileName, while an error is only logged and leaves the
        // field null.
        disposables += getUserEmailUseCase.load().subscribeMaybe(onSuccess = { result ->
            when (result) {
                is EmailResult.EmailAddressFound -> selectedFileName = result.emailAddress
                is EmailResult.ErrorResult -> Timber.d(result.throwable)
            }
        })
    }
}
