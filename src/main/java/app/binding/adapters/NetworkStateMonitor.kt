/*
 * Publishes connectivity as a flow of booleans. On API level 24 and above, construction registers
 * a callback through the injected registrar. Each capability change or network loss re-runs
 * `isNetworkAvailable` against the `ConnectivityManager` and emits the result. Below API level 24
 * no callback is registered and the flow never emits, although `isNetworkAvailable` can still be
 * called directly.
 */
package app.binding.adapters

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NetworkStateMonitor(
    private val connectivityManager: ConnectivityManager,
    private val callbackRegistrar: NetworkCallbackRegistrar
) {
    val isConnected: Flow<Boolean>
        get() = mutableState

    /**
     * With replay of 1, late collectors get the latest state. Nothing is emitted before the first
     * callback, so collectors wait until then.
     */
    private val mutableState = MutableSharedFlow<Boolean>(replay = 1)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerNetworkCallback()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerNetworkCallback() {
        callbackRegistrar.registerCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    mutableState.tryEmit(isNetworkAvailable())
                }

                // The state is recomputed rather than set to false, because another network may
                // already be active when one is lost.
                override fun onLost(network: Network) {
                    mutableState.tryEmit(isNetworkAvailable())
                }
            })
    }

    fun isNetworkAvailable(): Boolean {
        // 1. Get the currently active network
        val activeNetwork = connectivityManager.activeNetwork ?: return false

        // 2. Get the network capabilities for the active network
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // 3. Check for the supported transport types
        return when {
            // Only Wi-Fi, cellular and Ethernet count as connected; any other transport yields
            // false.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
