package app.alarm;

import android.media.MediaPlayer;

/**
 * Forwards each playback completion to the stored callback. The MediaPlayer argument is not used.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final eg.a_2 callback;

    public CompletionListener(eg.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        eg.a_2 function0 = this.callback;
        q.e_2.t0(function0, "$onCompletion");
        function0.invoke();
    }
}
