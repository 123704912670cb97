package androidx.activity.result

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.solnevik.sleep.helpers.TrackHelper
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Small helpers the code calls (the bodies of Kotlin's inline helpers:
 * String.format, a JSON decode, a list row, an activity start, a text colour, an event track, a file check).
 */
object InlineHelpers {

    /**
     * Decodes [string] as [type] with [json]; [module] is the serializers module the call site read.
     */
    @JvmStatic
    fun decodeJson(type: Class<*>, module: Any?, json: Json, string: String?): Any? {
        if (string == null) {
            return null
        }
        return json.decodeFromString(json.serializersModule.serializer(type), string)
    }

    /**
     * String.format of the first [count] of [args].
     */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, message: String?): String =
        String.format(format, *args.copyOf(count))

    /**
     * Fills a list row: [iconRes] into the image [iconId] and [title] into the text [titleId] of
     * [holder].
     */
    @JvmStatic
    fun fillRow(holder: me.simple.building.ItemHolder, name: String?, iconId: Int, iconRes: Int, titleId: Int, title: CharSequence?) {
        holder.b(iconId, iconRes)
        holder.c(titleId, title)
    }

    /**
     * Starts the activity [target] from [context].
     */
    @JvmStatic
    fun startActivity(context: Context?, target: Class<*>) {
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
    fun setTextColorHex(view: TextView, name: String?, colorHex: String?) {
        if (colorHex.isNullOrEmpty()) {
            return
        }
        view.setTextColor(Color.parseColor(colorHex))
    }

    /**
     * Tracks [event] with one property.
     */
    @JvmStatic
    fun track(key: String, value: String?, event: String) {
        TrackHelper.track(event, mapOf(key to (value ?: "")))
    }

    /**
     * Whether a file exists at [path].
     */
    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && File(path).exists()

}

/**
 * Starts the activity [target] from this context.
 */
fun Context.startActivity(target: Class<*>) = InlineHelpers.startActivity(this, target)
