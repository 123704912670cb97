/*
 * Requests location updates and forwards each fix's longitude and latitude to onGet. It prefers
 * the network provider and falls back to GPS. start needs the fine-location permission granted
 * first, and release stops the updates.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.solnevik.sleep.App
import com.solnevik.sleep.ktx.showTopToast

class LocationHelper {

  private var manager: LocationManager? = null

  var onGet: ((longitude: Double, latitude: Double) -> Unit)? = null

  private val listener: LocationListener = object : LocationListener {
    override fun onLocationChanged(location: Location) {
      onGet?.invoke(location.longitude, location.latitude)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
  }

  /** 需要动态权限
   * @see android.Manifest.permission.ACCESS_FINE_LOCATION */
  fun start() {
    val manager = App.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    this.manager = manager
    val allProviders = manager.allProviders
    if (allProviders.isEmpty()) return
    // GPS is only a fallback name here; the next check ends start if GPS is absent too.
    val useProvider = if (allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
      LocationManager.NETWORK_PROVIDER
    } else {
      LocationManager.GPS_PROVIDER
    }
    if (!allProviders.contains(useProvider)) return

    // A disabled provider ends start with a toast, and no listener is registered.
    if (!manager.isProviderEnabled(useProvider)) {
      showTopToast("获取天气需要打开gps开关")
      return
    }

    try {
      // Asks for updates at most every 60 ms and only after moving 1000 metres; any thrown
      // failure, such as a SecurityException without permission, becomes a toast.
      manager.requestLocationUpdates(useProvider, 60L, 1000f, listener)
    } catch (t: Throwable) {
      showTopToast("获取定位失败")
    }
  }

  fun release() {
    manager?.removeUpdates(listener)
    manager = null
  }
}
