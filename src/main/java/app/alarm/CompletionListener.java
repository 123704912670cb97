/*
 * Forwards each MediaPlayer completion to a no-argument callback, whichever player finished; a
 * null callback fails the Kotlin null check with an exception instead of being skipped.
 */
package app.alarm;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0 callback;

    public CompletionListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Function0 function0 = this.callback;
        Intrinsics.checkNotNullParameter(function0, "$onCompletion");
        function0.invoke();
    }
}
