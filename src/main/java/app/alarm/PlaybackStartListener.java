/*
 * Starts a MediaPlayer as soon as it is prepared, using one of two shared instances chosen by
 * kind.
 */
package app.alarm;

import android.media.MediaPlayer;

import com.solnevik.sleep.helpers.AlarmMediaHelper;
import com.solnevik.sleep.helpers.MediaHelper;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public static final PlaybackStartListener ALARM = new PlaybackStartListener(0);
    public static final PlaybackStartListener MEDIA = new PlaybackStartListener(1);
    public final int kind;

    public PlaybackStartListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        // Only 0 selects the first branch; any other kind falls to the second, and both branches
        // call start() on the same player.
        if (kind == 0) {
            AlarmMediaHelper alarmMediaHelper = AlarmMediaHelper.INSTANCE;
            mediaPlayer.start();
        } else {
            MediaHelper mediaHelper = MediaHelper.INSTANCE;
            mediaPlayer.start();
        }
    }
}
