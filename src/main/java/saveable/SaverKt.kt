package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Use this method to provide custom restore and save functionality for your own custom classes.
 *
 * @param save A function to be able to save values with a SaverScope.
 * @param restore A function to restore values into a different type that can be consumed or modified.
 *
 * @return A [Saver] that provides restore and save functionality.
 *
 * @see SaverScope
 */
fun <Original : Any, Saveable : Any> createSaver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> =
    object : Saver<Original, Saveable> {
        // The save lambda runs with this scope as its receiver.
        override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)

        override fun restore(value: Saveable): Original? = restore.invoke(value)
    }

/**
 * One shared instance that saves and restores values unchanged.
 */
private val autoSaverInstance: Saver<Any, Any> =
    createSaver(save = { value -> value }, restore = { it })

/**
 * Returns a [Saver] that saves and restores values unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getAutoSaver(): Saver<T, Any> = autoSaverInstance as Saver<T, Any>
