package com.solnevik.sleep.widgets.hostel

import xg.c_2

/**
 * Configuration block whose only effect is setting c to true.
 */
object JsonBuilderConfig : (c_2) -> Unit {
    override fun invoke(p1: c_2) {
        p1.c = true
    }

}
