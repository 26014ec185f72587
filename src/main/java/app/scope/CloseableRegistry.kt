package app.scope

/**
 * Allows to register [AutoCloseable] (resources), which has the same lifecycle as a view model.
 * When the registry is closed, keyed closeables are closed first, then the others in order of adding them.
 *
 * E.g., database objects or restful clients might be closeable resources you want to release at the end
 * of view models lifecycle.
 */
class CloseableRegistry {
    @Volatile
    private var closed = false
    /**
     * All map and set access goes through this lock; the closed flag is volatile instead.
     */
    private val lock = SynchronizedLock()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()

    /**
     * Closeables added without a key, kept in insertion order.
     */
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    /**
     * If the registry is already closed, `closeable` is closed immediately, otherwise it will be closed
     * when [close] is called.
     *
     * @param closeable a closeable that must be closed together with viewModel
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Reading the flag without the lock keeps late additions cheap, and they are closed at
        // once.
        if (closed) {
            closeSafely(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    /**
     * Keyed version of [CloseableRegistry.addCloseable]. This method might be useful if you have a specific key
     * that you like to re-use instead of using the default data structure. A closeable previously stored
     * under the same key is closed.
     *
     * @param key a key with which the specified closeable is to be associated
     * @param closeable a value that must be closed together with viewModel
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }
        val oldValue: AutoCloseable?
        synchronized(lock) {
            // The put and the lookup of the replaced value happen together under the lock.
            oldValue = keyedCloseables.put(key, closeable)
        }
        // The replaced closeable is closed outside the lock; null means nothing was replaced.
        closeSafely(oldValue)
    }

    /**
     * Method that should be invoked when your ViewModel is about to be destroyed. It closes all added resources.
     */
    fun close() {
        if (closed) {
            return
        }
        // The flag is set before taking the lock, so additions from then on are closed
        // immediately.
        closed = true
        synchronized(lock) {
            // Keyed closeables close first, in the order their keys were first put.
            for (autocloseable in keyedCloseables.values) {
                closeSafely(autocloseable)
            }
            for (autocloseable in closeables) {
                closeSafely(autocloseable)
            }
            closeables.clear()
        }
    }

    /**
     * Returns a closeable, if any, that was previously added via [putCloseable] with the
     * provided key.
     *
     * @param key the key used to lookup the closeable
     */
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        synchronized(lock) {
            // Unchecked cast, so a wrong T fails only where the caller uses the result.
            return keyedCloseables[key] as T?
        }
    }

    /**
     * Null is ignored. Any exception from close is rethrown wrapped in RuntimeException.
     */
    private fun closeSafely(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/**
 * The monitor object that guards the registry's collections.
 */
private class SynchronizedLock
