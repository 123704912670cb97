/*
 * Starts a MediaPlayer as soon as it finishes preparing, through one of three shared instances
 * chosen by kind.
 */
package app.alarm;

import android.media.MediaPlayer;

import com.solnevik.sleep.helpers.AlarmMediaHelper;
import com.solnevik.sleep.helpers.MediaHelper;

public final class MultiPlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public static final MultiPlaybackStartListener ALARM = new MultiPlaybackStartListener(0);
    public static final MultiPlaybackStartListener MEDIA = new MultiPlaybackStartListener(1);
    public static final MultiPlaybackStartListener MEDIA_FALLBACK = new MultiPlaybackStartListener(2);
    public final int kind;

    public MultiPlaybackStartListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Kind 0, kind 1 and every other value, including anything above 2, take separate
        // branches, yet each ends the same way: start() is called on the prepared player with no
        // further checks.
        int kind = this.kind;
        if (kind == 0) {
            AlarmMediaHelper alarmMediaHelper = AlarmMediaHelper.INSTANCE;
            mediaPlayer.start();
        } else if (kind == 1) {
            MediaHelper mediaHelper = MediaHelper.INSTANCE;
            mediaPlayer.start();
        } else {
            MediaHelper mediaHelper2 = MediaHelper.INSTANCE;
            mediaPlayer.start();
        }
    }
}
