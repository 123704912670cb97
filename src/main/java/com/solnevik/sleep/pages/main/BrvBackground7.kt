/*
 * Sets the item's person_fl background to img_13; does nothing when the holder finds no such view.
 */
package com.solnevik.sleep.pages.main

import adapter.ItemHolder
import android.view.View
import com.solnevik.sleep.R

object BrvBackground7 : Function1<ItemHolder,Unit> {

    override fun invoke(h: ItemHolder) {
        val personFl: View? = h.findView(R.id.person_fl)
        personFl?.setBackgroundResource(R.mipmap.img_13)
    }
}
