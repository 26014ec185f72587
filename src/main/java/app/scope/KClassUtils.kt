/*
 * Returns the Kotlin qualified name, which is null for local or anonymous classes.
 */
package app.scope

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.canonicalName(): String? {
    return qualifiedName
}
