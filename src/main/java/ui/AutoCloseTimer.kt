package ui

import android.os.CountDownTimer
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.services.AutoStopService
import org.greenrobot.eventbus.EventBus

/** Once the phone has lain still for the given time, the white noise stops (the pages are told) and so does the service. */
class AutoCloseTimer(private val service: AutoStopService, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        MixerAudioPlayer.stopAll()
        EventBus.getDefault().post(SoundTimerEvent())
        service.stopSelf()
    }
}
