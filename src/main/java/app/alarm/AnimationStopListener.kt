/*
 * When a media player finishes, stops any running frame animation on the icon held by
 * AudioPlayer.iconRef and sets that icon to a fixed image resource; nothing happens if there is no
 * reference or the view is gone.
 */
package app.alarm

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer

object AnimationStopListener :
  MediaPlayer.OnCompletionListener {
  override fun onCompletion(mp: MediaPlayer?) {
    AudioPlayer.iconRef?.get()?.let { ivIcon ->
      if (ivIcon.drawable is AnimationDrawable) {
        (ivIcon.drawable as AnimationDrawable).stop()
      }
      ivIcon.setImageResource(2131232396)
    }
  }
}
