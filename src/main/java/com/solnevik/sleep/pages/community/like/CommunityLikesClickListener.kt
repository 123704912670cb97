/*
 * Click handler for a like row that passes the row's item to the binder's itemClickListener3, if
 * one is set.
 */
package com.solnevik.sleep.pages.community.like

import android.view.View
import com.solnevik.sleep.beans.resp.CommunityLikeResult

class CommunityLikesClickListener(private val binder: CommunityLikesBinder, private val item: CommunityLikeResult.DetailsData):(View)->Unit{
    override fun invoke(p1: View) {
        binder.itemClickListener3?.invoke(item)
    }

}
