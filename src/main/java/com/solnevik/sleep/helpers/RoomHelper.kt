package com.solnevik.sleep.helpers

import kotlin.properties.Delegates

object RoomHelper {

    /**
     * Computed once on first read, then cached; lazy is synchronized by default.
     */
    private val aspectRatio
            by lazy(
                AspectRatioInitializer
            )

    /**
     * Reading roomW or roomH before assignment throws IllegalStateException.
     */
    var roomW: Int by Delegates.notNull()

    var roomH: Int by Delegates.notNull()
}
