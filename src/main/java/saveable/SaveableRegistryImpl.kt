/*
 * Implements Compose's SaveableStateRegistry over two maps: values restored from an earlier save,
 * handed out one at a time per key, and providers registered per key, which are called when
 * saving. A key may hold several entries as an ordered list, so duplicate keys are saved and
 * restored by position. performSave writes current provider values over whatever restored values
 * have not been consumed.
 */
package saveable

import V.b_2
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class SaveableRegistryImpl(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SaveableStateRegistry {
    /**
     * The restored map is copied into a mutable map so consumeRestored can remove entries from it;
     * a null input starts empty.
     */
    private val restoredValues = restored?.toMutableMap() ?: mutableMapOf()

    private val registeredProviders = mutableMapOf<String, MutableList<() -> Any?>>()

    override fun canBeSaved(value: Any): Boolean = canBeSaved.invoke(value)

    override fun performSave(): Map<String, List<Any?>> {
        // Starting from the unconsumed restored values keeps saved state for keys that have no
        // provider registered right now.
        val map = restoredValues.toMutableMap()
        registeredProviders.forEach { (key, list) ->
            if (list.size == 1) {
                val value = list[0]()
                // A lone provider that returns null writes nothing, so any unconsumed restored
                // value stays. In lists of several providers, nulls are kept so that positions
                // still line up.
                if (value != null) {
                    // check throws IllegalStateException when the canBeSaved predicate rejects the
                    // value.
                    check(canBeSaved(value)) { b_2.b(value) }
                    map[key] = listOf(value)
                }
            } else {
                map[key] = List(list.size) { index ->
                    val value = list[index]()
                    if (value != null) {
                        check(canBeSaved(value)) { b_2.b(value) }
                    }
                    value
                }
            }
        }
        return map
    }

    override fun consumeRestored(key: String): Any? {
        val list = restoredValues.remove(key)
        // just get the first one after removing we handle duplicate keys by
        // remembering in the list all of them
        return if (list != null && list.isNotEmpty()) {
            // Example: restored [a, b, c] returns a and leaves [b, c] for the next call with the
            // same key.
            if (list.size > 1) {
                // put remaining items back to the map
                restoredValues[key] = list.subList(1, list.size)
            }
            list[0]
        } else null
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        // Resolves to this package's isBlank, which rejects both empty and all-whitespace keys.
        require(!key.isBlank()) { "Registered key is empty or blank" }
        registeredProviders.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                // The list is put back only while providers remain, so the key disappears after
                // its last provider unregisters and performSave stops writing it.
                registeredProviders.remove(key)?.let { providers ->
                    providers.remove(valueProvider)
                    if (providers.isNotEmpty()) {
                        registeredProviders[key] = providers
                    }
                }
            }
        }
    }
}
