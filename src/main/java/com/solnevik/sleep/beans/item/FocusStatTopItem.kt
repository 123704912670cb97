/*
 * Plain class of title, count and unit strings; equality compares identity.
 */
package com.solnevik.sleep.beans.item

class FocusStatTopItem(val title: String, val count: String, val unit: String)
