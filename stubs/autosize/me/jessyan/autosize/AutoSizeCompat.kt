// Stand-in for AndroidAutoSize (not served): scales the density so that the screen is as many dp
// wide as the design width the manifest gives (meta-data "design_width_in_dp"); with none given,
// the system density stays.
package me.jessyan.autosize

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.DisplayMetrics

object AutoSizeCompat {

    private val designWidth: Int by lazy {
        runCatching {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getInt("design_width_in_dp") ?: 0
        }.getOrDefault(0)
    }

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val width = designWidth
        if (width <= 0) return
        val metrics = resources.displayMetrics
        val system = Resources.getSystem().displayMetrics
        val density = minOf(metrics.widthPixels, metrics.heightPixels).toFloat() / width
        metrics.scaledDensity = density * (system.scaledDensity / system.density)
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }
}
