/*
 * Declares the contract that turns a Coil request's data and options into a cache key string.
 */
package app.cache.key

import coil.request.Options

internal fun interface CacheKeyer<T : Any> {
    fun key(data: T, options: Options): String?
}
