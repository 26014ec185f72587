/*
 * Supplies the factory for SaveableRegistryImpl, a registry composition local that defaults to
 * null, and the whitespace check used to validate registry keys.
 */
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local containing the SaveableStateRegistry used to save and restore state values.
 */
@Suppress("RedundantNullableReturnType")
val emptyRegistry = staticCompositionLocalOf<SaveableStateRegistry?> { null }

fun createSaveableRegistry(
    restoredValues: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableStateRegistry = SaveableRegistryImpl(restoredValues, canBeSaved)

fun CharSequence.isBlank(): Boolean = isBlankImpl()

private fun CharSequence.isBlankImpl(): Boolean {
    // An empty sequence returns true because the loop never runs; " \t" also counts as blank.
    for (c in this) {
        if (!c.isWhitespace()) return false
    }
    return true
}
