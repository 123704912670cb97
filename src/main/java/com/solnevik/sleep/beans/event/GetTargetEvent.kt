/*
 * Event with a single isBuy flag, false unless the sender sets it.
 */
package com.solnevik.sleep.beans.event

class GetTargetEvent(val isBuy: Boolean = false)
