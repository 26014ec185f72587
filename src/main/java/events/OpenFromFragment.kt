/*
 * Navigation event naming a URL or class to open, with optional arguments.
 */
package events

import kotlin.reflect.KClass
import android.os.Bundle

data class OpenFromFragment(
    val url: String? = null,
    val clazz: KClass<*>? = null,
    val args: Bundle? = null
) : NavigationEvent()
