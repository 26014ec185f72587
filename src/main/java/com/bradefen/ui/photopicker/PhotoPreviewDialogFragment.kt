package com.bradefen.ui.photopicker

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseViewModel
import com.bradefen.BR
import unnamed.FragmentPhotoPreviewBinding
import com.bradefen.R
import unnamed.ScreenTracker
import events.UiEvent

@AndroidEntryPoint
class PhotoPreviewDialogFragment :
    BaseDialogFragment<FragmentPhotoPreviewBinding, PhotoPreviewDialogViewModel>(
        R.layout.fragment_photo_preview,
        BR.viewModel,
        PhotoPreviewDialogViewModel::class,
        BaseDialogFragment.Type.BOTTOM_SHEET
    ) {

    private val logger: ScreenTracker = ScreenTracker("PhotoPreviewDialog")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logAppContext(requireContext())
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            // The result is written before dismiss, so it is already in the host entry's handle
            // when that entry resumes.
            PhotoDeletedEvent -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.RESULT_KEY,
                    true
                )
                dismiss()
            }
            // Closing writes false, so the host's delete callback always receives an answer.
            BaseViewModel.CloseEvent -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.RESULT_KEY,
                    false
                )
                dismiss()
            }
            else -> super.onEvent(event)
        }
    }

    fun logAppContext(appContext: Context) {
        logger.track(appContext)
    }

    companion object {
        /**
         * This key must differ from PhotoSelectionDialogFragment.RESULT_KEY, because both results
         * share one saved state handle.
         */
        const val RESULT_KEY = "content_deleted_result_key"
    }

    object PhotoDeletedEvent : UiEvent()
}
