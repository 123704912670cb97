/*
 * Applies the su_yuan_2 asset font to a TextView through FontHelper.
 */
package com.solnevik.sleep.ktx

import android.widget.TextView
import com.solnevik.sleep.helpers.FontHelper

/**
 * 设置 su_yuan_2 字体
 */
fun TextView.suYuan2() {
    FontHelper.setTypeFace(this, "fonts/su_yuan_2.ttf")
}
