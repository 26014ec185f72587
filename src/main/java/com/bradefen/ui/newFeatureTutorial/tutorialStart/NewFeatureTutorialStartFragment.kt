package com.bradefen.ui.newFeatureTutorial.tutorialStart

import analytics.events.Screen
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.binding.TutorialStartBindingBase
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import app.analytics.ScreenAnalyticsTracker

/**
 * Shows the start page of the new feature tutorial.
 */
@AndroidEntryPoint
class NewFeatureTutorialStartFragment : Hilt_NewFeatureTutorialStartFragment<TutorialStartBindingBase, NewFeatureTutorialStartViewModel>(
    R.layout.dialog_fragment_tutorial_start,
    9,
    NewFeatureTutorialStartViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET
) {

    private val tracker = ScreenAnalyticsTracker(Screen.NewFeatureTutorialStartScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first-name argument is optional; without arguments the welcome text keeps its empty
        // default.
        arguments?.let { bundle ->
            viewModel.setFirstNameFromBundle(bundle)
        }
        // Runs on every onCreate, so a recreated fragment sends the screen event again.
        initTracker(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is NewFeatureTutorialStartViewModel.ContinueEvent -> {
                // The start sheet is dismissed before navigating, so only the steps dialog remains
                // shown.
                dismiss()
                findNavController().navigate(R.id.dialog_navigation_tutorial_start_to_tutorial_steps)
            }
        }
    }

    fun initTracker(appContext: Context) {
        tracker.sendScreenEvent(appContext)
    }

    /**
     * Cancelling also stores the last-seen time, after the base class has postponed and closed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.saveLastSeenTime()
    }
}
