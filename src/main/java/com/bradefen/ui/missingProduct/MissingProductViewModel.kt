/*
 * Holds the title and description shown by the missing-product layout. applyArgs resolves the
 * config's string resource IDs through ResourceProvider into these two observable fields.
 */
package com.bradefen.ui.missingProduct

import androidx.databinding.ObservableField
import com.bradefen.ui.main.MainActivity
import control.Switch
import de.ka.jamit.arch.base.BaseViewModel
import app.base.EventProvider
import resources.ResourceProvider

class MissingProductViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val demoModeRepository: Switch
) : BaseViewModel(eventProvider) {


    /**
     * Starts empty, so the layout shows blank text until applyArgs runs.
     */
    private val titleData = ObservableField("")

    fun getTitle() = titleData

    private val descriptionData = ObservableField("")

    fun getDescription() = descriptionData


    /**
     * Only the Switch state decides which event is posted; the shown config plays no part.
     */
    fun navigateOnDemoMode() =
        if (demoModeRepository.isStopped()) postEvent(MainActivity.ShowOptionsSheetEvent)
        else postEvent(MainActivity.ShowInstallerEvent)

    fun applyArgs(args: MissingProductFragmentArgs) {
        titleData.set(resProvider.getString(args.getMissingProductConfig().getProductTitle()))
        descriptionData.set(resProvider.getString(args.getMissingProductConfig().getProductDescription()))
    }

}
