/*
 * A single shared, stateless dismiss listener: each time its dialog closes, it logs one of two
 * tracking events, chosen by whether the microphone setting is enabled then.
 */
package app.permission;

import android.content.DialogInterface;

import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.helpers.ThinkingHelper;

public final class SpeechRecordDismissListener implements DialogInterface.OnDismissListener {
    public static final SpeechRecordDismissListener INSTANCE = new SpeechRecordDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ThinkingHelper.INSTANCE.track(KVConfig.isMicrophoneEnabled() ? "麦克风开启" : "麦克风关闭", (Object) null);
    }
}
