/*
 * Hosts the monitor more-options bottom sheet and turns the navigation events its view model posts
 * into actions. Two of the events are forwarded to a MonitorTutorialsListener that the caller sets
 * through setListener. The day-resolution event opens a separate dialog.
 */
package com.bradefen.ui.monitor.moreOptions

import app.ui.binding.MonitorMoreOptionsDialogBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.monitor.MonitorTutorialsListener
import com.bradefen.ui.monitor.moreOptions.dayResolution.DayResolutionDialogFragment
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent

@AndroidEntryPoint
class MonitorMoreOptionsDialogFragment :
	Hilt_MonitorMoreOptionsDialogFragment<MonitorMoreOptionsDialogBinding, MonitorMoreOptionsDialogViewModel>(
		R.layout.fragment_monitor_tutorial_dialog,
		BR.viewModel,
		MonitorMoreOptionsDialogViewModel::class,
		BaseDialogFragment.DialogMode.BOTTOM_SHEET,
		true
	) {

	private var listener: MonitorTutorialsListener? = null

	/**
	 * The base handling runs first. Events that arrive while no listener is set are dropped
	 * without effect. The day-resolution dialog is shown on the parent fragment manager under a
	 * fixed tag.
	 */
	override fun onEvent(event: NavigationEvent) {
		super.onEvent(event)

		if (event is MonitorMoreOptionsDialogViewModel.MonitorSettingsEvent) {
			listener?.onTutorialsCompleted()
		} else if (event is MonitorMoreOptionsDialogViewModel.CancelEvent) {
			listener?.showMonitorTutorials()
		} else if (event is DayResolutionSettingsViewModel.CloseEvent) {
			val dialog = DayResolutionDialogFragment()
			dialog.show(parentFragmentManager, "dialogDayResolutionTag")

		}
	}

	fun setListener(listener: MonitorTutorialsListener?) {
		this.listener = listener
	}
}
