/*
 * Keeps a foreground service alive in sleep mode that samples the accelerometer and magnetometer,
 * turns them into a device orientation and hands it to AutoStopChecker. When the checker runs its
 * callback, the service stops listening to both sensors and starts an AutoCloseTimer, replacing
 * any earlier one. The companion's running flag is set on each start command and cleared on
 * destroy. onDestroy also releases the sensors, cancels the timer and resets the checker's shared
 * history and count, so a later run starts from empty.
 */
package com.solnevik.sleep.services

import app.alarm.AutoStopChecker
import app.alarm.LogFileWriter
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.os.IBinder
import com.blankj.utilcode.util.NotificationUtils
import ui.AutoCloseTimer
import app.sleep.ui.NotifyAction

/**
 * 睡眠模式自动停止监控服务
 */
class AutoStopService : Service() {

    companion object {
        @JvmField
        val companion: Companion = this


        /**
         * Readable from anywhere; true from a start command until onDestroy.
         */
        var running = false
    }
    private val sensorManager: SensorManager by lazy {
        getSystemService(SENSOR_SERVICE) as SensorManager
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Each event fills only the array for its own sensor type; the other keeps its
                // last reading, so the orientation mixes the newest values of both.
                System.arraycopy(event.values, 0, accelValues, 0, accelValues.size)
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magnetValues, 0, magnetValues.size)
            }

            // Both arrays feed the rotation matrix, and getOrientation writes azimuth, pitch and
            // roll in radians into orientation, which is reused on every event.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues)
            SensorManager.getOrientation(rotationMatrix, orientation)

            AutoStopChecker.check(orientation) {
                // Each sensor is unregistered on its own and a sensor missing on the device is
                // skipped; the checker then gets no readings until a later start command registers
                // them again.
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also {
                    sensorManager.unregisterListener(sensorListener, it)
                }
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also {
                    sensorManager.unregisterListener(sensorListener, it)
                }
                LogFileWriter.writelog("AutoStopChecker --- startAutoCloseTimer --------------------------------------- ")
                // Cancelling first means at most one auto-close timer is alive if the callback
                // runs again.
                autoCloseTimer?.cancel()
                autoCloseTimer = AutoCloseTimer(this@AutoStopService, 1800000).start()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, p1: Int) {
        }
    }

    private var autoCloseTimer: CountDownTimer? = null
    private val accelValues = FloatArray(3)
    private val magnetValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onCreate() {
        super.onCreate()
        LogFileWriter.writelog("AutoStopService --- ------------------------------------ ")

        startForeground(
            16,
            NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig(
                    "auto_stop_service",
                    "伴睡模式服务", NotificationManager.IMPORTANCE_NONE
                ),
                NotifyAction.AUTO_STOP
            )
        )
    }

    override fun onDestroy() {
        LogFileWriter.writelog("AutoStopService --- onDestroy ------------------------------------ ")
        running = false
        sensorManager.unregisterListener(sensorListener)
        // AutoStopChecker keeps history and checkCount outside this service, so they are reset
        // here or the next run would continue from old readings.
        AutoStopChecker.history.clear()
        AutoStopChecker.checkCount = 0
        LogFileWriter.writelog("AutoStopChecker --- stopAutoCloseTimer --------------------------------------- ")
        autoCloseTimer?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogFileWriter.writelog("AutoStopService --- onStartCommand ------------------------------------ ")
        running = true
        // The last argument is a sampling period in microseconds: 2,000,000 µs asks for about one
        // reading every 2 s per sensor. A missing sensor is simply not registered.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also {
            sensorManager.registerListener(
                sensorListener,
                it,
                2000000
            )
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also {
            sensorManager.registerListener(
                sensorListener,
                it,
                2000000
            )
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
