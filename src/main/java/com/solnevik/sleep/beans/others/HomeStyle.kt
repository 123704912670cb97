/*
 * Integer codes for the ordinary (0) and cartoon (1) home-page styles.
 */
package com.solnevik.sleep.beans.others

/**
 * 首页样式
 */
object HomeStyle {
    const val TYPE_ORDINARY = 0
    const val TYPE_CARTOON = 1
}
