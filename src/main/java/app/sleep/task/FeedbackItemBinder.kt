/*
 * Binds a sleep-task feedback entry to a card. createBinding inflates the card layout and resolves
 * its child views, throwing if any is missing. bindItem copies the author's avatar, frame,
 * nickname and VIP flag onto the card, along with the content and four time fields. It then builds
 * a nested adapter for the entry's top labels. A new label adapter is created on every bind, so a
 * recycled card shows the labels of the item it is bound to now.
 */
package app.sleep.task

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.beans.resp.SleepTaskCustomResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.ShapeBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.base.ViewBindingItemBinder
import app.ui.base.BindingViewHolder
import app.binding.FeedbackBinding
import com.drakeet.multitype.MultiTypeAdapter
import app.adapter.ViewTypeAdapter

class FeedbackItemBinder : ViewBindingItemBinder<SleepTaskCustomResult.Feedback, FeedbackBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FeedbackBinding {
        val view = inflater.inflate(2131493410, parent, false)
        // Reports the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(view, 2131296383) ?: missingView(2131296383)
        // This view is checked for presence only: if it is missing, inflation still fails with
        // NullPointerException, but it is not passed into FeedbackBinding. The same holds for the
        // two lookups further down whose results are not kept.
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) ?: missingView(2131296653)
        val ivVip = ViewBindings.findChildViewById<ImageView>(view, 2131297120) ?: missingView(2131297120)
        val topLabels = ViewBindings.findChildViewById<RecyclerView>(view, 2131297380) ?: missingView(2131297380)
        ViewBindings.findChildViewById<ShapeBottomLineTextView>(view, 2131297539) ?: missingView(2131297539)
        val shapeLeft = ViewBindings.findChildViewById<ShapeBottomLineTextView>(view, 2131297540) ?: missingView(2131297540)
        ViewBindings.findChildViewById<ShapeBottomLineTextView>(view, 2131297545) ?: missingView(2131297545)
        val shapeRight = ViewBindings.findChildViewById<ShapeBottomLineTextView>(view, 2131297546) ?: missingView(2131297546)
        val startTime = ViewBindings.findChildViewById<XLTextView>(view, 2131297710) ?: missingView(2131297710)
        val endTime = ViewBindings.findChildViewById<XLTextView>(view, 2131297711) ?: missingView(2131297711)
        val nowStartTime = ViewBindings.findChildViewById<XLTextView>(view, 2131297721) ?: missingView(2131297721)
        val nowEndTime = ViewBindings.findChildViewById<XLTextView>(view, 2131297722) ?: missingView(2131297722)
        val content = ViewBindings.findChildViewById<XLTextView>(view, 2131297751) ?: missingView(2131297751)
        val nickname = ViewBindings.findChildViewById<XLTextView>(view, 2131297860) ?: missingView(2131297860)
        // The inflated root is cast to ConstraintLayout, so the layout's root element must be one
        // or this cast throws.
        return FeedbackBinding(
            view as ConstraintLayout, avatarView, ivVip, topLabels, shapeLeft, shapeRight,
            startTime, endTime, nowStartTime, nowEndTime, content, nickname
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BindingViewHolder,
        binding: FeedbackBinding,
        item: SleepTaskCustomResult.Feedback,
    ) {
        binding.apply {
            avatarView.loadAvatar(item.headImgUrl, 0, 0)
            avatarView.setBorderUrl(item.pictureFrame)
            nickname.text = item.nickName
            // androidx isVisible = false sets GONE, so the VIP icon takes no space for non-VIP
            // users and reappears when a VIP item is bound.
            ivVip.isVisible = item.isVip
            content.text = item.content
            nowStartTime.text = item.nowStartTime
            nowEndTime.text = item.nowEndTime
            startTime.text = item.startTime
            endTime.text = item.endTime
            // Both shapes get the same fixed color on every bind, whatever the item holds.
            shapeRight.setShapeColor(Color.parseColor("#FFDADD"))
            shapeLeft.setShapeColor(Color.parseColor("#FFDADD"))
            // Only String is registered on the label adapter, so each entry in item.topLabel must
            // be a String; the adapter has no binder for entries of any other type.
            val labelAdapter = MultiTypeAdapter(item.topLabel, 6)
            labelAdapter.register(String::class.java, ViewTypeAdapter(19))
            topLabels.adapter = labelAdapter
        }
    }
}
