/*
 * Holds no fields, so no week data travels with this object itself.
 */
package com.solnevik.sleep.beans.event

class UpdateWeekDataEvent
