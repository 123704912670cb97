/*
 * Event object carrying a single isGuide flag, false by default.
 */
package com.solnevik.sleep.beans.event

class ChangeTargetEvent(val isGuide: Boolean = false)
