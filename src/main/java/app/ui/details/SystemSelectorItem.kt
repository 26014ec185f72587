/*
 * Holds the title and multiple-systems flag of the system selector row and forwards clicks on it
 * to the parent as an event.
 */
package app.ui.details

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.system.SystemDetails
import com.bradefen.R
import com.bradefen.ui.system.details.SystemDetailsViewModel
import de.ka.jamit.arch.base.BaseViewModel

class SystemSelectorItem(private val parent: BaseViewModel) :
    BaseBindingViewModel(R.layout.item_system_selector) {

    val title = ObservableField<String>()
    val multipleSystemsAvailable = ObservableBoolean(false)

    fun onDetailsClick() {
        parent.postEvent(SystemDetailsViewModel.NoOpEvent)
    }

    fun bind(technicalDataOfSelectedSystem: SystemDetails?, areMultipleSystemsAvailable: Boolean?) {
        // A null flag keeps the previous value, while a missing product name clears the title to
        // null.
        areMultipleSystemsAvailable?.let { multipleSystemsAvailable.set(it) }
        title.set(technicalDataOfSelectedSystem?.systemOverview?.productName)
    }

}
