/*
 * Each message raises the alarm stream by one step and reposts itself after a delay, so one first
 * message keeps ramping until the target from getAlarmVolume is reached.
 */
package com.solnevik.sleep.helpers

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 闹钟音量渐增，每5秒调高一级，直到达到设定音量
 */
class VolumeHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        //闹钟音量需要渐渐变大
        val volume4 = AlarmMediaHelper.getCurrentVolume(AudioManager.STREAM_ALARM)
        val maxVol = AlarmMediaHelper.getAlarmVolume(AudioManager.STREAM_ALARM)
        if (AlarmMediaHelper.getCurrentVolume(AudioManager.STREAM_ALARM) >= maxVol) {
            return
        }
        AlarmMediaHelper.setVolume(volume4 + 1, AudioManager.STREAM_ALARM)
        // The chain ends only through the early return; from 3 toward 6 it raises three times and
        // stops on the fourth message.
        sendEmptyMessageDelayed(1, 5000)
    }
}
