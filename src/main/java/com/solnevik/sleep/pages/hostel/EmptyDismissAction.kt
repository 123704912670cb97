/*
 * A singleton callback that does nothing when invoked.
 */
package com.solnevik.sleep.pages.hostel

object EmptyDismissAction : () -> Unit {
    override fun invoke() {
        // 空
    }
}
