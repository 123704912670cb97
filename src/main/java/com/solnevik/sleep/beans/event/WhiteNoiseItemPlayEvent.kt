/*
 * type is expected to be one of the constants 1 to 4 below, but the constructor accepts any Int
 * unchecked.
 */
package com.solnevik.sleep.beans.event

class WhiteNoiseItemPlayEvent(val type: Int) {
    companion object{
        const val TYPE_FREE_CHOICE = 1
        const val TYPE_OFFICIAL_RECOMMEND = 2
        const val TYPE_LIKE_LIST = 3
        const val TYPE_USER_CREATE = 4
    }
}
