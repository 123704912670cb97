/*
 * Contract for polling connectivity, stopping monitoring and receiving availability changes.
 */
package netmonitor

interface NetworkMonitor {
  fun isConnected(): Boolean

  fun shutdown()

  interface Listener {
    fun onAvailabilityChanged(available: Boolean)
  }
}
