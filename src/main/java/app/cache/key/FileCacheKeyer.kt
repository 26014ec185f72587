/*
 * Builds Coil cache keys for files from their path, optionally adding the last-modified time.
 */
package app.cache.key

import coil.request.Options
import java.io.File

internal class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    /**
     * With the flag on, /a/b.png modified at 1000 gives "/a/b.png:1000", so an edited file gets a
     * new key.
     */
    override fun key(data: File, options: Options) =
        if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
}
