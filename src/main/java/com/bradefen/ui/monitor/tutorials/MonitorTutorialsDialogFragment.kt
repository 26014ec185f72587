/*
 * Forwards this bottom-sheet dialog's view model events to the injected
 * MonitorTutorialsAccessManager. A start event begins the tutorial steps in the hosting activity,
 * while a completed event or cancelling the dialog marks the tutorials completed.
 */
package com.bradefen.ui.monitor.tutorials

import android.content.DialogInterface
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MonitorTutorialsDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import javax.inject.Inject

@AndroidEntryPoint
class MonitorTutorialsDialogFragment :
	Hilt_MonitorTutorialsDialogFragment<MonitorTutorialsDialogBinding, MonitorTutorialsDialogViewModel>(
		R.layout.monitor_tutorials_dialog_fragment,
		BR.viewModel,
		MonitorTutorialsDialogViewModel::class,
		BaseDialogFragment.DialogMode.BOTTOM_SHEET,
		true
	) {
	@Inject
	lateinit var monitorTutorialsAccessManager: MonitorTutorialsAccessManager

	private fun markTutorialsCompleted() {
		// setCompleted(true) also clears the manager's active flag.
		monitorTutorialsAccessManager.setCompleted(true)
	}

	private fun startTutorials() {
		// Shows the first step only if the tutorials are not completed and none are active.
		monitorTutorialsAccessManager.startTutorials(requireActivity())
	}

	override fun onEvent(event: NavigationEvent) {
		super.onEvent(event)

		when (event) {
			is MonitorTutorialsDialogViewModel.TutorialsStartEvent -> startTutorials()
			is MonitorTutorialsDialogViewModel.TutorialsCompletedEvent -> markTutorialsCompleted()
		}
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)

		// Cancelling stores the same completed state as the finish event.
		markTutorialsCompleted()
	}
}
