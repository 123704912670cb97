/*
 * Combines accelerometer and magnetometer readings into orientation angles and passes them to
 * AutoStopChecker on every sensor event. initView registers one listener for both sensors and
 * onDestroy unregisters it. The four float arrays are state shared across events, overwritten in
 * place by the listener.
 */
package com.solnevik.sleep.pages

import app.alarm.AutoStopChecker
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.TypedRootBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import java.util.Objects
import app.touch.StatusBarUtils

class TestActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    private val _sensorManager by lazy {
        getSystemService(SENSOR_SERVICE) as SensorManager
    }

    /**
     * Each event refreshes only its own sensor's array, so the matrix always pairs the newest
     * reading of one sensor with the last kept reading of the other.
     */
    private val  sensorListener =object : SensorEventListener{
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Copies just the first three values, the x, y and z axes.
                System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.size)
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magnetometerValues, 0, magnetometerValues.size)
            }

            // Rotation matrix based on current readings from accelerometer and magnetometer.
            SensorManager.getRotationMatrix(
                rotationMatrix, null,
                accelerometerValues, magnetometerValues
            )
            //获取方向
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            //自动停止检测
            AutoStopChecker.check(orientationAngles,null)
            if(event.sensor.type == Sensor.TYPE_ACCELEROMETER){
                Log.d("TestActivity", "getOrientation ---------------------------------------------" )
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }

    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    /**
     * Nine entries hold the 3x3 matrix form that getRotationMatrix fills.
     */
    private val rotationMatrix = FloatArray(9)
    /**
     * getOrientation writes azimuth, pitch and roll here, in radians.
     */
    private val orientationAngles = FloatArray(3)

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_test, null, false)
        // Throws NullPointerException with the message "rootView" if inflation gave no view.
        Objects.requireNonNull(view, "rootView")
        return TypedRootBinding(view as ConstraintLayout, 1)
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        getSensorManager().apply {
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                // The period is in microseconds, so this asks for about one reading per second, as
                // a hint to the system.
                registerListener(
                    sensorListener,
                    it,
                    1000000
                )
            }
            // A device without this sensor is skipped, leaving magnetometerValues at zeros.
            getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
                registerListener(
                    sensorListener,
                    it,
                    1000000
                )
            }
        }
    }

    fun getSensorManager(): SensorManager {
        return _sensorManager
    }

    override fun onDestroy() {
        // Unregistering first stops events reaching the listener once the activity is torn down.
        getSensorManager().unregisterListener(sensorListener)
        super.onDestroy()
    }

}
