package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import events.NavigateToDirection

/**
 * Carries out a [NavigateToDirection] on a [NavController].
 */
object NavigationHelper {

    fun navigate(navController: NavController, navigateTo: NavigateToDirection) {
        val navOptions = navigateTo.navOptions ?: when {
            // Pops back to the given destination, which stays on the stack.
            navigateTo.navigationPopupToId != null ->
                NavOptions.Builder().setPopUpTo(navigateTo.navigationPopupToId, false).build()
            // Pops the whole graph, so the new destination is the only one on the stack.
            navigateTo.clearBackStack ->
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            else -> null
        }
        val extras = navigateTo.extras
        if (extras != null) {
            navController.navigate(navigateTo.navigationDirection.actionId, navigateTo.navigationDirection.arguments, navOptions, extras)
        } else {
            navController.navigate(navigateTo.navigationDirection, navOptions)
        }
    }
}
