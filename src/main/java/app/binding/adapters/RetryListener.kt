/*
 * Callback invoked when the user asks to retry.
 */
package app.binding.adapters

interface RetryListener {
    fun onRetry()
}
