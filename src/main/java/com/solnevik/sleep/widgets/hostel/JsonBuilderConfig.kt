package com.solnevik.sleep.widgets.hostel

import kotlinx.serialization.json.JsonBuilder as c_2

/**
 * Configuration block whose only effect is ignoring unknown keys.
 */
object JsonBuilderConfig : (c_2) -> Unit {
    override fun invoke(p1: c_2) {
        p1.ignoreUnknownKeys = true
    }

}
