/*
 * Empty class without fields, and not a data class, so two instances never compare equal.
 */
package com.solnevik.sleep.beans.event

class SwitchCatProtectEvent
