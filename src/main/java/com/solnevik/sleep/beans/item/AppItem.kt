/*
 * Only name and pkgName are serialized; the transient icon and isChecked need default values and
 * come back as null and false after decoding.
 */
package com.solnevik.sleep.beans.item

import android.graphics.drawable.Drawable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AppItem (
    @Transient  /* 通过@Transient可以忽略json序列化*/
    var icon: Drawable?=null,
    val name:String?=null,
    val pkgName:String?=null,
    @Transient
    var isChecked:Boolean=false,
)
