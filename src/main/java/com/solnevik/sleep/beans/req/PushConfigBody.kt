/*
 * Serializable request body holding five mutable on/off flags, one per named category.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class PushConfigBody(var zan: Boolean, var focus: Boolean, var dormitory: Boolean, var tip: Boolean, var post:Boolean)
