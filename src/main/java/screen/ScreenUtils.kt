package screen

import android.app.Activity
import android.content.pm.ActivityInfo
import me.jessyan.autosize.AutoSizeCompat

/** Screen set-up of the full-screen clock pages. */
object ScreenUtils {

    /** The clock page: landscape, with the app's scaled density. */
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        adjustDisplay(activity)
    }

    /** Applies the app's scaled density to [activity]'s resources. */
    fun adjustDisplay(activity: Activity) {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.resources)
    }
}
