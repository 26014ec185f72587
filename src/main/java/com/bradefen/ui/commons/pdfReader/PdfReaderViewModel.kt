/*
 * A base view model for displaying a PDF file. loadPdf opens the file read-only with Android's
 * PdfRenderer and publishes a PdfPagesAdapter for binding, or flags an error state when opening
 * fails. Loading, progress and error UI state live in a LoadingStateDelegate, and the
 * ErrorStateHandler members forward to it. The file is kept so that requestDownload can ask the
 * fragment to save it and deleteTempFile can remove it. The name given to updateToolbarTitle is
 * the one used for saving.
 */
package com.bradefen.ui.commons.pdfReader

import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import events.NavigationEvent
import app.pdf.PdfPagesAdapter
import app.base.EventProvider
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import java.io.File

abstract class PdfReaderViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider
) : BaseViewModel(eventProvider), ErrorStateHandler {

    private var pdfFile: File? = null
    private val commonDelegate = LoadingStateDelegate(
        resProvider
    )
    private val hasError = ObservableBoolean(false)

    private var pageRenderer = ObservableField<PdfPagesAdapter>()
    private var pdfName = ""


    override val backgroundDrawable: ObservableField<Drawable> get() = commonDelegate.backgroundDrawable
    override val errorMessage: ObservableField<String> get() = commonDelegate.errorMessage
    override val icon: ObservableField<Drawable> get() = commonDelegate.icon
    override val progressVisible: ObservableBoolean get() = commonDelegate.progressVisible
    override val isRetryButtonVisible: Boolean get() = commonDelegate.isRetryButtonVisible
    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        commonDelegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        commonDelegate.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        commonDelegate.retry()
    }

    abstract fun openExternally()

    /**
     * The inner catch closes the descriptor only when PdfRenderer construction fails, then
     * rethrows. The outer catch therefore handles both open and construction failures, calling
     * handleError and returning null.
     */
    private fun openRenderer(filePath: String): PdfRenderer? {
        return try {
            val fileDescriptor = ParcelFileDescriptor.open(
                File(filePath),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                fileDescriptor.close()
                throw e
            }
        } catch (e: Exception) {
            handleError(e)
            null
        }
    }

    /**
     * Both return null when no file has been loaded; requestDownload sends the file with the last
     * toolbar title as its save name.
     */
    fun deleteTempFile() = pdfFile?.delete()
    fun requestDownload() = pdfFile?.let {
        handleEvent(OpenPdfEvent(it, pdfName))
    }

    open fun getDownloadProgress(): ObservableInt {
        return commonDelegate.loadingProgress
    }

    fun getPageRenderer(): ObservableField<PdfPagesAdapter> {
        return pageRenderer
    }

    open fun getLoading(): ObservableBoolean {
        return commonDelegate.loading
    }
    fun getErrorState() = hasError
    /**
     * Marks the error state and stops loading before delegating, with both UI and snackbar display
     * switched off. The message resource is pdf_render_exception only when the exception has a
     * non-empty message; otherwise null is passed.
     */
    protected fun handleError(exception: Throwable) {
        hasError.set(true)
        getLoading().set(false)
        val reason = exception.message?.takeIf { it.isNotEmpty() } ?.let { R.string.pdf_render_exception}
        showGeneralOrNoInternetError(
            error = exception,
            eventHandler = ::handleEvent,
            showUI = false,
            showErrorSnackbar = false,
            errorMessageRes = reason
        )
    }


    class OpenPdfEvent(
        val tempFile: File,
        val pdfName: String
    ) : NavigationEvent()

     class ToolbarTitleEvent(
         val toolbarTitle: String
     ) : NavigationEvent()

    fun loadPdf(
        file: File
    ) {
        /**
         * The file is stored before opening, so deleteTempFile and requestDownload still work on
         * it when rendering fails.
         */
        pdfFile = file

        val pdfRenderer = openRenderer(file.absolutePath)
        /**
         * On failure handleError has already set the error and loading flags, so nothing more is
         * done here.
         */
        if (pdfRenderer != null) {
            getErrorState().set(false)
            getLoading().set(false)
            pageRenderer.set(PdfPagesAdapter(pdfRenderer))

        }
    }

    fun updateToolbarTitle(toolbarTitle :String){
        pdfName = toolbarTitle
        handleEvent(ToolbarTitleEvent(toolbarTitle))

    }

    companion object{
        const val DEFAULT_SPACING = 8
    }
}
