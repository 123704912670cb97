/*
 * Wraps a block as a function object; invoking it runs the block.
 */
package com.solnevik.sleep.pages.focus

/**
 * 执行权限弹窗传入的操作
 */
class PermissionDialogAction(private val block: () -> Unit) : () -> Unit {

    override fun invoke() {
        block()
    }

}
