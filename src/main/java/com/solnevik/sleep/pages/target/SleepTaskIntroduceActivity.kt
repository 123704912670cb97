/*
 * Shows an introduction to a sleep plan: three fixed tip cards built in initView, plus labels, day
 * and user counts, highlighted text, a stage table and a swipeable feedback carousel, all filled
 * from one network call. Three activity-owned lists each back a MultiTypeAdapter. initView
 * registers the item binders and layout managers, and getData later replaces the list contents and
 * notifies each adapter. createBinding inflates the layout and checks the required child views by
 * hand. The feedback RecyclerView and its dots indicator share one lazily created PagerSnapHelper,
 * and the bottom button opens the plan customization screen.
 */
package com.solnevik.sleep.pages.target

import app.adapter.ViewTypeAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sleep.task.FeedbackItemBinder
import app.sleep.task.GridItemBinder
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.SleepTaskGridItem
import com.solnevik.sleep.beans.resp.SleepTaskCustomResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.recyclerview.WeightGridLayoutManager
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.SleepTaskIntroduceBinding
import density.dp2px
import dots.DotsIndicatorAttachHelper
import extensions.onClick
import extensions.onClickDebounce
import extensions.showToast
import com.drakeet.multitype.MultiTypeAdapter
import insets.WindowInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import app.touch.StatusBarUtils

/**
 * Covers the notifyDataSetChanged calls in getData, which replace each list wholesale and so send
 * no per-item change events.
 */
@SuppressLint("NotifyDataSetChanged")
class SleepTaskIntroduceActivity : ViewBindingActivity<SleepTaskIntroduceBinding>() {

    companion object {

    }

    /**
     * Must hold only Strings, the one type registered on mainLabelAdapter; the adapter keeps this
     * same list instance, so getData edits it in place rather than assigning a new list.
     */
    private val mainLabels = arrayListOf<Any>()
    private val mainLabelAdapter = MultiTypeAdapter(mainLabels)

    /**
     * Filled as three header cells followed by three cells per plan stage, matching the three
     * weights given to rvPlan's layout manager.
     */
    private val gridItems = arrayListOf<Any>()
    private val gridAdapter = MultiTypeAdapter(gridItems)

    /**
     * Holds only Feedback objects, the type registered on feedbackAdapter.
     */
    private val feedbackItems = arrayListOf<Any>()
    private val feedbackAdapter = MultiTypeAdapter(feedbackItems)

    /**
     * One shared instance: initView attaches it to feedbackVp and getData passes the same object
     * to DotsIndicatorAttachHelper, so the carousel and the indicator work from one snap helper.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }

    override fun initView() {
        // Logged every time initView runs, before any data is loaded.
        TrackHelper.onEvent("SP.IntroduceSleepPlan.Show")

        StatusBarUtils.setTransparent(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar, WindowInsetsListener(this, 5))
        binding.ivBack.onClick {
            finish()
        }

        // Types must be registered before getData adds items, since a MultiTypeAdapter cannot bind
        // an item whose class has no registered binder.
        mainLabelAdapter.register(String::class.java, ViewTypeAdapter(20))
        binding.rvTopLabel.layoutManager = LinearLayoutManager(mContext)
        binding.rvTopLabel.adapter = mainLabelAdapter
        LayoutHelpers.addDivider(binding.rvTopLabel, 0, dp2px(8.0f).toInt(), false, 12)

        gridAdapter.register(SleepTaskGridItem::class.java, GridItemBinder(dp2px(12.0f)))
        // Three weights, one per cell of a table row, with the middle "stage goal" column widest.
        binding.rvPlan.layoutManager =
            WeightGridLayoutManager(listOf(0.85f, 1.30f, 0.85f))
        binding.rvPlan.adapter = gridAdapter

        feedbackAdapter.register(SleepTaskCustomResult.Feedback::class.java, FeedbackItemBinder())
        binding.feedbackVp.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.feedbackVp.adapter = feedbackAdapter
        // Makes a fling stop on one whole feedback card at a time instead of scrolling freely.
        pagerSnapHelper.attachToRecyclerView(binding.feedbackVp)

        // Builds three cards from the same item layout, differing only in icon, title and
        // description text; this content is static and needs no server data.
        binding.rvIntroduce.apply {
            val firstCard = k(R.layout.item_sleep_recyclerview_task_introduce)
            firstCard.b { h ->
                InlineHelpers.fillRow(
                    h, "h", 2131296922,
                    R.drawable.ic_sleep_target_introduce_icon,
                    2131297813, "充足午休"
                )
                h.c(
                    R.id.dv_task_introduce_sleep_time_desc,
                    "确保每日20分钟以上的午睡,有效缓解下午的疲劳."
                )
            }
            // The same a(0, 15dp) call is made for the second card as well, but not for the third.
            firstCard.a(0, dp2px(15.0f).toInt())
            val secondCard = k(R.layout.item_sleep_recyclerview_task_introduce)
            secondCard.b { h ->
                InlineHelpers.fillRow(
                    h, "h", 2131296922,
                    R.drawable.ic_sleep_target_introduce_icon2,
                    2131297813, "适当早睡"
                )
                h.c(
                    R.id.dv_task_introduce_sleep_time_desc,
                    "保持22点之前睡觉能有效促进身体代谢."
                )
            }
            secondCard.a(0, dp2px(15.0f).toInt())
            k(R.layout.item_sleep_recyclerview_task_introduce).b { h ->
                InlineHelpers.fillRow(
                    h, "h", 2131296922,
                    R.drawable.ic_sleep_target_introduce_icon3,
                    2131297813, "睡前解压"
                )
                h.c(
                    R.id.dv_task_introduce_sleep_time_desc,
                    "睡前适当收听白噪音能有效缓解压力,更快入睡."
                )
            }
            // Called only after all three cards have been set up.
            g()
        }
    }

    /**
     * Inflates with a null parent, so the root view is not attached here, then looks up every
     * required child and fails fast if any is absent.
     */
    override fun createBinding(): SleepTaskIntroduceBinding {
        val view = layoutInflater.inflate(2131492984, null, false)

        // 依次查找布局中必需的子 View, 缺少时抛出带资源名的异常
        fun missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // Lookups whose result is discarded only check that the view exists; just the views
        // assigned to vals are passed to the binding.
        ViewBindings.findChildViewById<Barrier>(view, 2131296392) ?: missing(2131296392)
        val rvIntroduce = ViewBindings.findChildViewById<BuildingRecyclerView>(view, 2131296431)
            ?: missing(2131296431)
        ViewBindings.findChildViewById<XLTextView>(view, 2131296519) ?: missing(2131296519)
        val btnUse = ViewBindings.findChildViewById<XLTextView>(view, 2131296569)
            ?: missing(2131296569)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296598) ?: missing(2131296598)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296599) ?: missing(2131296599)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296713) ?: missing(2131296713)
        val feedbackVp = ViewBindings.findChildViewById<RecyclerView>(view, 2131296743)
            ?: missing(2131296743)
        val rvPlan = ViewBindings.findChildViewById<RecyclerView>(view, 2131296787)
            ?: missing(2131296787)
        val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, 2131296838)
            ?: missing(2131296838)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
            ?: missing(2131296879)
        ViewBindings.findChildViewById<Guideline>(view, 2131297160) ?: missing(2131297160)
        ViewBindings.findChildViewById<Guideline>(view, 2131297161) ?: missing(2131297161)
        ViewBindings.findChildViewById<Guideline>(view, 2131297162) ?: missing(2131297162)
        ViewBindings.findChildViewById<Guideline>(view, 2131297348) ?: missing(2131297348)
        ViewBindings.findChildViewById<Guideline>(view, 2131297349) ?: missing(2131297349)
        ViewBindings.findChildViewById<Guideline>(view, 2131297350) ?: missing(2131297350)
        val rvTopLabel = ViewBindings.findChildViewById<RecyclerView>(view, 2131297398)
            ?: missing(2131297398)
        ViewBindings.findChildViewById<RecyclerView>(view, 2131297457) ?: missing(2131297457)
        val topBar = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297678)
            ?: missing(2131297678)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131297692) ?: missing(2131297692)
        ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297731) ?: missing(2131297731)
        ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297732) ?: missing(2131297732)
        ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297733) ?: missing(2131297733)
        ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297734) ?: missing(2131297734)
        ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297735) ?: missing(2131297735)
        val tvContent = ViewBindings.findChildViewById<XLTextView>(view, 2131297751)
            ?: missing(2131297751)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297924) ?: missing(2131297924)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297925) ?: missing(2131297925)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297933) ?: missing(2131297933)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297934) ?: missing(2131297934)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297935) ?: missing(2131297935)
        ViewBindings.findChildViewById<XLTextView>(view, 2131297936) ?: missing(2131297936)
        val tvUserNum = ViewBindings.findChildViewById<XLTextView>(view, 2131297954)
            ?: missing(2131297954)
        val tvTopDesc = ViewBindings.findChildViewById<XLTextView>(view, 2131297973)
            ?: missing(2131297973)
        val tvTotalDays = ViewBindings.findChildViewById<XLTextView>(view, 2131297976)
            ?: missing(2131297976)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131298184) ?: missing(2131298184)

        // The root must be a ConstraintLayout or this cast throws, and the arguments must follow
        // the binding constructor's parameter order.
        return SleepTaskIntroduceBinding(
            view as ConstraintLayout, rvIntroduce, btnUse, feedbackVp, rvPlan, indicator, ivBack,
            rvTopLabel, topBar, tvContent, tvUserNum, tvTopDesc, tvTotalDays
        )
    }

    /**
     * Data loading starts here; getData is public so it can be called again to reload.
     */
    override fun initData() {
        getData()
    }

    fun getData() {
        launchWithLoadingActivity {
            // The request runs on the IO dispatcher; the code after withContext runs back in the
            // launching coroutine's context, where the views are updated.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getCustomizedPlanIndex()
            }
            // On failure only the message is shown and no view or list is touched, so any earlier
            // content stays on screen.
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }

            // The code relies on a successful result always carrying data.
            val data = result.data!!

            // 更新标签, 更新天数, 更新参与人数, 更新文字描述, 更新表格
            mainLabels.clear()
            mainLabels.addAll(data.mainLabel)
            mainLabelAdapter.notifyDataSetChanged()

            // For example, totalDays 21 gives "21天养成良好睡眠习惯"; %s accepts the value whatever its
            // type.
            binding.tvTotalDays.text = String.format("%s天养成良好睡眠习惯", data.totalDays)
            binding.tvUserNum.text = String.format("已有%s名店长参与计划.并成功改善睡眠!", data.userNum)

            binding.tvContent.text = data.content
            // Each highlight colors the range [startIndex, startIndex + length), for example start
            // 3 and length 4 color characters 3 to 6. Ranges must lie inside mainContent and
            // colors must be strings that Color.parseColor accepts, or setSpan or parseColor
            // throws.
            binding.tvTopDesc.text = SpannableString(data.mainContent ?: "").apply {
                data.mainContentHighlight.forEach {
                    this.setSpan(
                        ForegroundColorSpan(Color.parseColor(it.color)),
                        it.startIndex,
                        it.startIndex + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // With two stages in data.planning, the list ends with 3 header cells plus 6 stage
            // cells, 9 items in all; header cells pass -1 where stage cells pass a parsed color.
            gridItems.clear()
            gridItems.add(SleepTaskGridItem("阶段", -1))
            gridItems.add(SleepTaskGridItem("阶段目标", -1))
            gridItems.add(SleepTaskGridItem("计划时间", -1))
            data.planning.forEach {
                gridItems.add(SleepTaskGridItem(it.stageStr, Color.parseColor("#664F44")))
                gridItems.add(SleepTaskGridItem(it.target, Color.parseColor("#664F44")))
                gridItems.add(SleepTaskGridItem(it.daysStr, Color.parseColor("#664F44")))
            }
            gridAdapter.notifyDataSetChanged()

            // Replaced only after the table is filled, and before the indicator helper is created
            // below, so the helper sees the new item count.
            feedbackItems.clear()
            feedbackItems.addAll(data.feedback)
            feedbackAdapter.notifyDataSetChanged()

            // Gets the same snap helper that initView attached, along with the indicator and the
            // carousel; a new helper is created on every successful load.
            DotsIndicatorAttachHelper(pagerSnapHelper).d(
                binding.indicator,
                binding.feedbackVp
            )
        }
    }

    override fun initListener() {
        // Debounced, so rapid repeated taps do not each start the customization screen.
        binding.btnUse.onClickDebounce {
            SleepTaskCustomActivity.start(mContext)
        }
    }
}
