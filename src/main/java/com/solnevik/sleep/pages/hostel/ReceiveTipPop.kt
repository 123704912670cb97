/*
 * A popup that shows a hostel's hourly tip output. The init block sets the pop_receive_tip layout,
 * onViewCreated binds it, and setData then writes the rate text.
 */
package com.solnevik.sleep.pages.hostel

import android.content.Context
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.PopReceiveTipBinding
import razerdp.basepopup.BasePopupWindow

class ReceiveTipPop(context: Context) :
    BasePopupWindow(context) {
    /**
     * Assigned only in onViewCreated, so setData must not be called before that.
     */
    private lateinit var binding: PopReceiveTipBinding

    init {
        setContentView(R.layout.pop_receive_tip)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopReceiveTipBinding.bind(contentView)
    }

    fun setData(data: HostelResult.ReceiveTip) {
        binding.tvNum.text = "%s/每小时".format(data.outputNum)
    }
}
