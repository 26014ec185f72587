package com.bradefen.ui.fieldExchange.registration.steps.step4

import android.content.Context
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import events.Event
import unnamed.FileDownloadHandler
import unnamed.FileDownloadHandlerImpl
import unnamed.FragmentFieldExchangeRegistationStep4Binding
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.RegistrationStep
import unnamed.ViewModelPool
import unnamed.navigate

/**
 * FileDownloadHandler is met by forwarding each method unchanged to a private
 * FileDownloadHandlerImpl.
 */
@AndroidEntryPoint
class FieldExchangeRegistrationStep4Fragment : Hilt_FieldExchangeRegistrationStep4Fragment<FragmentFieldExchangeRegistationStep4Binding, FieldExchangeRegistrationStepsViewModel>(Layouts.fragment_field_exchange_registation_step_4, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, ViewModelPool.ACTIVITY_POOL), FileDownloadHandler {
    val logger = Logger("FieldExchangeRegistrationStep4")

    /**
     * Each fragment instance creates its own downloader. It is not shared between instances.
     */
    private val fileDownloader = FileDownloadHandlerImpl()

    override fun b1() {
        super.b1()
        // Every run of b1 reports STEP_4 to the shared view model.
        viewModel.updateStep(RegistrationStep.STEP_4)
    }

    override fun downloadFiles(context: Context, filesNames: String, multipleDownload: Boolean) {
        fileDownloader.downloadFiles(context, filesNames, multipleDownload)
    }

    override fun saveFile(context: Context, fileName: String, fileByteArray: ByteArray, mimeType: String): Boolean {
        // Returns the delegate's result as is.
        return fileDownloader.saveFile(context, fileName, fileByteArray, mimeType)
    }

    override fun createSnackbar(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String
    ): CustomSnackbar.Content {
        return fileDownloader.createSnackbar(context, fileName, fileByteArray, mimeType)
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeRegistrationStepsViewModel.OpenTermsPdfEvent -> {
                // The PDF name and URL come from the event. Ids.main_nav_host_fragment is passed
                // as the host for the navigation.
                navigate(FieldExchangeRegistrationStep4FragmentDirections.openTermsPdf(event.pdfName, event.pdfUrl), Ids.main_nav_host_fragment)
            }
        }
    }
}
