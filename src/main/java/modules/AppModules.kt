/*
 * Static composition local holding a nullable Set of Module; defaults to null.
 */
package modules

import androidx.compose.runtime.staticCompositionLocalOf

val modules = staticCompositionLocalOf { null as Set<Module>? }
