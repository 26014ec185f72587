/*
 * Holds an observable checked flag and chevron icon for data binding, starting unchecked with the
 * up chevron.
 */
package viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.energy.toggle
import com.bradefen.R

class ToggleViewModel {
    val checked = ObservableBoolean(false)
    val icon = ObservableInt(R.drawable.ic_chevron_up)
    /**
     * Calls toggle on checked first, then sets the icon from the new value: down when checked, up
     * otherwise.
     */
    fun updateIcon() {
        checked.toggle()
        if (checked.get()) {
            icon.set(R.drawable.ic_chevron_down)
        } else {
            icon.set(R.drawable.ic_chevron_up)
        }
    }
}
