/*
 * Runs the document download flow shared by document screens: a DownloadDocumentsEvent from the
 * view model enters through onEvent, downloadDocuments requests any missing permissions, and
 * startDownload enqueues the WorkRequest and shows a progress dialog. The permission callback
 * retries the stored pending event, so one event may pass through downloadDocuments several times.
 * WorkInfo updates feed the dialog's progress and, on a terminal state, showDownloadStatus, which
 * either handles the dialog itself or hands the result to
 * DocumentsBaseViewModel.onDownloadStateChanged.
 */
package com.bradefen.ui.documents.details

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.base.NavigationScope
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.DownloadDocumentsEvent
import de.ka.jamit.arch.base.BaseFragment
import ui.dialogs.DialogConfigFactory
import ui.dialogs.ProgressDialog
import events.NavigationEvent
import app.energy.hasPostNotificationPermission
import app.energy.hasStoragePermission
import kotlin.reflect.KClass
import resources.ResourceProvider

abstract class DocumentsBaseFragment<T, E : DocumentsBaseViewModel> @JvmOverloads constructor(
        bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<out E>,
        viewModelOwner: NavigationScope = NavigationScope.CURRENT_FRAGMENT
) : BaseFragment<T, E>(bindingLayoutId, variableId, clazz, viewModelOwner) where T : ViewDataBinding {

    lateinit var documentsStore: ResourceProvider

    /**
     * Replaced by a new dialog on each startDownload call.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the event while a permission dialog is open, so the result callback can resume it.
     */
    private var pendingDownloadEvent: DownloadDocumentsEvent? = null
    // The notification permission is asked for only once; afterwards the download starts without it.
    private var notificationPermissionRequested = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts.
     * After any result, the pending event is retried only if storage permission is now held. On
     * the retry, notificationPermissionRequested is already true, so the download starts whether
     * or not notifications were granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        when {
            requireContext().hasStoragePermission() -> {
                pendingDownloadEvent?.also { downloadDocuments(it) }
            }
        }
    }

    private fun startDownload(fileCount: Int, totalSize: Long, task: WorkRequest) {
        progressDialog = DialogConfigFactory.createProgressDialog(requireContext()).showWithTotal(fileCount, totalSize)
        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueue(task)
        // The work is looked up by the request's id, so only this request's updates are observed.
        val workInfo = workManager.getWorkInfoByIdLiveData(task.id)
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        workInfo.observe(this) { status ->
            val progress = status.progress.getLong("download_progress", 0)
            progressDialog?.setProgress(progress)
            if (status.state == WorkInfo.State.SUCCEEDED || status.state == WorkInfo.State.FAILED) {
                // The incomplete flag is read from output data only after the work has finished.
                val isIncomplete = status.outputData.getBoolean("download_incomplete", false)
                showDownloadStatus(status.state, isIncomplete, fileCount)
            }
        }
    }

    /**
     * If the dialog is showing, success resets it and failure dismisses it. The view model is told
     * about the outcome only when the dialog is missing or already closed.
     */
    private fun showDownloadStatus(state: WorkInfo.State, isDownloadIncomplete: Boolean, fileCount: Int) {
        val isDownloading = progressDialog?.isShowing ?: false
        when {
            isDownloading && state == WorkInfo.State.SUCCEEDED -> progressDialog?.resetProgress()
            isDownloading && state == WorkInfo.State.FAILED -> progressDialog?.dismiss()
            else -> viewModel.onDownloadStateChanged(state, isDownloadIncomplete, requireContext().hasPostNotificationPermission(), fileCount)
        }
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event){
            is DownloadDocumentsEvent -> downloadDocuments(event)
        }
    }

    @SuppressLint("InlinedApi")
    fun downloadDocuments(downloadDocumentsEvent: DownloadDocumentsEvent) {
        // Stored before the checks so a permission result can resume this event.
        pendingDownloadEvent = downloadDocumentsEvent
        when {
            !requireContext().hasStoragePermission() -> {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Notification permission is requested at most once per fragment instance.
            !requireContext().hasPostNotificationPermission() &&
                    !notificationPermissionRequested -> {
                notificationPermissionRequested = true
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            else -> {
                // Cleared before starting, so a later permission result cannot start the same work
                // again.
                pendingDownloadEvent = null
                startDownload(
                    downloadDocumentsEvent.filesCount,
                    downloadDocumentsEvent.filesSize,
                    downloadDocumentsEvent.task
                )
            }
        }
    }

}
