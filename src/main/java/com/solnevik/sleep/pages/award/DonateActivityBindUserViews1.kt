/*
 * Fills the donate screen's header from a User: avatar and frame, nickname, and a VIP icon plus
 * time text chosen by the VIP flag.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import density.DensityUtils
internal class DonateActivityBindUserViews1(
    private val activity: DonateActivity,
) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.binding.apply {
            // 1dp is converted to pixels for the screen density and truncated to Int before being
            // passed, together with -1.
            avatarView.loadAvatar(user.headimgurl, DensityUtils.dp2px(activity, 1.0f).toInt(), -1)
            avatarView.setFrame(user.pictureFrame)
            nicknameView.text = user.nickName
            if (user.isVip) {
                vipIcon.setImageResource(R.drawable.ic_donate_vip_yes)
                vipTimeView.text = user.residueVipTime()
            } else {
                vipIcon.setImageResource(R.drawable.ic_donate_vip_no)
                // Non-VIP users get fixed text instead of a remaining time.
                vipTimeView.text = "未开通"
            }
        }
    }
}
