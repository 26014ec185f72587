/*
 * Bottom sheet that previews a photo and reports to the screen beneath it whether the photo was
 * deleted. A PhotoDeletedEvent from the view model stores true under RESULT_KEY in the previous
 * back stack entry's saved state, and a BackEvent stores false. Either way the dialog then
 * dismisses, and PhotoPickerFragment reads the value when its entry resumes.
 */
package com.bradefen.ui.photopicker

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseViewModel
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FragmentPhotoPreviewBinding
import com.bradefen.BR
import com.bradefen.R
import events.NavigationEvent

@AndroidEntryPoint
class PhotoPreviewDialogFragment :
    Hilt_PhotoPreviewDialogFragment<FragmentPhotoPreviewBinding, PhotoPreviewDialogViewModel>(
        R.layout.fragment_photo_preview,
        BR.viewModel,
        PhotoPreviewDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET
    ) {

    private val logger: ScreenAnalyticsTracker = ScreenAnalyticsTracker(Screen.PhotoPreviewDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the screen analytics event once per creation, including re-creation after a
        // configuration change.
        logAppContext(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            PhotoDeletedEvent -> {
                // The result must be written before dismiss, so it is already present when the
                // entry beneath resumes; with no previous entry, nothing is stored.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.RESULT_KEY,
                    true
                )
                dismiss()
            }
            BaseViewModel.BackEvent -> {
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
        logger.sendScreenEvent(appContext)
    }

    companion object {
        /**
         * Read by PhotoPickerFragment; it must differ from the selection dialog's key, because
         * both are looked up in the same saved state.
         */
        const val RESULT_KEY = "content_deleted_result_key"
    }

    object PhotoDeletedEvent : NavigationEvent()
}
