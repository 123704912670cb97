/*
 * Fills a share-report card from a sleep result's details: the streak count comes from the item,
 * and the avatar, frame and nickname come from the user handed to UserSession.withUser. The date
 * comes from the device clock, and the invitation is a fixed three-part colored text.
 * inflateBinding creates the view, and bindItem writes into that binding.
 */
package com.solnevik.sleep.pages.sleep.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.ShareReportThreeBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.util.Calendar
import app.text.SpanTextBuilder

class ShareReportItemBinderThree: ViewBindingItemBinder<StopSleepResult.DetailsData, ShareReportThreeBinding>(){

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ShareReportThreeBinding,
        item: StopSleepResult.DetailsData
    ) = binding.run {

        daysView.text = item.consecutiveDays.toString()

        UserSession.withUser {
            avatarView.loadAvatar(it.headimgurl, 0, 0)
            avatarView.setBorderUrl(it.pictureFrame)
            nicknameView.text = it.nickName
        }

        // Uses the current time, not one from the item, so binding on another day shows a
        // different date.
        dateView.text = DateUtils.formatDate(Calendar.getInstance(), DateUtils.slashDateFormat)

        shareTextView.text = SpanTextBuilder().apply {
            appendSpan("扫码下载", ForegroundColorSpan(Color.parseColor("#6F594C")))
            // Only this middle segment differs in color from the segments around it; the line
            // break that follows moves the last segment to a second line.
            appendSpan("梦境旅店", ForegroundColorSpan(Color.parseColor("#6DA1FB")))
            appendText("\n")
            appendSpan("一起自律打卡吧~", ForegroundColorSpan(Color.parseColor("#6F594C")))
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ShareReportThreeBinding {
        // parent only supplies layout parameters; false keeps the new view from being attached to
        // it here.
        return ShareReportThreeBinding.inflate(layoutInflater, parent, false)
    }
}
