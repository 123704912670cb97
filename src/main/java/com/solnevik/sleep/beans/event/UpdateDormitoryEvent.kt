/*
 * The constructor takes no arguments, so set type after creation; it defaults to TYPE_UPDATE.
 */
package com.solnevik.sleep.beans.event

//寝室状态刷新 1续住 2退房
class UpdateDormitoryEvent {
    var type:Int = TYPE_UPDATE
    companion object{
        const val TYPE_UPDATE = 1
        const val TYPE_EXIT = 2
    }
}
