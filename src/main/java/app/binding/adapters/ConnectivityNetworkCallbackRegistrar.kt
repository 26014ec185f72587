/*
 * Registers callbacks for the system's default network, so they follow whichever network currently
 * carries the app's traffic; this requires API level 24.
 */
package app.binding.adapters

import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi

class ConnectivityNetworkCallbackRegistrar(
    private val connectivityManager: ConnectivityManager
) : NetworkCallbackRegistrar {
    @RequiresApi(Build.VERSION_CODES.N)
    override fun registerCallback(callback: ConnectivityManager.NetworkCallback) {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }
}
