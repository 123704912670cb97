/*
 * Binds a share-report card in the same way as ShareReportItemBinderThree: consecutive days from
 * the item, user avatar, frame and nickname via UserSession.withUser, today's date and a colored
 * two-line invitation. Only the binding type and the color of the middle text segment differ.
 */
package com.solnevik.sleep.pages.sleep.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.ShareReportTwoBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.util.Calendar
import app.text.SpanTextBuilder

class ShareReportItemBinderTwo: ViewBindingItemBinder<StopSleepResult.DetailsData, ShareReportTwoBinding>(){

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ShareReportTwoBinding,
        item: StopSleepResult.DetailsData
    ) = binding.run {

        // The plain integer string is shown with no unit added, so 7 becomes "7".
        daysView.text = item.consecutiveDays.toString()

        UserSession.withUser {
            avatarView.loadAvatar(it.headimgurl, 0, 0)
            avatarView.setBorderUrl(it.pictureFrame)
            nicknameView.text = it.nickName
        }

        // Reads the clock at bind time, so a card bound again later can show a later date than
        // before.
        dateView.text = DateUtils.formatDate(Calendar.getInstance(), DateUtils.slashDateFormat)

        shareTextView.text = SpanTextBuilder().apply {
            appendSpan("扫码下载", ForegroundColorSpan(Color.parseColor("#6F594C")))
            appendSpan("梦境旅店", ForegroundColorSpan(Color.parseColor("#B387FF")))
            appendText("\n")
            appendSpan("一起自律打卡吧~", ForegroundColorSpan(Color.parseColor("#6F594C")))
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ShareReportTwoBinding {
        // false leaves attaching the view to the caller; parent is used only for layout
        // parameters.
        return ShareReportTwoBinding.inflate(layoutInflater, parent, false)
    }
}
