/*
 * Serializable body holding an optional list of item id strings, null by default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class ItemListIdBody {
    var itemsId: List<String>? = null
        /**
         * Other code can read itemsId but cannot assign it.
         */
        private set
}
