/*
 * Shows a preview of a custom sleep plan built from two Parcelable extras: the request body, which
 * supplies the start and end times and is later sent to the server, and the server result, which
 * fills the labels, description, stage table and per-stage details. Four stage tabs drive
 * selectStage, which restyles the tabs and fills a three-column task grid from the chosen planning
 * entry. Stages after the first are gated on VIP, and a DonateEvent re-runs the current selection
 * so the gate is checked again. The use button checks VIP, then the body, then starts the plan on
 * the IO dispatcher and broadcasts UpdateTargetEvent on success.
 */
package com.solnevik.sleep.pages.target

import app.sleep.adapters.MultiItemBinder
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sleep.task.GridItemBinder
import events.registerIfNeeded
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.SleepTaskGridItem
import com.solnevik.sleep.beans.req.SleepTaskCustomBody
import com.solnevik.sleep.beans.resp.SleepTaskCustomResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.recyclerview.WeightGridLayoutManager
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ActivitySleepTaskCustomPreviewBinding
import density.dp2px
import insets.WindowInsetsListener
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.UserSession
import app.touch.StatusBarUtils
import extensions.hide
import views.setClick
import views.setThrottleClick
import extensions.show
import extensions.showToast
/**
 * Every list refresh here replaces the whole backing list, so each adapter is rebuilt with
 * notifyDataSetChanged rather than with ranged notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class SleepTaskCustomPreviewActivity : ViewBindingActivity<ActivitySleepTaskCustomPreviewBinding>() {

    /**
     * The safe cast turns both a missing extra and an extra of another Parcelable type into null;
     * the use button checks for that null before sending the body.
     */
    private val body: SleepTaskCustomBody? by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_BODY) as? SleepTaskCustomBody
    }

    /**
     * Read lazily from the intent, so selectStage can use it even when it runs before initData.
     */
    private val data: SleepTaskCustomResult? by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_DATA) as? SleepTaskCustomResult
    }

    /**
     * The adapter holds this same list instance, so the list is changed in place and never
     * reassigned.
     */
    private val topLabels = arrayListOf<String>()
    private val topTagAdapter = MultiTypeAdapter(topLabels)

    private val gridItems = ArrayList<SleepTaskGridItem>()
    private val gridAdapter = MultiTypeAdapter(gridItems)

    private val taskGridItems = ArrayList<SleepTaskGridItem>()
    private val taskGridAdapter = MultiTypeAdapter(taskGridItems)

    /**
     * Remembers the last tab so onDonateEvent can redraw that stage once VIP status may have
     * changed.
     */
    private var selectedStage = 0

    override fun initView() {
        // Registration lets onDonateEvent receive DonateEvent on the main thread.
        EventBus.getDefault().registerIfNeeded(this)

        StatusBarUtils.setStatusBarTransparent(this)

        TrackHelper.track("SP.PreviewSleepPlan.Show")

        binding.apply {
            ViewCompat.setOnApplyWindowInsetsListener(clRoot, WindowInsetsListener(this@SleepTaskCustomPreviewActivity, 2))

            topTagAdapter.register(Any::class.java, MultiItemBinder(11))
            rvTopTag.layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
            rvTopTag.adapter = topTagAdapter
            LayoutHelpers.setMargins(rvTopTag, dp2px(11f).toInt(), 0, 0, 14)

            gridAdapter.register(SleepTaskGridItem::class.java, GridItemBinder(dp2px(12f)))
            // Three weights give three columns, one per cell of each row that initData builds.
            rvStage.layoutManager = WeightGridLayoutManager(listOf(0.85f, 1.3f, 0.85f))
            rvStage.adapter = gridAdapter

            taskGridAdapter.register(SleepTaskGridItem::class.java, GridItemBinder(dp2px(12f)))
            rvTaskGrid.layoutManager = WeightGridLayoutManager(listOf(0.95f, 0.95f, 1.1f))
            rvTaskGrid.adapter = taskGridAdapter

            tvStage1.setClick {
                selectStage(0)
            }
            tvStage2.setClick {
                selectStage(1)
            }
            tvStage3.setClick {
                selectStage(2)
            }
            tvStage4.setClick {
                selectStage(3)
            }
            // Draws the first stage at startup; stage 0 is the only stage shown without VIP.
            selectStage(0)

            // Three fixed cards are added in order; only the first two get the extra vertical
            // padding.
            rvCard3.apply {
                val card1 = k(R.layout.item_sleep_custom_bottom_card)
                card1.onBind { holder ->
                    InlineHelpers.fillRow(holder, "h", R.id.iv_image, R.drawable.img_sleep_custom_bottom_img1, R.id.tv_title, "充足午休")
                    holder.setText(R.id.tv_desc, "确保每日20分钟以上的午睡,有效缓解下午的疲劳.")
                }
                card1.setPadding(0, dp2px(15f).toInt())

                val card2 = k(R.layout.item_sleep_custom_bottom_card)
                card2.onBind { holder ->
                    InlineHelpers.fillRow(holder, "h", R.id.iv_image, R.drawable.img_sleep_custom_bottom_img2, R.id.tv_title, "适当早睡")
                    holder.setText(R.id.tv_desc, "保持22点之前睡觉能有效促进身体代谢.")
                }
                card2.setPadding(0, dp2px(15f).toInt())

                k(R.layout.item_sleep_custom_bottom_card).onBind { holder ->
                    InlineHelpers.fillRow(holder, "h", R.id.iv_image, R.drawable.img_sleep_custom_bottom_img3, R.id.tv_title, "睡前解压")
                    holder.setText(R.id.tv_desc, "睡前适当收听白噪音能有效缓解压力,更快入睡.")
                }

                g()
            }
        }
    }

    override fun initData() {
        binding.apply {
            body?.apply {
                tvStartTime.text = startTime
                tvEndTime.text = endTime
            }

            // A null result leaves the labels, description and stage table empty.
            data?.apply {
                topLabels.clear()
                topLabels.addAll(topLabel)
                topTagAdapter.notifyDataSetChanged()

                setHighlightText(tvTopDesc, mainContent ?: "", mainContentHighlight)
                tvTotalDays.text = "%s天养成良好睡眠习惯".format(totalDays)
                tvUserNum.text = "已有%s名店长参与计划.并成功改善睡眠!".format(userNum)
                tvContent.text = content

                // The table is a header row of three cells with colour -1, then one row of three
                // cells per planning entry; with two entries the list holds 3 + 6 = 9 items.
                gridItems.clear()
                gridItems.add(SleepTaskGridItem("阶段", -1))
                gridItems.add(SleepTaskGridItem("阶段目标", -1))
                gridItems.add(SleepTaskGridItem("计划时间", -1))
                planning.forEach {
                    gridItems.add(SleepTaskGridItem(it.stageStr, Color.parseColor("#664F44")))
                    gridItems.add(SleepTaskGridItem(it.target, Color.parseColor("#664F44")))
                    gridItems.add(SleepTaskGridItem(it.daysStr, Color.parseColor("#664F44")))
                }
                gridAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            ivBack.setClick {
                finish()
            }

            // The checks run in order: VIP first, then the presence of the body, and only then the
            // network call.
            btnUse.setThrottleClick {
                // A user without VIP is sent to DonateActivity with the tracking extra, and no
                // request is made.
                if (!UserSession.requireVip()) {
                    val context = activityContext
                    val donateIntent = Intent(context, DonateActivity::class.java)
                    TrackHelper.trackWithValue("RewardEntry", "SleepPlan")
                    donateIntent.putExtra("extra_track_event", "SleepPlan")
                    context.startActivity(donateIntent)
                    return@setThrottleClick
                }
                if (body == null) {
                    showToast("body不存在")
                    return@setThrottleClick
                }
                launchWithLoadingActivity {
                    val res = withContext(Dispatchers.IO) {
                        // The non-null assertion holds because body was checked just above and a
                        // lazy val cannot change afterwards.
                        ApiHelper.getSleepApi().startCustomizedPlan(body!!)
                    }
                    // Loading is dismissed before the result is checked, so it closes on both the
                    // failure path and the success path.
                    dismissLoading()
                    if (res.respIsFail()) {
                        showToast(res.msg)
                        return@launchWithLoadingActivity
                    }

                    // Other subscribers are told about the new plan before the plan screen opens.
                    EventBus.getDefault().post(UpdateTargetEvent())
                    ExclusiveSleepTaskActivity.start(activityContext)
                    TrackHelper.track("SP.UseSleepPlan.Click")
                }
            }

            btnOpenVip.setThrottleClick {
                DonateActivity.start(activityContext, "SleepPlan")
            }
        }
    }

    /**
     * Builds the binding by hand from the inflated layout, which is not attached to a parent.
     */
    override fun createBinding(): ActivitySleepTaskCustomPreviewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sleep_task_custom_preview, null, false)

        // Looks up a required child view; the first missing one aborts inflation with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not stored are still looked up, so a layout without them fails at once
        // with that view's resource name.
        findRequired<Barrier>(R.id.barrier)
        val rvCard3 = findRequired<BuildingRecyclerView>(R.id.rvCard3)
        val btnOpenVip = findRequired<XLTextView>(R.id.btnOpenVip)
        val btnUse = findRequired<XLTextView>(R.id.btnUse)
        findRequired<ConstraintLayout>(R.id.clCard1)
        findRequired<ConstraintLayout>(R.id.clCard2)
        val emptyView = findRequired<LinearLayoutCompat>(R.id.emptyView)
        val rvStage = findRequired<RecyclerView>(R.id.rvStage)
        val ivBack = findRequired<ImageView>(R.id.ivBack)
        findRequired<Guideline>(R.id.guideline1)
        findRequired<Guideline>(R.id.guideline2)
        findRequired<Guideline>(R.id.guideline3)
        findRequired<Guideline>(R.id.guideline4)
        findRequired<Guideline>(R.id.guideline5)
        findRequired<Guideline>(R.id.guideline6)
        val rvTopTag = findRequired<RecyclerView>(R.id.rvTopTag)
        val rvTaskGrid = findRequired<RecyclerView>(R.id.rvTaskGrid)
        findRequired<XLTextView>(R.id.tvCardTitle1)
        findRequired<XLTextView>(R.id.tvCardTitle2)
        val clRoot = findRequired<ConstraintLayout>(R.id.clRoot)
        findRequired<LinearLayoutCompat>(R.id.llStages)
        findRequired<XLBottomLineTextView>(R.id.tvBottomLine1)
        findRequired<XLBottomLineTextView>(R.id.tvBottomLine2)
        findRequired<XLBottomLineTextView>(R.id.tvBottomLine3)
        findRequired<XLBottomLineTextView>(R.id.tvBottomLine4)
        val tvContent = findRequired<XLTextView>(R.id.tvContent)
        findRequired<XLTextView>(R.id.tvSleepTaskTitle)
        val tvSleepTaskDesc = findRequired<XLTextView>(R.id.tvSleepTaskDesc)
        val tvSleepTaskTarget = findRequired<XLTextView>(R.id.tvSleepTaskTarget)
        val tvStartTime = findRequired<XLTextView>(R.id.tvStartTime)
        val tvStage1 = findRequired<XLTextView>(R.id.tvStage1)
        val tvStage2 = findRequired<XLTextView>(R.id.tvStage2)
        val tvStage3 = findRequired<XLTextView>(R.id.tvStage3)
        val tvStage4 = findRequired<XLTextView>(R.id.tvStage4)
        val tvUserNum = findRequired<XLTextView>(R.id.tvUserNum)
        val tvTopDesc = findRequired<XLTextView>(R.id.tvTopDesc)
        val tvTotalDays = findRequired<XLTextView>(R.id.tvTotalDays)
        val tvEndTime = findRequired<XLTextView>(R.id.tvEndTime)
        val viewSleepTaskContent = findRequired<ConstraintLayout>(R.id.viewSleepTaskContent)

        // The arguments must follow the binding constructor's parameter order; the root cast
        // assumes the layout's top element is a ConstraintLayout.
        return ActivitySleepTaskCustomPreviewBinding(
            view as ConstraintLayout, rvCard3, btnOpenVip, btnUse, emptyView, rvStage, ivBack,
            rvTopTag, rvTaskGrid, clRoot, tvContent, tvSleepTaskDesc, tvSleepTaskTarget, tvStartTime,
            tvStage1, tvStage2, tvStage3, tvStage4, tvUserNum, tvTopDesc, tvTotalDays, tvEndTime,
            viewSleepTaskContent
        )
    }

    /**
     * Tabs are restyled before any early return, so a tab with no planning entry still appears
     * selected while the content below stays as it was.
     */
    private fun selectStage(position: Int) {
        selectedStage = position
        binding.apply {
            listOf(tvStage1, tvStage2, tvStage3, tvStage4).forEachIndexed { index, textView ->
                if (position == index) {
                    textView.setBackgroundResource(R.drawable.shape_sleep_task_custom_top_0)
                    textView.setTextColor(Color.WHITE)
                } else {
                    textView.setBackgroundResource(R.drawable.shape_sleep_task_custom_top_1)
                    textView.setTextColor(Color.parseColor("#CBA0F3"))
                }
            }

            // An index past the planning list, including any tab when data is null, stops here
            // before indexing and leaves the grid unchanged.
            if (position >= (data?.planning ?: emptyList()).size) {
                return
            }

            // With VIP missing, stages 1 to 3 show the empty view in place of the content;
            // selecting stage 0 again hides that view.
            if (position > 0 && !UserSession.requireVip()) {
                emptyView.show()
                viewSleepTaskContent.hide()
                return
            }
            emptyView.hide()
            viewSleepTaskContent.show()
            // The grid is rebuilt as three header cells followed by three value cells, so it
            // always holds six items after this point.
            taskGridItems.clear()
            taskGridItems.add(SleepTaskGridItem("睡眠时间", -1))
            taskGridItems.add(SleepTaskGridItem("起床时间", -1))
            taskGridItems.add(SleepTaskGridItem("每日小憩", -1))

            val planning = (data?.planning ?: emptyList())[position]

            setHighlightText(tvSleepTaskTarget, planning.mainObjective, planning.mainObjectiveHighlight)
            setHighlightText(tvSleepTaskDesc, planning.content, planning.contentHighlight)

            // Null times and nap values become empty cells, so the row keeps three columns.
            taskGridItems.add(SleepTaskGridItem(planning.startTime ?: "", Color.parseColor("#664F44")))
            taskGridItems.add(SleepTaskGridItem(planning.endTime ?: "", Color.parseColor("#664F44")))
            taskGridItems.add(SleepTaskGridItem(planning.smallSleepSeconds ?: "", Color.parseColor("#664F44")))
            taskGridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each highlight colours the characters from startIndex up to startIndex + length. Every range
     * must lie within content and every colour must be a string that Color.parseColor accepts, or
     * that call throws. For example, startIndex 2 with length 3 colours indices 2, 3 and 4.
     */
    private fun setHighlightText(tv: TextView, content: String, highlights: List<SleepTaskCustomResult.Planning.Highlight>) {
        val span = SpannableString(content)
        highlights.forEach {
            span.setSpan(ForegroundColorSpan(Color.parseColor(it.color)), it.startIndex, it.startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = span
    }

    /**
     * A donation can grant VIP, so the current stage is redrawn and its gate is checked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        selectStage(selectedStage)
    }

    companion object {
        /**
         * Intent keys read by the lazy body and data properties.
         */
        private const val EXTRA_BODY = "extra_body"
        private const val EXTRA_DATA = "extra_data"
    }
}
