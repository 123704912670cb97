/*
 * Holds one mutable Int resource id, which data class equality compares.
 */
package com.solnevik.sleep.beans.item

data class DormitoryActiveItem(var resId: Int)
