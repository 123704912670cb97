/*
 * Adapts the delegate's two-argument item click to the binder's one-argument listener, dropping
 * the position and doing nothing when no listener is set.
 */
package com.solnevik.sleep.pages.award.binders

import com.solnevik.sleep.beans.resp.PrivilegeDataResult

class PrivilegeItemClick(private val binder: DonatePrivilegeBinder) :
    (PrivilegeDataResult.DetailsData, Int) -> Unit {
    override fun invoke(p1: PrivilegeDataResult.DetailsData, p2: Int) {
        binder.itemClickListener2?.invoke(p1)
    }
}
