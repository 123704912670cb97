/*
 * Pairs a sample of angles and its timestamp with a mutable movement flag.
 */
package com.solnevik.sleep.beans.others

data class AutoStopCheckerModel(val angles: FloatArray, val time: Long, var isMoving: Boolean = false)
