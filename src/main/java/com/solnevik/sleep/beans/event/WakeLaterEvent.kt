/*
 * Has no state, so creating one needs no arguments.
 */
package com.solnevik.sleep.beans.event

class WakeLaterEvent
