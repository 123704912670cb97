/*
 * Wraps a block and runs it directly when invoked.
 */
package com.solnevik.sleep.pages.main

class ShowPermissionAction(
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        block.invoke()
    }
}
