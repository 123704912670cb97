/*
 * Sets up a notification for a finished tomato session, or hands a future's completer to waiting
 * code, depending on which interface calls it. The constructor values mean different things on
 * each path. For accept they are references holding the title and text. For attachCompleter they
 * are an AtomicReference and a tag. A mismatched instance fails its casts with ClassCastException.
 */
package app.callbacks

import android.app.PendingIntent
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.solnevik.sleep.App
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.focus.FocusModeActivity

import androidx.core.app.NotificationCompat
import util.AppUtils

import kotlin.jvm.internal.Ref

import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback whose behaviour depends on the interface it is invoked through;
 * [first] and [second] hold the values captured for that use.
 */
class TomatoSuccessNotifier(val first: Any?, val second: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    com.blankj.utilcode.util.Utils.Consumer<Any?> {

    /**
     * The title and text are read from the references' element fields when accept runs, so values
     * assigned after construction still appear.
     */
    override fun accept(o: Any?) {
        val title = first as Ref.ObjectRef<*>
        val text = second as Ref.ObjectRef<*>
        val builder = o as NotificationCompat.Builder
        builder.setSmallIcon(2131623936)
        builder.setContentTitle(title.element as CharSequence?)
        builder.setContentText(text.element as CharSequence?)
        builder.setContentIntent(PendingIntent.getActivity(
            App.getContext(), 0, Intent(App.getContext(), FocusModeActivity::class.java), 201326592
        ))
        // Both preference keys default to true, so vibration and sound happen unless a user
        // setting turns them off.
        if (TomatoConfig.getStore().prefs.getBoolean("tomato_success_vibrate", true)) {
            AppUtils.vibrate(2000L)
        }
        if (TomatoConfig.getStore().prefs.getBoolean("tomato_success_sound", true)) {
            // If creating or starting the player fails, the error is reported and a toast is
            // shown, and the exception does not propagate.
            try {
                val defaultUri: Uri = RingtoneManager.getDefaultUri(2)
                val player = MediaPlayer.create(App.getContext(), defaultUri)
                player.setAudioStreamType(3)
                // No reference to the player is kept, so it releases itself when playback ends.
                player.setOnCompletionListener { it.release() }
                player.start()
            } catch (e: Throwable) {
                NetHelper.reportError(e)
                AppUtils.showToast("\u64ad\u653e\u901a\u77e5\u97f3\u9891\u5931\u8d25")
            }
        }
        builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val completerRef = first as AtomicReference<Any?>
        val tag = second as String?
        completerRef.set(completer)
        return "$tag-status"
    }


}
