/*
 * A base fragment for the PDF reader screen. When its view model emits an OpenPdfEvent it saves
 * the viewed PDF to storage, and on a ToolbarTitleEvent it shows a shortened document name in the
 * main activity's title. Saving first asks for storage permission, then asks once for notification
 * permission. Each answer goes back through viewModel.requestDownload, which re-emits the event
 * until both checks pass. Writing and notifying are delegated to a FileDownloader, and the view
 * model's temp file is deleted when the view is destroyed.
 */
package com.bradefen.ui.commons.pdfReader

import app.binding.adapters.RetryListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import com.bradefen.R
import com.bradefen.ui.commons.pdfReader.PdfReaderViewModel.OpenPdfEvent
import com.bradefen.ui.commons.pdfReader.PdfReaderViewModel.ToolbarTitleEvent
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import app.ui.binding.PdfReaderBinding
import de.ka.jamit.arch.base.BaseFragment
import events.NavigationEvent
import app.energy.hasPostNotificationPermission
import app.energy.hasStoragePermission
import app.energy.truncateWithEllipsis
import filedownload.FileDownloadHandler
import filedownload.FileDownloader
import host.SnackbarHost
import java.io.File
import kotlin.reflect.KClass

abstract class OpenPdfBaseFragment<E : PdfReaderViewModel>(
    variableId: Int,
    clazz: KClass<out E>
) : BaseFragment<PdfReaderBinding, E>(
    R.layout.fragment_open_pdf,
    variableId,
    clazz
), RetryListener, FileDownloadHandler {


    /**
     * Set before the notification prompt, so a refusal does not block saving: on the next pass the
     * else branch runs even without that permission.
     */
    private var notificationAsked = false
    private val fileSaver = FileDownloader()

    /**
     * One launcher serves both the storage and the notification request, so its result handler
     * cannot tell which one was answered.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Ignores isGranted and rechecks storage. After a storage grant, or after the notification
     * prompt once storage is granted, requestDownload re-emits OpenPdfEvent and
     * checkPermissionsAndSave runs again. A storage refusal ends the flow with no message.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (requireContext().hasStoragePermission()) {
            viewModel.requestDownload()
        }
    }

    @SuppressLint("InlinedApi")
    private fun checkPermissionsAndSave(pdfName: String, tempFile: File) {
        when {
            !requireContext().hasStoragePermission() -> {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            !requireContext().hasPostNotificationPermission() && !notificationAsked -> {
                notificationAsked = true
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            else -> {
                showDownloadResult(pdfName, tempFile)
            }
        }
    }

    /**
     * Reads the whole temp file into memory and writes it under pdfName. A snackbar appears only
     * if the writer returns a config and the activity is a SnackbarHost. If the temp file is gone,
     * an error snackbar is shown and the screen is left by a back press.
     */
    private fun showDownloadResult(pdfName: String, tempFile: File) {
        // Check if the temp file exists before attempting to save
        if (tempFile.exists()) {
            val snackbarConfig = writeToFileAndNotify(
                context = requireContext(),
                fileName = pdfName,
                fileByteArray = tempFile.readBytes()
            )
            // Try to get activity's snackbar host
            snackbarConfig?.let {
                (activity as? SnackbarHost)?.snackbar?.showSnackbar(it)
            }
        } else {
            // Handle case where temp file is missing/deleted
            val errorConfig = SnackbarConfig(
                type = SnackbarType.ERROR,
                stringRes = R.string.snackbar_error_default
            )
            (activity as? SnackbarHost)?.snackbar?.showSnackbar(errorConfig)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


    }


    /**
     * Removes the temp file whenever the view is torn down, including after the back press in the
     * missing-file branch.
     */
    override fun onDestroyView() {
        viewModel.deleteTempFile()
        super.onDestroyView()
    }

    override fun showDownloadCompleteNotification(context: Context, filesNames: String, multipleDownload: Boolean) {
        fileSaver.showDownloadCompleteNotification(context, filesNames, multipleDownload)
    }

    override fun writeToFile(context: Context, fileName: String, fileByteArray: ByteArray, mimeType: String): Boolean {
        return fileSaver.writeToFile(context, fileName, fileByteArray, mimeType)
    }

    override fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String
    ): SnackbarConfig? {
        return fileSaver.writeToFileAndNotify(context, fileName, fileByteArray, mimeType)
    }

    /**
     * Retry hands the document to the subclass's openExternally rather than reloading it here.
     */
    override fun onRetry() {
        viewModel.openExternally()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is OpenPdfEvent -> {
                checkPermissionsAndSave(event.pdfName, event.tempFile)
            }

            is ToolbarTitleEvent -> {
                // Titles longer than 25 characters are shortened by truncateWithEllipsis, and the
                // title is set only when the host is MainActivity with a non-null view model.
                val truncatedTitle = event.toolbarTitle.truncateWithEllipsis(
                    maxLength = 25
                )
                (requireActivity() as? MainActivity)?.viewModel
                    ?.let { mainViewModel -> mainViewModel.setTitle(truncatedTitle) }
            }
        }
    }

}
