/*
 * Binds one day of the improvement plan into a list row. The row's adapter position picks the
 * Chinese numeral for the day title and the completion text, and the count is styled with spans.
 * The day's rewards fill a nested MultiType list, and the item status sets the button's label,
 * background, text colour and lock view. A tap on the button passes the bound item to onItemClick,
 * which the owner supplies.
 */
package com.solnevik.sleep.pages.plan.modules

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.widgets.SuYuanTextView
import com.solnevik.sleep.widgets.textview.BottomLineTextView
import app.binding.PlanItemBinding
import app.ui.base.BindingViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import androidx.viewbinding.ViewBinding
import reward.RewardAdapter
import span.SpanTextBuilder
import extensions.hide
import extensions.setOnClick
import extensions.visible
class PlanItemBinder : ViewBindingItemBinder<ImprovePlanResult.DetailData, ViewBinding>() {
    /**
     * Read at tap time, not at bind time, so it can be assigned after rows are bound; while it is
     * null, taps do nothing.
     */
    var onItemClick: ((ImprovePlanResult.DetailData) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Inflated against the parent without attaching, because RecyclerView adds the row view
        // itself.
        val view = inflater.inflate(2131493370, parent, false)
        // 依次查找必需的子控件，缺失时按资源名报错
        fun missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val btnGet = ViewBindings.findChildViewById(view, 2131296489) as TextView? ?: missing(2131296489)
        ViewBindings.findChildViewById(view, 2131296655) as ConstraintLayout? ?: missing(2131296655)
        val rvReward = ViewBindings.findChildViewById(view, 2131297391) as RecyclerView? ?: missing(2131297391)
        val tvCompleteCount = ViewBindings.findChildViewById(view, 2131297749) as TextView? ?: missing(2131297749)
        val tvContent = ViewBindings.findChildViewById(view, 2131297950) as BottomLineTextView? ?: missing(2131297950)
        val tvTitle = ViewBindings.findChildViewById(view, 2131297970) as SuYuanTextView? ?: missing(2131297970)
        val viewLocked = ViewBindings.findChildViewById(view, 2131298131) as LinearLayoutCompat? ?: missing(2131298131)
        // The layout root must be a ConstraintLayout or this cast throws.
        return PlanItemBinding(
            view as ConstraintLayout, btnGet, rvReward, tvCompleteCount, tvContent, tvTitle, viewLocked
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: ImprovePlanResult.DetailData) {
        // The base binder hands the binding over as a plain ViewBinding, so it is cast back to the
        // type inflateBinding built.
        binding as PlanItemBinding
        item as ImprovePlanResult.DetailData
        // 按位置（减一）取对应日的中文数字
        val decodeIndex = holder.bindingAdapterPosition - 1
        val nianIndex = arrayOf(
            "一", "二", "三", "四", "五", "六", "七", "八", "九"
        )
        val decode = nianIndex[decodeIndex]
        binding.tvTitle.text = "睡眠计划-第${decode}日"
        binding.tvContent.text = item.content
        // The count takes a different colour from the text around it, and the last part repeats
        // the same day numeral, for example 第三天.
        binding.tvCompleteCount.text = SpanTextBuilder().apply {
            append("当前共有", ForegroundColorSpan(Color.parseColor("#6F594C")))
            append("${item.completeNum}", ForegroundColorSpan(Color.parseColor("#8A92DC")))
            append("名店长完成第${decode}天计划", ForegroundColorSpan(Color.parseColor("#6F594C")))
        }
        // A new adapter is built on each bind, so a recycled row never shows the previous day's
        // rewards; a null rewardData gives an empty list.
        val adapter = MultiTypeAdapter(item.rewardData ?: emptyList())
        adapter.register(ImprovePlanResult.DetailData.RewardData::class.java, RewardAdapter())
        binding.rvReward.adapter = adapter
        // Replaces the listener left from the row's previous item, so a tap reports the item bound
        // now.
        binding.btnGet.setOnClick {
            onItemClick?.invoke(item)
        }
        // A status outside -1, 0, 1 and 2 matches no branch and leaves the button as the recycled
        // row last had it.
        when (item.status) {
            -1 -> {
                // Status -1 clears both the button label and its background and hides the lock
                // view.
                binding.btnGet.text = ""
                binding.btnGet.setBackgroundResource(0)
                binding.viewLocked.hide()
            }

            // Statuses 0, 1 and 2 (进行中, 领取, 已领取) each set their own label, background and text
            // colour, and all three show the lock view.
            0 -> {
                binding.btnGet.text = "进行中"
                binding.btnGet.setTextColor(Color.WHITE)
                binding.btnGet.setBackgroundResource(R.drawable.improve_sleep_plan_in_progress)
                binding.viewLocked.visible()
            }

            1 -> {
                binding.btnGet.text = "领取"
                binding.btnGet.setBackgroundResource(R.drawable.improve_sleep_plan_can_receive)
                binding.btnGet.setTextColor(Color.parseColor("#6F594C"))
                binding.viewLocked.visible()
            }

            2 -> {
                binding.btnGet.text = "已领取"
                binding.btnGet.setBackgroundResource(R.drawable.improve_sleep_plan_already_get)
                binding.btnGet.setTextColor(Color.parseColor("#C1C8F4"))
                binding.viewLocked.visible()
            }
        }
    }
}
