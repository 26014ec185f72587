/*
 * Builds Coil cache keys for URIs from the URI string, and adds a configuration key for Android
 * resource URIs.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import util.configurationKey

internal class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // A resource can resolve to a different file per configuration, such as density or night
        // mode. A separate key per configuration keeps those images apart in the cache.
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs are also keyed by the current configuration.
            val key = configurationKey(options.context.resources.configuration)
            return "$data-$key"
        }
        return data.toString()
    }
}
