/*
 * Tracks whether any network offers internet capability and reports the combined result to a
 * listener. Construction registers a callback for internet-capable networks, and each onAvailable
 * or onLost rescans every known network and sends one aggregate true or false. isConnected polls
 * the same capability on demand, and shutdown unregisters the callback.
 */
package netmonitor

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class ConnectivityNetworkMonitor(
  val connectivityManager: ConnectivityManager,
  private val listener: NetworkMonitor.Listener,
) : NetworkMonitor {
  /**
   * Declared above the init block so it is already initialized when init registers it.
   */
  private val networkCallback: ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        updateAvailability(network, true)
      }

      override fun onLost(network: Network) {
        updateAvailability(network, false)
      }
    }

  override fun isConnected(): Boolean {
    for (network in connectivityManager.allNetworks) {
      val capabilities = connectivityManager.getNetworkCapabilities(network)
      if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
        return true
      }
    }
    return false
  }

  private fun updateAvailability(
    updatedNetwork: Network,
    networkAvailable: Boolean,
  ) {
    var connected = false

    for (network in connectivityManager.allNetworks) {
      // The changed network takes the callback's flag rather than a capability query, so losing
      // Wi-Fi while cellular has internet still reports true.
      val isConnected =
        if (network == updatedNetwork) {
          networkAvailable
        } else {
          val capabilities = connectivityManager.getNetworkCapabilities(network)
          capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

      if (isConnected) {
        connected = true
        break
      }
    }

    listener.onAvailabilityChanged(connected)
  }

  override fun shutdown() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  init {
    connectivityManager.registerNetworkCallback(
      NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build(),
      networkCallback,
    )
  }
}
