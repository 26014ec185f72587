/*
 * Runs the last registration step. It marks STEP_4 on each resume and opens the terms and
 * conditions PDF when the view model posts OpenTermsAndConditionsPdf. It also implements
 * FileDownloadHandler by handing every call to a FileDownloader it owns. The handler methods add
 * no logic of their own, so saving files, their results and the notifications all come from
 * FileDownloader.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step4

import android.content.Context
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeRegistationStep4Binding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.steps.RegistrationStep
import de.ka.jamit.arch.base.BaseActivity
import events.NavigationEvent
import filedownload.FileDownloadHandler
import filedownload.FileDownloader

@AndroidEntryPoint
class FieldExchangeRegistrationStep4Fragment : Hilt_FieldExchangeRegistrationStep4Fragment<FragmentFieldExchangeRegistationStep4Binding, FieldExchangeRegistrationStepsViewModel>(R.layout.fragment_field_exchange_registation_step_4, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, NavigationScope.ACTIVITY_POOL), FileDownloadHandler {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeRegistrationStep4)

    /**
     * One instance per fragment, created with the fragment and used by all three handler methods.
     */
    private val fileDownloader = FileDownloader()

    override fun onResume() {
        super.onResume()
        // Every run of onResume reports STEP_4 to the shared view model.
        viewModel.currentStep = RegistrationStep.STEP_4
    }

    override fun showDownloadCompleteNotification(context: Context, filesNames: String, multipleDownload: Boolean) {
        fileDownloader.showDownloadCompleteNotification(context, filesNames, multipleDownload)
    }

    override fun writeToFile(context: Context, fileName: String, fileByteArray: ByteArray, mimeType: String): Boolean {
        // Returns FileDownloader's result unchanged, so true and false mean whatever writeToFile
        // reports there.
        return fileDownloader.writeToFile(context, fileName, fileByteArray, mimeType)
    }

    override fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String
    ): CustomSnackbar.SnackbarConfig? {
        // A null config from FileDownloader is passed straight through to the caller.
        return fileDownloader.writeToFileAndNotify(context, fileName, fileByteArray, mimeType)
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeRegistrationStepsViewModel.OpenTermsAndConditionsPdf -> {
                // The PDF is opened from its URL by the viewer the system offers.
                (requireActivity() as? BaseActivity<*, *>)?.openUrl(event.pdfUrl)
            }
        }
    }
}
