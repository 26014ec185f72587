/*
 * Wraps a DiskLruCache so that callers can use any string key and get two file paths per entry,
 * one for metadata and one for data. Each key is hashed to a SHA-256 hex string before it reaches
 * the inner cache. The private wrappers adapt the inner snapshots and editors to the
 * DiskCacheStore interfaces.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher

) : DiskCacheStore {


    // two files per entry: index 0 holds the metadata, index 1 the data
    private val diskLruCache = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)


    /**
     * Returns null whenever the inner cache returns no editor for the hashed key.
     */
    override fun edit(key: String): DiskCacheStore.Editor? {
        return diskLruCache.edit(key.hashKey())?.let { EditorWrapper(it) }
    }

    override fun get(key: String): DiskCacheStore.Snapshot? {
        return diskLruCache[key.hashKey()]?.let { SnapshotWrapper(it) }
    }


    /**
     * Hashing turns every key, whatever its length or characters, into a fixed 64-character hex
     * name.
     */
    private fun String.hashKey(): String {
        return this.encodeUtf8().sha256().hex()
    }

    private class SnapshotWrapper(private val snapshot: DiskLruCache.Snapshot) : DiskCacheStore.Snapshot {
        override fun close() {
            snapshot.close()
        }

        /**
         * closeAndEdit closes this snapshot before it opens an editor, so this wrapper should not
         * be read after the call.
         */
        override fun edit(): DiskCacheStore.Editor? {
            return snapshot.closeAndEdit()?.let { EditorWrapper(it) }
        }

        override fun getMetadata(): Path = snapshot.file(0)

        override fun getData(): Path = snapshot.file(1)
    }

    private class EditorWrapper(private val editor: DiskLruCache.Editor) : DiskCacheStore.Editor {
        override fun commit() = editor.commit()

        /**
         * Reading this property commits the edit and then fetches the entry, so it has side
         * effects and is not a plain accessor.
         */
        override val snapshot: DiskCacheStore.Snapshot?
            get() = editor.commitAndGet()?.let { SnapshotWrapper(it) }

        override val metadata: Path
            get() = editor.file(0)

        override val data: Path
            get() = editor.file(1)
    }

}
