package com.solnevik.sleep.beans.event

/**
 * Codes start at 0 here, unlike WhiteNoiseItemPlayEvent where free choice is 1, so the two sets of
 * constants are not interchangeable.
 */
class WhiteNoiseRandomEvent(val type:Int) {
    companion object{
        const val TYPE_FREE_CHOICE = 0
        const val TYPE_OFFICIAL_RECOMMEND  =1
    }
}
