/*
 * Fills the first share card with the streak, the signed-in user's avatar, frame and nickname, and
 * the date.
 */
package com.solnevik.sleep.pages.sleep.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.ShareReportOneBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.util.Calendar

/**
 * The first share card: the streak, the user and the date, like the other two cards.
 */
class ShareReportItemBinderOne : ViewBindingItemBinder<StopSleepResult.DetailsData, ShareReportOneBinding>() {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ShareReportOneBinding,
        item: StopSleepResult.DetailsData
    ) = binding.run {
        daysView.text = item.consecutiveDays.toString()
        // Avatar, frame and nickname are set only inside this callback, from the user it hands
        // over.
        UserSession.withUser {
            avatarView.loadAvatar(it.headimgurl, 0, 0)
            avatarView.setBorderUrl(it.pictureFrame)
            nicknameView.text = it.nickName
        }
        // Uses the date when the card is bound, not a date from the sleep record.
        dateView.text = DateUtils.formatDate(Calendar.getInstance(), DateUtils.slashDateFormat)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ShareReportOneBinding {
        return ShareReportOneBinding.inflate(layoutInflater, parent, false)
    }
}
