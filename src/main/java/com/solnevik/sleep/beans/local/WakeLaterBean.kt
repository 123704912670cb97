/*
 * Pairs a wake-up time in milliseconds with an optional ring path.
 */
package com.solnevik.sleep.beans.local

data class WakeLaterBean(val timeInMillis:Long,val ringPath:String?)
