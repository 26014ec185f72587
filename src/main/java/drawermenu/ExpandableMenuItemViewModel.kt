/*
 * Expandable drawer row that adds selection and expansion flags to the country-filtered row and
 * handles its clicks.
 */
package drawermenu

import androidx.databinding.ObservableBoolean
import app.system.CountryCode
import com.bradefen.ui.navigation.drawer.DrawerMenuItem
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase.NavigationRequest

class ExpandableMenuItemViewModel(menuItem: DrawerMenuItem, countryCode: CountryCode, parent: DrawerMenuViewModelBase)
    : CountryMenuItemViewModel(menuItem, countryCode, parent)
{
    val hasSelection: ObservableBoolean = ObservableBoolean(false)
    val expandedState: ObservableBoolean = ObservableBoolean(false)


    /**
     * Handles a click on the menu item and passes its enabled state along with navigation.
     */
    fun onClick() {

        // Navigation takes priority over a web link; with neither, the click only resets the
        // toggle icon.
        if (menuItem?.targetNavId != null) {
            parent.postEvent(
                NavigationRequest(
                    targetNavId = menuItem.targetNavId,
                    isEnabled = enabled.get(),
                    isRestrictedInDemoMode = menuItem.isRestrictedInDemoMode
                )
            )
        } else if (menuItem?.weblinkRes != null){
            openWebLink(menuItem.weblinkRes!!)
        }
        else {
            reset()
        }

        // Runs after every branch, so the parent selects this item even when nothing navigated.
        if (menuItem != null) {
            parent.selectMenuItem(menuItem)
        }
    }


    /**
     * Any positive count marks a selection; zero or a negative count clears it.
     */
    fun updateSelection(count: Int) {
        hasSelection.set(count > 0)
    }
}
