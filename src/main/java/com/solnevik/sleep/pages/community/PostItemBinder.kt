/*
 * Binds one community post into a list row: avatar, nickname, meta lines, an optional audio clip,
 * an image grid, a board tag, counters and follow and like state. The row's taps are not handled
 * here. They are forwarded to the nullable callback properties, which the owning list sets before
 * binding. Each callback gets the item, and most also get the holder's bindingAdapterPosition,
 * read when the tap happens. Deciding whether to show the follow button needs the current user.
 * That user comes from AccountCache, or from JSON stored under the "user" preference, which is
 * then cached back into AccountCache.
 */
package com.solnevik.sleep.pages.community

import app.alarm.UserSession as AccountCache
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import community.NineGridAdapter
import app.binding.PostItemBinding
import ext.clicks
import extensions.visible
import kotlinx.serialization.decodeFromString
import app.ui.base.BindingViewHolder

class PostItemBinder : ViewBindingItemBinder<PostResult.DetailsData, PostItemBinding>() {
    /**
     * Every callback is called through ?.invoke, so a tap on a row whose callback is unset does
     * nothing.
     */
    var onItemClick: ((PostResult.DetailsData) -> Unit)? = null
    var onCommentClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    var onMoreClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    var onLikeClick: ((PostResult.DetailsData, Int, PostItemBinding) -> Unit)? = null
    var onTagClick: ((String) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: PostItemBinding,
        item: PostResult.DetailsData
    ) {
        binding.avatarView.apply {
            this.setAvatarPaddingEnable(false)
            this.loadAvatar(item.headimgurl, 0, 0)
            this.loadFrame(item.pictureFrame)
        }
        binding.avatarView.clicks {
            onItemClick?.invoke(item)
        }

        binding.btnMenu.clicks {
            // The position is read inside the click lambda, so it reflects the row's place when
            // tapped rather than when it was bound.
            onMoreClick?.invoke(item, holder.bindingAdapterPosition)
        }

        binding.tvNickName.text = item.nickName
        val nickNameColor = if (item.isVip) {
            Color.parseColor("#EF7E7E")
        } else Color.parseColor("#71594C")
        binding.tvNickName.setTextColor(nickNameColor)
        // A level of 3 renders as "Lv3".
        binding.tvLevel.text = "Lv%s".format(item.level)
        binding.tvTime.text = item.fmtTime()
        binding.tvIp.text = "IP:%s".format(item.ipName)
        binding.tvContent.text = item.content

        // Only the first audio clip is used; with no clip the audio layout is hidden.
        val audio = item.audio.firstOrNull()
        binding.audioLayout.visibility = if (null != audio) View.VISIBLE else View.GONE
        binding.tvSeconds.text = "%s秒".format(audio?.seconds?.toString() ?: "")

        binding.audioLayout.clicks {
            // The selected state is held for the clip's length and then cleared, so 12 seconds
            // keeps it selected for 12000 ms.
            if (null != audio) {
                binding.audioLayout.isSelected = true
                binding.audioLayout.postDelayed({
                    binding.audioLayout.isSelected = false
                }, audio.seconds * 1000L)
            }
        }

        // A null picture list is treated as empty, which hides the grid.
        val imgList = item.picture ?: emptyList()
        binding.nineGridView.apply {
            this.isVisible = imgList.isNotEmpty()
            visibility = if (imgList.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter is built on every bind, and the grid's loader lambda fills each cell
            // with Coil using a crossfade.
            val imageAdapter = NineGridAdapter(imgList) { imageView, url, _ ->
                imageView.load(url) {
                    crossfade(true)
                }
            }
            adapter = imageAdapter.apply {
                // Tapping an image passes that image's URL, taken from imgList at the tapped
                // index, to onTagClick.
                itemClickListener = { _, pos ->
                    onTagClick?.invoke(imgList[pos])
                }

                //点击更多操作
                extraClickListener = { _ ->
                    onCommentClick?.invoke(item, holder.bindingAdapterPosition)
                }
            }
            this.visibility = if (imgList.isNotEmpty()) View.VISIBLE else View.GONE
        }


        //标签类别
        binding.viewPostTag.apply {
            // The tag row is shown only when plateName is neither null nor empty.
            isVisible = !item.plateName.isNullOrEmpty()
            binding.tvPostTag.text = item.plateName ?: ""
        }

        binding.tvViewsNum.text = item.viewsNum.toString()
        binding.tvCommentNum.text = item.commentNum.toString()
        binding.tvLikeNum.text = item.zanNum.toString()

        //当前登录用户,缓存为空时从本地读取
        var user = AccountCache.user
        // When prefs hold no user JSON, user stays null. Otherwise the decoded user is stored in
        // AccountCache so later binds skip the prefs read; malformed JSON makes decodeFromString
        // throw.
        if (user == null) {
            val userJson = KVConfig.prefs().getString("user", "")
            if (userJson.isNullOrEmpty()) {
                user = null
            } else {
                user = NetHelper.json.decodeFromString<User>(userJson)
                AccountCache.user = user
            }
        }

        val followView = binding.btnFollow.apply {
            // The button is hidden on the user's own posts; with no user, user?.id is null, so it
            // shows unless item.userId is also null.
            isVisible = item.userId != user?.id
            if (item.isFocus) {
                setImageResource(2131231241)
            } else {
                setImageResource(2131231239)
            }
        }

        val viewLikeNum = binding.viewLikeNum
        viewLikeNum.clicks {
            // The binding is passed along so the caller can update the like icon and count in
            // place.
            onLikeClick?.invoke(item, holder.bindingAdapterPosition, binding)
        }

        val ivLike = binding.ivLike
        ivLike.visible()
        // The like icon and count colour follow isZan and are set on every bind, so a recycled row
        // never keeps the previous post's state.
        if (item.isZan) {
            ivLike.setImageResource(2131231901)
            binding.tvLikeNum.setTextColor(Color.parseColor("#F69547"))
        } else {
            ivLike.setImageResource(2131231898)
            binding.tvLikeNum.setTextColor(Color.parseColor("#999999"))
        }


        followView.clicks {
            onCommentClick?.invoke(item, holder.bindingAdapterPosition)
        }

    }

    /**
     * attachToParent is false because the list attaches the row itself.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): PostItemBinding =
        PostItemBinding.inflate(layoutInflater, parent, false)


}
