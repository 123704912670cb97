/*
 * Shows a hostel's name, level, progress through the current level, opening date and number of
 * days open in a TopCatDialog. newInstance stores a HostelResult in the arguments, and
 * onViewCreated reads it back lazily. onViewCreated then installs the content view, adds a confirm
 * button that dismisses the dialog, and fills the views through setData.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.DialogHostelInfoBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.helpers.CalendarHelper

class HostelInfoDialog : TopCatDialog() {
    /**
     * Inflated against the base dialog's contentLayout but not attached to it; onViewCreated hands
     * it to setContentView.
     */
    private val contentBinding: DialogHostelInfoBinding by lazy {
        DialogHostelInfoBinding.inflate(
            layoutInflater,
            binding.contentLayout,
            false
        )
    }
    private val data: HostelResult? by lazy {
        this.arguments?.getParcelable(EXTRA_DATA)
    }

    companion object {
        private const val EXTRA_DATA = "extra_data"
        fun newInstance(result: HostelResult): HostelInfoDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, result)
            val dialog = HostelInfoDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setRightText("确认") {
            dismiss()
        }

        // If the arguments hold no HostelResult, the views keep their layout defaults.
        data?.let { setData(it) }
    }

    fun setData(result: HostelResult) {
        with(contentBinding) {
            tvName.text = "%s的梦境旅店".format(result.name)
            tvLevel.text = "%s级".format(result.level)
            // Progress is measured within the current level: nowMinExp 100, nextMinExp 300 and exp
            // 150 give max 200, progress 50 and the text "50/200".
            val total = (result.nextMinExp - result.nowMinExp)
            val process = (result.exp - result.nowMinExp)
            pbExp.max = total.toInt()
            pbExp.progress = process.toInt()
            tvExp.text = "%s/%s".format(process, total)

            val create = CalendarHelper.parse(result.openTime)
            tvCreateTime.text =
                CalendarHelper.format(create, CalendarHelper.yyyy_MM_dd_chinese)
            val diff = CalendarHelper.getIntervalDay(create)
            // A hostel opened today counts as its first day
            tvDayNum.text = "%s天".format(diff + 1)

        }
    }
}
