/*
 * Binding view model for the PIN entry view, holding PIN text that starts empty.
 */
package app.pin

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class PinEntryLayout : BaseBindingViewModel(R.layout.view_pin_entry) {

    val pin = ObservableField("")

    fun setPin(pin: String) {
        this.pin.set(pin)
    }
}
