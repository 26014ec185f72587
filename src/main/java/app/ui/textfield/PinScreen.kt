/*
 * View model that exposes a PIN string to the PIN layout through data binding.
 */
package app.ui.textfield

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class PinScreen : BaseBindingViewModel(R.layout.layout_pin_screen) {
    /**
     * Starts empty. Bound views are notified when setPin changes it.
     */
    val pin = ObservableField("")

    fun setPin(pin: String) {
        this.pin.set(pin)
    }
}
