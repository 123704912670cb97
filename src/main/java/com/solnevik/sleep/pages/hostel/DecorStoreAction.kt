/*
 * Callback that first hides the remove-all button, then either opens the store screen or shows the
 * gift dialog once, depending on goToStore.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.pages.store.StoreActivity

class DecorStoreAction(
    private val fragment: RoomFragment,
    private val goToStore: Boolean,
) : () -> Unit {

    override fun invoke() {
        fragment.hideRemoveAllButton()
        // 隐藏消除按钮
        if (goToStore) {
            // 跳转到商店
            StoreActivity.start(
                fragment.requireContext(),
                ""
            )
        } else {
            fragment.showGiftBadDialogOnce()
        }
    }

}
