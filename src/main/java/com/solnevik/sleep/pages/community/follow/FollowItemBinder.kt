/*
 * Binds one row of the community follow list: the avatar with its frame, the nickname, and a
 * follow button whose image depends on item.isFocus. The button is hidden when the row's id equals
 * the current user's id. That user is read from UserCache and, when absent, restored from the
 * "user" JSON stored in KVConfig. Taps on the button go through FollowClickListener, which passes
 * the item and the holder's position to the binder's clickListener.
 */
package com.solnevik.sleep.pages.community.follow

import app.alarm.UserSession as UserCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.binding.ItemCommunityFollowBinding
import extensions.setOnClick
import kotlinx.serialization.decodeFromString
import app.ui.base.BindingViewHolder

class FollowItemBinder: ViewBindingItemBinder<CommunityFollowResult.DetailsData, ItemCommunityFollowBinding>(){

    /**
     * Set by the host screen and called with the tapped item and its adapter position; while it is
     * null, taps do nothing.
     */
    var clickListener: ((CommunityFollowResult.DetailsData, Int)->Unit)?=null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommunityFollowBinding {
        return ItemCommunityFollowBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemCommunityFollowBinding,
        item: CommunityFollowResult.DetailsData
    ) {
        //图像
        binding.avatarView.apply {
            loadAvatar(item.headimgurl, 0, 0)
            setBorderUrl(item.pictureFrame)
        }
        //用户名称
        binding.nickName.text=item.nickName
        binding.btnFollow.apply {
            if (item.isFocus){//已关注
                setImageResource(R.mipmap.community_already_follow_bg)
            }else{
                setImageResource(R.mipmap.community_follow_bg)
            }

            //当前用户不显示关注按钮
            var user = UserCache.user
            if (user == null) {
                // Restore the cached user from the stored JSON
                val string = KVConfig.kv.getString("user", "")
                // If nothing is stored, user stays null and the visibility check below compares
                // item.id against a null id.
                if (!string.isNullOrEmpty()) {
                    // The decoded user is written back to UserCache.user, so later binds can take
                    // the cached value.
                    user = NetHelper.json.decodeFromString<User>(string)
                    UserCache.user = user
                }
            }
            setVisibility(if (item.id==user?.id) View.GONE else View.VISIBLE)

            // Each bind creates a new listener for this item, and the position is read only when
            // the button is clicked.
            setOnClick(FollowClickListener(this@FollowItemBinder,item,holder))
        }

    }
}

/**
 * Implements (View)->Unit so it can be passed to setOnClick; the clicked view is ignored.
 */
class FollowClickListener(private val binder: FollowItemBinder, private val item: CommunityFollowResult.DetailsData, private val holder: BindingViewHolder):(View)->Unit{
    override fun invoke(p1: View) {
        binder.clickListener?.invoke(item,holder.layoutPosition)
    }

}
