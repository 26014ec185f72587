/*
 * Holds the state of one selectable system row: a selected flag, a status text and a status badge.
 * Selecting runs in the parent's viewModelScope. It stores the choice through the use case, then
 * reports the id to onSystemSelected, and does not change selected itself.
 */
package com.bradefen.ui.system.details.items.systemSelector

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.init.SelectControllerUseCase
import resources.ResourceProvider
import app.ui.details.StatusItem
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import com.bradefen.R

class SystemSelectorItemViewModel(
  resProvider: ResourceProvider,
  val controllerId: String,
  val address: String,
  isSelected: Boolean,
  val setSelectedSystemUseCase: SelectControllerUseCase,
  val onSystemSelected: (String) -> Unit,
  private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.layout_system_selection_option) {
  val selected = ObservableBoolean(isSelected)
  val statusText = ObservableField<String>()
  val badge = StatusItem(resProvider)

  fun clearSelection() {
    selected.set(false)
    // set(false) notifies listeners only when the value changes, so this call also refreshes a row
    // that was already false.
    selected.notifyChange()
  }

  fun select() {
    // The coroutine is tied to the parent's lifecycle rather than this item's. onSystemSelected
    // runs only after selectController returns.
    parent.viewModelScope.launch {
      setSelectedSystemUseCase.selectController(controllerId)
      onSystemSelected(controllerId)
    }
  }
}
