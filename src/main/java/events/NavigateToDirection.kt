package events

import N1.F_2
import N1.t_2
import N1.z_2
import navigation.NavigationAnimation

/**
 * Only navigationDirection is required; the defaults keep the back stack, add no animation and set
 * no pop target.
 */
data class NavigateToDirection(
    val navigationDirection: t_2,
    val clearBackStack: Boolean = false,
    val navOptions: z_2? = null,
    val extras: F_2.a_2? = null,
    val animType: NavigationAnimation.AnimationType = NavigationAnimation.AnimationType.NONE,
    val navigationPopupToId: Int? = null,
) : NavigationEvent()
