/*
 * Builds and fills one row of a list of user-created entries. onCreateViewBinding inflates the row
 * and gathers nine child views into a UserCreateItemBinding, throwing if any is missing.
 * onBindViewHolder fills them from one AuthoringData: the author's avatar, frame and medal,
 * nickname, level, description, play count, creation time, a nested picture list and a play icon.
 * The constructor flag showDelete decides whether the delete icon appears, and taps on it go out
 * through itemClickListener6. The play icon is worked out from CreatePagerFragment.lastPlayId and
 * MixerAudioPlayer only during binding, so it changes only when the row is bound again.
 */
package com.solnevik.sleep.pages.noise.binders

import androidx.viewbinding.ViewBindings
import app.adapter.ViewTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.UserCreateItemBinding
import extensions.setClickListener
import com.drakeet.multitype.MultiTypeAdapter
import app.alarm.DateUtils
import app.ui.base.BindingViewHolder

/**
 * showDelete defaults to true. Pass false to hide the delete icon on every row this binder
 * instance binds.
 */
class UserCreateItemBinder(private val showDelete : Boolean = true) : ViewBindingItemBinder<UserCreateResult.AuthoringData, UserCreateItemBinding>() {

    /**
     * Delete-tap callback, given the item and the adapter position read at tap time. When it is
     * null, taps are ignored.
     */
    var itemClickListener6: ((UserCreateResult.AuthoringData, position: Int) -> Unit)? = null


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): UserCreateItemBinding {
        val view = inflater.inflate(2131493434, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = 2131296383
        // The lookups are chained, and missingId is set before each one, so the thrown message
        // names the first absent view. For example, if the avatar and play icon are found but
        // 2131296925 is absent, the message gives that id's resource name and the remaining views
        // are not searched.
        val avatarView = ViewBindings.findChildViewById(view, 2131296383) as SVGAvatarView?
        if (avatarView != null) {
            missingId = 2131296522
            val playIcon = ViewBindings.findChildViewById(view, 2131296522) as ImageView?
            if (playIcon != null) {
                missingId = 2131296925
                val ivDel = ViewBindings.findChildViewById(view, 2131296925) as ImageView?
                if (ivDel != null) {
                    missingId = 2131297379
                    val picturesView = ViewBindings.findChildViewById(view, 2131297379) as RecyclerView?
                    if (picturesView != null) {
                        missingId = 2131297751
                        val descriptionText = ViewBindings.findChildViewById(view, 2131297751) as TextView?
                        if (descriptionText != null) {
                            missingId = 2131297823
                            val levelText = ViewBindings.findChildViewById(view, 2131297823) as XLTextView?
                            if (levelText != null) {
                                missingId = 2131297851
                                val nickNameText = ViewBindings.findChildViewById(view, 2131297851) as XLTextView?
                                if (nickNameText != null) {
                                    missingId = 2131297868
                                    val playsText = ViewBindings.findChildViewById(view, 2131297868) as TextView?
                                    if (playsText != null) {
                                        missingId = 2131297959
                                        val timeText = ViewBindings.findChildViewById(view, 2131297959) as XLTextView?
                                        if (timeText != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // inflated layout's root must be one.
                                            return UserCreateItemBinding(view as ConstraintLayout, avatarView, playIcon, ivDel, picturesView,
                                                descriptionText, levelText, nickNameText, playsText, timeText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: UserCreateItemBinding, item: UserCreateResult.AuthoringData) {
        binding.run {
            avatarView.loadAvatar(item.headimgurl, 0, 0)
            avatarView.setBorderUrl(item.pictureFrame)
            avatarView.setMedalUrl(item.titlePicture)
            nickNameText.text = item.nickName
            // For example, level 7 gives "Lv7".
            levelText.text = "Lv%s".format(item.level)
            descriptionText.text = item.description
            // The count is placed before a fixed suffix, so playsNum 120 gives "120人听过".
            playsText.text = "%s人听过".format(item.playsNum)

            val picturesData = item.detailData.map { it.listPicture }
            val adapter = MultiTypeAdapter(picturesData)
            // The inner adapter is rebuilt on every bind from this item's picture strings. It is
            // registered with ViewTypeAdapter(14), where both favorites binders pass 13.
            adapter.register(String::class.java, ViewTypeAdapter(14))
            picturesView.adapter = adapter

            // A null or empty createTime shows a blank time. Otherwise the string is reformatted
            // with dotDateTimeFormat, and the check before it covers the !!.
            timeText.text = if (item.createTime.isNullOrEmpty()) "" else DateUtils.formatDateTimeString(
                item.createTime!!, DateUtils.dotDateTimeFormat)

            // Playing icon only for the creation that is currently playing
            val isPlay = item.id == CreatePagerFragment.lastPlayId && MixerAudioPlayer.isPlaying()
            // Both conditions must hold, so the entry matching lastPlayId still shows the second
            // icon while the player is paused.
            playIcon.setImageResource(if (isPlay) 2131231879 else 2131231878)
            // GONE rather than INVISIBLE, so a hidden delete icon takes no layout space.
            ivDel.visibility = if (showDelete) View.VISIBLE else View.GONE
            // The listener is attached again on every bind and captures the current item. The
            // position is read through adapterPosition at tap time, not at bind time.
            ivDel.setClickListener {
                itemClickListener6?.invoke(item, holder.adapterPosition)
            }
        }
    }
}
