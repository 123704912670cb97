/*
 * Wraps a single nullable GuestResult, so receivers must handle a null lodger.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.GuestResult

data class ReceiveLodgerEvent(val lodger: GuestResult?)
