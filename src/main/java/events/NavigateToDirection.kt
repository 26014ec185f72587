/*
 * Navigation event carrying a NavDirections target plus optional back-stack clearing, NavOptions,
 * navigator extras, an animation type and a pop-up destination id; only the direction is required.
 */
package events

import androidx.navigation.Navigator
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import navigation.NavigationAnimation

data class NavigateToDirection(
    val navigationDirection: NavDirections,
    val clearBackStack: Boolean = false,
    val navOptions: NavOptions? = null,
    val extras: Navigator.Extras? = null,
    val animType: NavigationAnimation.AnimationType = NavigationAnimation.AnimationType.NONE,
    val navigationPopupToId: Int? = null,
) : NavigationEvent()
