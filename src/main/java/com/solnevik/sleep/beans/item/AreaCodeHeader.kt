/*
 * Holds one non-null label string; data class equality compares only itemName.
 */
package com.solnevik.sleep.beans.item

data class AreaCodeHeader(val itemName: String)
