package events

import Cc.d_2
import android.os.Bundle

/**
 * Every field is optional, so url, clazz and args may all be null.
 */
data class OpenFromFragment(
    val url: String? = null,
    val clazz: d_2<*>? = null,
    val args: Bundle? = null
) : NavigationEvent()
