/*
 * Fills a dialog body with hostel details taken from the fragment arguments under "extra_data":
 * name, level, experience progress, opening date and days open. The body is inflated lazily into
 * the parent's container and added in onViewCreated. The right-hand "确认" button dismisses the
 * dialog. If the argument is missing, every field stays as inflated.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.dialogs.TopCatDialogView
import databinding.HostelInfoBinding
import app.alarm.DateUtils

class HostelInfoDialog : TopCatDialogView() {

    /**
     * This is lazy because layoutInflater and binding.container only exist once the view is
     * created, so it must not be touched before super.onViewCreated.
     */
    private val infoBinding by lazy {
        HostelInfoBinding.inflate(layoutInflater, binding.container, false)
    }
    private val hostelData by lazy {
        arguments?.getParcelable<HostelResult?>("extra_data")
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(infoBinding)
        setRightText("确认") {
            dismiss()
        }
        hostelData?.run {
            //名字
            infoBinding.run {
                nameText.text = "%s的梦境旅店".format(name)
                //等级
                levelText.text = "%s级".format(level)
                //经验
                val total = nextMinExp - nowMinExp
                val current = exp - nowMinExp
                bar.max = total.toInt()
                bar.progress = current.toInt()
                infoBinding.expText.text = "%s/%s".format(current, total)
                //开业时间
                val date = DateUtils.instance.parseDate(openTime, DateUtils.dateTimeFormat)
                openTimeText.text = DateUtils.instance.formatDate(date, DateUtils.chineseDateFormat)

                //开业天数
                var days = DateUtils.instance.daysSince(date)
                // If daysSince returns 0 on the opening day itself, the text reads "1天".
                days++ //不足一天 按一天算
                infoBinding.daysText.text = "%s天".format(days)
            }
        }
    }
}
