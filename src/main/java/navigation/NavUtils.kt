package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import de.ka.jamit.arch.base.BaseActivity
import events.NavigateToDirection
import timber.log.Timber

/**
 * Looks up the controller from the view first; if that throws, falls back to a NavHostFragment
 * under the same id, and throws when neither works.
 */
fun BaseActivity<*, *>.findNavController(viewId: Int): NavController {
    try {
        return Navigation.findNavController(this, viewId)
    } catch (e: Exception) {
        val fragment = this.supportFragmentManager.findFragmentById(viewId)
        if(fragment is NavHostFragment) {
            val navController = fragment.navController
            if(navController!= null) {
                return navController
            }
        }


        throw RuntimeException("Navcontroller can not be found")
    }

}

fun Fragment.navigate(navigateTo: NavDirections, hostResId: Int, navOptions: NavOptions? = null) {
    // Try to find the NavController from view hierarchy first
    val navController = try {
        // A fragment without a view yields null here, which skips the fallback and returns early
        // below.
        view?.let { Navigation.findNavController(it) }
    } catch(e: Exception) {
        Timber.d("Could not find nav controller, using parent fragment manager instead")
        // This fallback runs only when the lookup throws, not when the view is null. A dialog's
        // view lies outside the host's views: its controller is the one of the host it was shown from.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(hostResId) ?: this
        runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()
    }

    if (navController == null) {
        Timber.e("Could not find nav controller!")
        return
    }

    // Failures are logged and swallowed, so callers get no signal.
    try {
        navController.navigate(navigateTo, navOptions)
    } catch(e: Exception) {
        Timber.e("Navigation action failed: ${e.message}")
    }
}

fun Fragment.navigateWithDirections(navigateTo: NavigateToDirection, hostResId: Int) {
    // Try to find the NavController from view hierarchy first
    val navController = try {
        view?.let { Navigation.findNavController(it) }
    } catch(e: Exception) {
        Timber.d("Could not find nav controller, using parent fragment manager instead")
        val fragment = requireActivity().supportFragmentManager.findFragmentById(hostResId)
        fragment?.let { NavHostFragment.findNavController(it) }
    }

    if (navController == null) {
        Timber.e("Could not find nav controller!")
        return
    }

    // Unlike navigate, exceptions thrown here are not caught.
    NavigationHelper.navigate(navController, navigateTo)
}
