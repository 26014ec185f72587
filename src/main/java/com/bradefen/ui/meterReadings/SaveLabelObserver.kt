/*
 * Keeps the save button label in step with the force-save flag. It sets the force-save text while
 * the flag is true and the normal text otherwise, each time the flag reports a change.
 */
package com.bradefen.ui.meterReadings

import com.bradefen.R
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class SaveLabelObserver(private val forceSave: ObservableBoolean, private val model: MeterReadingsViewModel): Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (forceSave.get())
            model.saveButtonText.set(model.resources.getString(R.string.meter_reads_force_save))
        else
            model.saveButtonText.set(model.resources.getString(R.string.meter_reads_save_button_text))
    }
}
