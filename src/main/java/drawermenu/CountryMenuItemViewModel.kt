/*
 * View model for a large drawer row whose sub items are filtered by country and wrapped as
 * SmallMenuItemViewModels. Whether the row is visible depends on at least one sub item being
 * enabled. Icon and expansion state come from a ToggleViewModel, which reset refreshes.
 */
package drawermenu

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.adapters.ObservableListAdapter
import app.system.CountryCode
import com.bradefen.ui.navigation.drawer.DrawerMenuItem
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import viewmodels.ToggleViewModel
import com.bradefen.R

open class CountryMenuItemViewModel(
    menuItem: DrawerMenuItem,
    countryCode: CountryCode,
    parent: DrawerMenuViewModelBase
)
    : BaseMenuItemViewModel(R.layout.item_menu_big, menuItem, null, parent)
{
    private val bindings: ToggleViewModel = ToggleViewModel()

    /**
     * Built once at construction: sub items that list countryCode in showNotInLocales are dropped,
     * and a null subItemList throws.
     */
    val subItems: ObservableListAdapter<SmallMenuItemViewModel> = ObservableListAdapter<SmallMenuItemViewModel>().also { adapter ->

        // Filter out items that should not be shown within the given locale.
        menuItem.subItemList!!.filter {
            !it.showNotInLocales.contains(countryCode)
        }.forEach { menuSubItem ->
            adapter.add(SmallMenuItemViewModel(menuItem = null, subMenuItem = menuSubItem, parent = parent))
        }
    }

    /**
     * Computed only at construction, so call refreshVisibility after sub item enabled states
     * change.
     */
    val hasVisibleItemsState: ObservableBoolean = ObservableBoolean(hasVisibleItems())

    /**
     * Exposes the toggle's icon value; subclasses may override it.
     */
    open val itemsState: ObservableInt
        get() = bindings.icon

    open val expansionState: ObservableBoolean
        get() = bindings.checked


    open fun reset() {
        bindings.updateIcon()
    }


    fun refreshVisibility() {
        hasVisibleItemsState.set(hasVisibleItems())
    }

    /**
     * An empty sub item list gives false; otherwise at least one enabled sub item is required, so
     * a list whose items were all filtered out also gives false.
     */
    private fun hasVisibleItems(): Boolean {
        if (menuItem?.subItemList != null && menuItem.subItemList.isEmpty()) {
            return false
        }

        return subItems.items.find { it.enabled.get() } != null
    }
}
