/*
 * Backs the monitor more-options dialog: it shows the chosen day resolution in a feedback text and
 * turns each button into posted navigation events. Each action posts its own event first and then
 * EmptyEvent through dismiss(), so the host receives the action before the close. The feedback
 * action instead posts a bottom sheet, and that sheet's dismissal callback decides whether a mail
 * event follows.
 */
package com.bradefen.ui.monitor.moreOptions

import androidx.databinding.ObservableField
import app.base.EventProvider
import app.content.label
import app.settings.ResolutionReader
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import javax.inject.Inject
import resources.ResourceProvider

class MonitorMoreOptionsDialogViewModel @Inject constructor(
	eventProvider: EventProvider,
	private val resources: ResourceProvider,
	getDayResolutionSettingUseCase: ResolutionReader
) : BaseViewModel(eventProvider) {

	val feedbackText: ObservableField<String> = ObservableField("")

	companion object

	object MonitorSettingsEvent : NavigationEvent()


	object CancelEvent : NavigationEvent()

	/**
	 * The resolution is read only once, here, so a later change does not show in feedbackText
	 * until a new view model is created.
	 */
	init {
		val period = getDayResolutionSettingUseCase.getResolution().label()
		// Show the currently selected day resolution
		val feedbackText = String.format(
			resources.getString(R.string.dialog_feedback_general_text),
			period
		)
		this.feedbackText.set(feedbackText)
	}

	/**
	 * Receives the bottom sheet's dismissal result. Only true posts SendMailEvent, while dismiss()
	 * runs in either case.
	 */
	private fun openEmail(actionConfirmed: Boolean) {
		// Open email in case the user has confirmed the mail action
		if (actionConfirmed) {
			postEvent(MainActivity.SendMailEvent("contact@mail.example"))
		}

		dismiss()
	}

	fun dismiss() {
		postEvent(BaseViewModel.EmptyEvent)
	}

	fun openMonitorSettings() {
		postEvent(MonitorSettingsEvent)
		dismiss()
	}
	fun openDayResolution(){
		postEvent(DayResolutionSettingsViewModel.CloseEvent)
		dismiss()
	}

	fun showFeedbackDialog() {
		val title = resources.getString(R.string.dialog_feedback_general_title)
		val subTitle = String.format(
			resources.getString(R.string.dialog_feedback_general_subtitle),
			"contact@mail.example"
		)

		val openEmailReference =
			::openEmail


		// The negative button is passed by position with default settings, between the named
		// arguments.
		val configuration = BottomSheetDialogConfig(
			title,
			subTitle,
			null,
			onDismissCallback = openEmailReference,
			positiveButtonConfig = ButtonConfiguration(R.string.label_button_open_mail),
			ButtonConfiguration(),
			cancelable = true
		)
		postEvent(MainActivity.ShowBottomSheetEvent(configuration))
	}
	
	fun onCancel() {
		postEvent(CancelEvent)
		dismiss()
	}

}
