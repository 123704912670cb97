/*
 * Decides when a stream of three-angle samples has stayed still long enough to stop automatically.
 * Each check call compares the new angles with the previous sample and stores the sample with a
 * moving flag. Once the stored samples span more than a minute, it scores that window and clears
 * the history. A quiet window raises checkCount, a busy one resets it, and done runs once the
 * count passes the required number.
 */
package app.alarm

import com.solnevik.sleep.beans.others.AutoStopCheckerModel
import kotlin.math.abs

object AutoStopChecker {

    val history = arrayListOf<AutoStopCheckerModel>()

    var checkCount = 0

    private val requiredCheckCount = 15

    private val intervalMillis = 60L * 1000L

    @Synchronized
    fun check(angles: FloatArray, done: (() -> Unit)?) {
        val lastItem = history.lastOrNull()
        var isInMovingRange = false

        // Comparison needs more than two stored items, so the first three samples after a clear
        // are always stored as not moving.
        if (history.size > 2 && lastItem != null) {
            loge("AutoStopChecker -- lastItem = $lastItem")

            // Angles are turned from radians into degrees before differencing, and angles must
            // hold at least three values. A change above one degree on any axis marks the sample
            // as moving: 0.02 rad is about 1.15 degrees.
            val value1Abs =
                abs(Math.toDegrees(angles[0].toDouble()) - Math.toDegrees(lastItem.angles[0].toDouble()))
            loge("AutoStopChecker -- value1Abs = $value1Abs")
            if (value1Abs > 1.0) {
                isInMovingRange = true
            }
            val value2Abs =
                abs(Math.toDegrees(angles[1].toDouble()) - Math.toDegrees(lastItem.angles[1].toDouble()))
            loge("AutoStopChecker -- value2Abs = $value2Abs")
            if (value2Abs > 1.0) {
                isInMovingRange = true
            }
            val value3Abs =
                abs(Math.toDegrees(angles[2].toDouble()) - Math.toDegrees(lastItem.angles[2].toDouble()))
            loge("AutoStopChecker -- value3Abs = $value3Abs")
            if (value3Abs > 1.0) {
                isInMovingRange = true
            }

            val firstItem = history.first()
            // The window is measured between stored samples, not against the current time.
            // Example: 60 samples with 5 moving give 5/60, about 0.083, which is quiet; 7 moving
            // give 0.117 and reset checkCount.
            if ((lastItem.time - firstItem.time) > intervalMillis) {
                val totalCount = history.size
                val movingCount = history.count { it.isMoving }
                loge("AutoStopChecker -- totalCount = $totalCount")
                loge("AutoStopChecker -- movingCount = $movingCount")
                val accuracy = movingCount * 1.0F / totalCount
                if (accuracy > 0.1f) checkCount = 0
                else {
                    checkCount++
                    if (checkCount > requiredCheckCount) {
                        done?.invoke()
                    }
                }

                history.clear()
            }
        }

        // The clone keeps a caller's reused buffer from changing stored samples; this sample is
        // added after scoring, so it opens the next window.
        val model = AutoStopCheckerModel(
            angles.clone(),
            System.currentTimeMillis(), isInMovingRange
        )
        history.add(model)
        loge("AutoStopChecker -- model = $model")
        loge("AutoStopChecker -- checkCount = $checkCount")
        loge("AutoStopChecker --------------------------------------------------------------------")
    }
}
