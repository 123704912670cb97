/*
 * Event carrying a mutable millisecond count that defaults to zero.
 */
package com.solnevik.sleep.beans.event

data class CountDownEvent(var millis: Long = 0L)
