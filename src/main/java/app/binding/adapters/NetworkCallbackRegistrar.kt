/*
 * Abstraction for registering a connectivity callback, injected into `NetworkStateMonitor`.
 */
package app.binding.adapters

import android.net.ConnectivityManager

interface NetworkCallbackRegistrar {
    fun registerCallback(callback: ConnectivityManager.NetworkCallback)
}
