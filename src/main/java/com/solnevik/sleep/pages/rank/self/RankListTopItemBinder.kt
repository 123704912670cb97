/*
 * Binds the top-of-list row that shows up to three ranked users side by side. Each slot is a group
 * of views picked by position from parallel lists, so slot i shows items[i], and slots with no
 * user stay hidden. The prefix and suffix given at construction are the same for every slot, and
 * taps are passed on through onItemClick.
 */
package com.solnevik.sleep.pages.rank.self

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.RankListTopItem
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.RankListTopItemBinding
import extensions.hide
import extensions.onClick
import extensions.show
import app.ui.base.BindingViewHolder

/**
 * top3 的每个item
 */
class RankListTopItemBinder(
    private val prefixText:String,
    private val suffixText:String
) : ViewBindingItemBinder<RankListTopItem, RankListTopItemBinding>() {

    /**
     * Set by the owning fragment; while it is null, taps on a slot do nothing.
     */
    var onItemClick: ((RankResult.UserItem) -> Unit)? = null


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): RankListTopItemBinding {
        // The root is cast to ConstraintLayout, and each child lookup throws if its id is missing,
        // so the layout and these ids must stay in step.
        val view = inflater.inflate(2131493389, parent, false)

        // 找不到必需的子 view 时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val avatarView1 = requireChild<SVGAvatarView>(2131296384)
        val avatarView2 = requireChild<SVGAvatarView>(2131296385)
        val avatarView3 = requireChild<SVGAvatarView>(2131296386)
        val ivTop1 = requireChild<ImageView>(2131297114)
        val ivTop2 = requireChild<ImageView>(2131297115)
        val ivTop3 = requireChild<ImageView>(2131297116)
        val nickNameView1 = requireChild<XLTextView>(2131297852)
        val nickNameView2 = requireChild<XLTextView>(2131297853)
        val nickNameView3 = requireChild<XLTextView>(2131297854)
        val numView1 = requireChild<XLTextView>(2131297869)
        val numView2 = requireChild<XLTextView>(2131297870)
        val numView3 = requireChild<XLTextView>(2131297871)
        val prefixView1 = requireChild<XLTextView>(2131297890)
        val prefixView2 = requireChild<XLTextView>(2131297891)
        val prefixView3 = requireChild<XLTextView>(2131297892)
        val suffixView1 = requireChild<XLTextView>(2131297944)
        val suffixView2 = requireChild<XLTextView>(2131297945)
        val suffixView3 = requireChild<XLTextView>(2131297946)
        val viewNo1 = requireChild<ConstraintLayout>(2131298141)
        val viewNo2 = requireChild<ConstraintLayout>(2131298142)
        val viewNo3 = requireChild<ConstraintLayout>(2131298143)
        return RankListTopItemBinding(
            view as ConstraintLayout,
            avatarView1, avatarView2, avatarView3,
            ivTop1, ivTop2, ivTop3,
            nickNameView1, nickNameView2, nickNameView3,
            numView1, numView2, numView3,
            prefixView1, prefixView2, prefixView3,
            suffixView1, suffixView2, suffixView3,
            viewNo1, viewNo2, viewNo3
        )
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: RankListTopItemBinding,
        item: RankListTopItem
    ) {
        binding.apply {
            val topItems = item.items

            // These lists share slot order, so one index picks the container, top image, avatar,
            // name, number and labels of the same place.
            val mineViews = listOf(viewNo1, viewNo2, viewNo3)
            val topViews = listOf(ivTop1, ivTop2, ivTop3)
            val avatarViews = listOf(avatarView1, avatarView2, avatarView3)
            val nickNameViews = listOf(nickNameView1, nickNameView2, nickNameView3)
            val numViews = listOf(numView1, numView2, numView3)
            val prefixViews = listOf(prefixView1, prefixView2, prefixView3)
            val suffixViews = listOf(suffixView1, suffixView2, suffixView3)

            //隐藏所有的
            mineViews.forEach {
                it.hide()
            }

            // Indexing by position needs at most three items, and RankListFragment never builds a
            // top item with more.
            topItems.forEachIndexed { index, userItem ->
                mineViews[index].apply {
                    show()
                    // A new listener is set on every bind, capturing the user now in this slot.
                    onClick {
                        onItemClick?.invoke(userItem)
                    }
                }
                topViews[index].show()


                avatarViews[index].loadAvatar(userItem.headImgUrl, 0, 0)
                avatarViews[index].setBorderUrl(userItem.pictureFrame)
                avatarViews[index].setMedalUrl(userItem.titlePicture)
                nickNameViews[index].text = userItem.nickName
                // num goes through toInt before it is shown, and a null num is shown as "0".
                numViews[index].text = (userItem.num?.toInt() ?: 0).toString()

                prefixViews[index].text = prefixText
                suffixViews[index].text = suffixText
            }

        }

    }

}
