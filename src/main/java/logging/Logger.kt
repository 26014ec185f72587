package logging

import timber.log.Timber

/**
 * The app's log. Each call goes to Timber at the level its name gives; log and debug write debug
 * lines.
 */
object Logger {

    /**
     * The same log, for callers that name the default instance.
     */
    val default: Logger
        get() = this

    infix fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun d(message: String) = Timber.d(message)

    fun d(throwable: Throwable?) = Timber.d(throwable)

    fun info(message: String) = Timber.i(message)

    fun i(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(throwable: Throwable?) = Timber.w(throwable)

    fun warning(message: String) = Timber.w(message)

    fun warning(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable?) = Timber.e(throwable)

    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun e(throwable: Throwable?) = Timber.e(throwable)

    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun logError(throwable: Throwable?) = Timber.e(throwable)

    fun logException(throwable: Throwable?) = Timber.e(throwable)
}
