package androidx.activity.result

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.ImageLoader
import com.solnevik.sleep.helpers.TrackHelper
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Small helpers the code calls under this shortened name (the bodies of Kotlin's inline helpers:
 * String.format, a JSON decode, coil's image loader, an activity start, an event track).
 */
object d_2 {

    /**
     * Decodes [string] as [type] with [json]; [module] is the serializers module the call site read.
     */
    @JvmStatic
    fun d(type: Class<*>, module: Any?, json: Json, string: String?): Any? {
        if (string == null) {
            return null
        }
        return json.decodeFromString(json.serializersModule.serializer(type), string)
    }

    /**
     * The image loader of [view]'s context.
     */
    @JvmStatic
    fun c(view: ImageView, message: String?): ImageLoader = Coil.imageLoader(view.context)

    /**
     * String.format of the first [count] of [args].
     */
    @JvmStatic
    fun n(args: Array<Any?>, count: Int, format: String, message: String?): String =
        String.format(format, *args.copyOf(count))

    /**
     * Fills a list row: [iconRes] into the image [iconId] and [title] into the text [titleId] of
     * [holder].
     */
    @JvmStatic
    fun s(holder: me.simple.building.ItemHolder, name: String?, iconId: Int, iconRes: Int, titleId: Int, title: CharSequence?) {
        holder.b(iconId, iconRes)
        holder.c(titleId, title)
    }

    /**
     * Starts the activity [target] from [context].
     */
    @JvmStatic
    fun t(context: Context?, target: Class<*>) {
        val from = context ?: return
        val intent = Intent(from, target)
        if (from !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
    }

    /**
     * Sets [view]'s text colour from a hex string; an empty one leaves it as it is.
     */
    @JvmStatic
    fun u(view: TextView, name: String?, colorHex: String?) {
        if (colorHex.isNullOrEmpty()) {
            return
        }
        view.setTextColor(Color.parseColor(colorHex))
    }

    /**
     * Tracks [event] with one property.
     */
    @JvmStatic
    fun w(key: String, value: String?, event: String) {
        TrackHelper.track(event, mapOf(key to (value ?: "")))
    }

    /**
     * Whether a file exists at [path].
     */
    @JvmStatic
    fun A(path: String?): Boolean = path != null && File(path).exists()

}

/**
 * Starts the activity [target] from this context (d_2.t).
 */
fun Context.t(target: Class<*>) = d_2.t(this, target)
