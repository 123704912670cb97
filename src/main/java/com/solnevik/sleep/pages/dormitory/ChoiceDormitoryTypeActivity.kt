/*
 * Lets the user choose between two dormitory cards, then opens CreateDormitoryActivity with the
 * choice. The card whose type is 情侣寝室 counts as type 1, and the 普通寝室 card as type 2. selectedType
 * is the only state. Each card's lambda assigned to e overwrites it, and each lambda assigned to d
 * reads it to decide whether that card shows the selected background and the bg_confirm layer. The
 * OK button passes selectedType on and records a tracking event only for type 1.
 */
package com.solnevik.sleep.pages.dormitory

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.widgets.TitleBar2
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ChoiceDormitoryTypeBinding
import app.drawable.bitmap.ZigzagPatternDrawable
import extensions.setClickWithCoolDown
import extensions.toGone
import me.simple.building.BuildingRecyclerView
import span.SpanTextBuilder
import app.touch.StatusBarUtils

class ChoiceDormitoryTypeActivity : ViewBindingActivity<ChoiceDormitoryTypeBinding>() {

    /**
     * Inflating with a null parent means layout_ attributes on the root element are not applied.
     * The root is cast to ConstraintLayout.
     */
    override fun createBinding(): ChoiceDormitoryTypeBinding {
        val view = layoutInflater.inflate(R.layout.activity_choice_dormitory_type, null, false)
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        var missingId = R.id.recycler_view
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as BuildingRecyclerView?
        if (recyclerView != null) {
            missingId = R.id.btn_ok
            val btnOk = ViewBindings.findChildViewById(view, R.id.btn_ok) as XLTextView?
            if (btnOk != null) {
                missingId = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById(view, R.id.title_bar) as TitleBar2?
                if (titleBar != null) {
                    return ChoiceDormitoryTypeBinding(view as ConstraintLayout, recyclerView, btnOk, titleBar)
                }
            }
        }
        // missingId is the id of the lookup that returned null. For example, it is R.id.title_bar
        // when the list and button exist but the title bar does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 1 highlights the first card and 2 the second. Because it starts at 2, the second card is
     * shown as selected, and btnOk submits 2 if nothing is tapped.
     */
    private var selectedType = 2

    override fun initView() {
        StatusBarUtils.setup(this)

        binding.root.apply {
            // The pattern drawable replaces the root's background, and the background colour is
            // set on the drawable rather than on the view.
            background = ZigzagPatternDrawable().apply {
                setBackgroundColor(Color.parseColor("#FFC7CCF8"))
            }
        }

        binding.titleBar.setBack(currentActivity())
        binding.titleBar.setBarTitle("选择寝室类型")

        binding.recyclerView.run {
            k(R.layout.item_choice_dominitory_type).apply {
                // The !! lookups throw if item_choice_dominitory_type lacks iv_choiced, tv_desc,
                // recycler_view or bg_confirm. iv_type_notice is optional and is hidden only on
                // this first card. The description is two spans in different colours, and the
                // selected background and bg_confirm visibility both follow selectedType == 1 each
                // time this lambda runs.
                d = { holder ->
                    holder.c(R.id.tv_type, "情侣寝室")
                    holder.b(R.id.iv_icon, R.drawable.img_choice_type2)

                    val selected = holder.a(R.id.iv_choiced)!!
                    val desc = holder.a(R.id.tv_desc)!! as TextView
                    val recyclerView = holder.a(R.id.recycler_view)!! as BuildingRecyclerView
                    holder.a(R.id.iv_type_notice)?.toGone()
                    val confirmBg = holder.a(R.id.bg_confirm)!!

                    val builder = SpanTextBuilder()
                    builder.appendSpan("情侣专属私人寝室,", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    builder.appendSpan("定制场景/独享两人世界。", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    desc.text = builder

                    selected.setBackgroundResource(
                        if (selectedType == 1) R.drawable.bg_choice_bedroom_type_selected else R.drawable.bg_choice_bedroom_type_cancel
                    )
                    confirmBg.visibility = if (selectedType == 1) View.VISIBLE else View.GONE

                    recyclerView.h()
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "私人独寝，专属的寝室场景")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "两人人独享空间，专享双人大床")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "寝室专属装扮奖励更容易解锁")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "睡眠提醒,一键提醒TA睡觉")
                    }

                    recyclerView.g()
                }

                // Sets selectedType to 1 before calling i(). Both cards' d lambdas read this
                // field, so one assignment decides the selected state of both cards.
                e = {
                    selectedType = 1
                    i()
                }
            }

            k(R.layout.item_choice_dominitory_type).apply {
                // Follows the first card's pattern with type 2. The difference is that
                // iv_type_notice is not touched here, and the description uses four spans
                // alternating between the same two colours.
                d = { holder ->
                    holder.c(R.id.tv_type, "普通寝室")
                    holder.b(R.id.iv_icon, R.drawable.img_choice_type1)

                    val selected = holder.a(R.id.iv_choiced)!!
                    val desc = holder.a(R.id.tv_desc)!! as TextView
                    val recyclerView = holder.a(R.id.recycler_view)!! as BuildingRecyclerView
                    val confirmBg = holder.a(R.id.bg_confirm)!!

                    selected.setBackgroundResource(
                        if (selectedType == 2) R.drawable.bg_choice_bedroom_type_selected else R.drawable.bg_choice_bedroom_type_cancel
                    )
                    confirmBg.visibility = if (selectedType == 2) View.VISIBLE else View.GONE


                    val builder = SpanTextBuilder()
                    builder.appendSpan("普通多人寝室,可以", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    builder.appendSpan("邀请其他用户", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    builder.appendSpan("加入", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    builder.appendSpan("一起自律。", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    desc.text = builder

                    recyclerView.h()
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "公开的多人寝室")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "可选择4～64人不同人数")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "与其他室友聊天")
                    }
                    recyclerView.k(R.layout.item_dormitory_type_desc).b { holder ->
                        holder.c(R.id.tv_text, "获得寝室专属的装扮奖励与顾客")
                    }
                    recyclerView.g()
                }

                // Sets selectedType to 2 before calling i(), the counterpart of the first card's
                // handler.
                e = {
                    selectedType = 2
                    i()
                }
            }

            g()
        }
    }

    override fun initListener() {
        // Sends whatever selectedType holds when tapped: the last card chosen, or the default 2.
        // The second argument is always null. The tracking call runs after the start call and only
        // for type 1.
        binding.btnOk.setClickWithCoolDown {
            CreateDormitoryActivity.start(currentActivity(), null, selectedType)
            if (selectedType == 1) {
                TrackHelper.track("LB.LoverBedroom.Choice")
            }
        }

    }

    override fun initData() {

    }

    /**
     * Callers open this screen through start. The Intent carries no extras and selectedType is not
     * restored from any saved state, so each new instance begins at 2.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ChoiceDormitoryTypeActivity::class.java)
            )
        }
    }
}
