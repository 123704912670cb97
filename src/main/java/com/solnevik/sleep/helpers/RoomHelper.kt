/*
 * Holds one lazily computed aspect ratio and two room dimensions, shared app-wide.
 */
package com.solnevik.sleep.helpers

import kotlin.properties.Delegates

object RoomHelper {

    val aspectRatio
            by lazy(
                AspectRatioInitializer
            )

    /**
     * Reading before assignment throws IllegalStateException.
     */
    var roomW2: Int by Delegates.notNull()

    var roomH2: Int by Delegates.notNull()
}
