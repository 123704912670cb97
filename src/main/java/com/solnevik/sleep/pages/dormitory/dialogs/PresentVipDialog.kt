/*
 * Dialog that lists donation options through a MultiTypeAdapter backed by donates. Tapping a row
 * makes it the single default by clearing isDefault on every entry and setting it on the tapped
 * one. The present button dismisses and passes the first entry with isDefault to presentCallback;
 * if none is marked, nothing is passed. The caller must fill donates and refresh adapter, since
 * the dialog never loads data.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import click.clickWithTrigger
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import app.binding.PresentVipDialogBinding
import dormitory.item.DonateItemDelegate
import app.ui.base.BaseBindingDialog
import com.drakeet.multitype.MultiTypeAdapter
import androidx.viewbinding.ViewBinding

class PresentVipDialog(context: Context) : BaseBindingDialog<PresentVipDialogBinding>(context) {
    /**
     * The adapter holds this same list, so changes show only once the adapter is notified.
     */
    val donates=ArrayList<GivingVipDataResult.DonateData>()
    val adapter=MultiTypeAdapter(donates)
    var presentCallback:((GivingVipDataResult.DonateData)->Unit)?=null

    /** presentCallback under the name the lovers page sets. */
    var onPresentCallback: ((GivingVipDataResult.DonateData) -> Unit)?
        get() = presentCallback
        set(value) { presentCallback = value }

    override fun createBinding(): PresentVipDialogBinding {
        return PresentVipDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Back presses and outside taps cannot close it; only ivClose or the present button do.
        setCancelable(false)
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
        binding.btnPresent.clickWithTrigger {
            dismiss()
            donates.firstOrNull { it.isDefault }?.run {
                presentCallback?.invoke(this)
            }
        }
        val donateBinder=DonateItemDelegate()
        donateBinder.itemClickListener={ item, _ ->
            donates.forEach { it.isDefault=false }
            item.isDefault=true
            adapter.notifyDataSetChanged()
        }
        adapter.register(GivingVipDataResult.DonateData::class.java, donateBinder)
        binding.recyclerView.adapter=adapter
    }
}
