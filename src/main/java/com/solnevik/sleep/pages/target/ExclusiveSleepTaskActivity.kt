/*
 * Shows the user's customised sleep plan: a row of top labels, a horizontal list of plan days, and
 * details for the chosen day, with buttons to stop the plan, edit it, or restart the main screen.
 * When the screen loads and on every UpdateTargetEvent, getTask fetches the plan off the main
 * thread, refills the two lists the adapters hold and selects the first day. Selecting a day,
 * whether on load or on a tap, moves the checked flag and fills the detail texts with coloured
 * highlights. It then either rebuilds the three-row time list or shows the empty view. Stopping
 * asks for confirmation, sends the end request, then finishes and posts UpdateTargetEvent so
 * subscribers reload.
 */
package com.solnevik.sleep.pages.target

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binders.TopTagItemBinder
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.SleepTaskResult
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchRequest
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.textview.ShapeBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import events.safeRegister
import fragments.showDialog
import databinding.ActivityExclusiveSleepTaskBinding
import density.dp2px
import dimens.xlDp
import extensions.onClick
import extensions.onSingleClick
import extensions.toast
import app.sleep.task.PlanningItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils

/**
 * The lint suppression covers the whole-list notifyDataSetChanged calls used after selection
 * changes and reloads.
 */
@SuppressLint("NotifyDataSetChanged")
class ExclusiveSleepTaskActivity :
    ViewBindingActivity<ActivityExclusiveSleepTaskBinding>() {

    /**
     * Remembers the checked day, so selecting another only has to clear this one's flag instead of
     * scanning the list.
     */
    private var selectedPlanning: SleepTaskResult.Planning? = null
    /**
     * Each adapter holds its list object, so the lists are cleared and refilled in place, never
     * reassigned.
     */
    private val topTags = mutableListOf<String>()
    private val topTagAdapter = MultiTypeAdapter(topTags)
    private val plannings = mutableListOf<SleepTaskResult.Planning>()
    private val planningAdapter = MultiTypeAdapter(plannings)

    override fun initView() {
        // Registration is what lets onUpdateTargetEvent receive reload requests while this screen
        // exists.
        EventBus.getDefault().safeRegister(this)
        StatusBarUtils.removePaddingStatusBar(this)
        TrackHelper.track("SP.SleepPlanDetail.Show")

        // 为状态栏留出空间
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The top padding equals the status-bar height, so content starts just below the bar.
            view.updatePadding(top = statusBars.top)
            // The insets are returned as they are, so child views still receive them.
            insets
        }

        binding.apply {
            //顶部标签
            topTagAdapter.register(String::class.java, TopTagItemBinder())
            rvTopTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvTopTag.adapter = topTagAdapter
            LayoutHelpers.setMargins(rvTopTag, dp2px(11f).toInt(), 0, 0, 14)

            //计划列表
            planningAdapter.register(
                SleepTaskResult.Planning::class.java,
                PlanningItemBinder().apply {
                    // A tap changes two items' checked flags, the old one and the new one, so the
                    // whole list is rebound.
                    itemClickListener = { item, _ ->
                        selectPlanning(item)
                        planningAdapter.notifyDataSetChanged()
                    }
                })
            weekView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            weekView.adapter = planningAdapter
            LayoutHelpers.setMargins(weekView, 0, 0, dp2px(13f).toInt(), 11)
        }

        // The tip rows are fixed text, independent of fetched data, so they are built once here.
        initCard3()
    }

    /**
     * Builds three fixed tip rows: enough midday rest, sleeping earlier, and unwinding before bed.
     * Each row gets a title and body text through its holder.
     */
    private fun initCard3() {
        binding.recyclerTips.apply {
            val nap = k(2131493409)
            nap.b { holder ->
                InlineHelpers.fillRow(holder, "h", 2131296922, 2131232419, R.id.mContentBottomLine, "充足午休")
                holder.c(R.id.mContent, "确保每日20分钟以上的午睡,有效缓解下午的疲劳.")
            }
            nap.a(0, xlDp(15f).toInt())

            val earlySleep = k(2131493409)
            earlySleep.b { holder ->
                InlineHelpers.fillRow(holder, "h", 2131296922, 2131232420, R.id.mContentBottomLine, "适当早睡")
                holder.c(R.id.mContent, "保持22点之前睡觉能有效促进身体代谢.")
            }
            earlySleep.a(0, xlDp(15f).toInt())

            // Unlike the first two rows, this last one gets no a(0, ...) call.
            k(2131493409).b { holder ->
                InlineHelpers.fillRow(holder, "h", 2131296922, 2131232421, R.id.mContentBottomLine, "睡前解压")
                holder.c(R.id.mContent, "睡前适当收听白噪音能有效缓解压力,更快入睡.")
            }
            g()
        }
    }

    override fun initListener() {
        binding.apply {
            ivBack.onClick { finish() }

            //终止计划
            btnStop.onSingleClick { showSureEndTaskDialog() }

            // Starts the main activity from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also removes the existing activities, this one
            // included, and extra_start_type 2 is handed to the new screen.
            btnUse2.onSingleClick {
                val intent = Intent(App.instance, RouterHelper.mainActivityClass())
                intent.putExtra("extra_start_type", 2)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ActivityUtils.startActivity(intent)
            }

            //修改编辑计划
            btnEditSleepTask.onSingleClick {
                // This screen is not finished, so it is still open to reload when an
                // UpdateTargetEvent arrives.
                SetTargetNewActivity.start(context, false)
            }
        }
    }

    /**
     * Shows the confirmation dialog first. Its texts and buttons are set in a runnable posted to
     * the main thread, so they run on a later turn rather than right after showDialog returns.
     */
    private fun showSureEndTaskDialog() {
        val commonAlertDialog = CommonAlertDialog()
        commonAlertDialog.showDialog(supportFragmentManager)

        binding.root.post {
            commonAlertDialog.setTitle("确认需要终止计划吗？")
            commonAlertDialog.setContent("当前计划终止后无法恢复")
            // Cancel only closes the dialog, and the plan stays active.
            commonAlertDialog.setLeftText("取消") {
                commonAlertDialog.dismiss()
            }
            // Confirm records the click, closes the dialog, and only then sends the end request.
            commonAlertDialog.setRightText("确认") {
                TrackHelper.track("SP.StopPlan.C")
                commonAlertDialog.dismiss()
                endSleepTask()
            }
        }
    }

    /**
     * Builds the binding by hand. The layout is inflated without a parent, then each required
     * child is looked up in a fixed order. id is set before every lookup, so a missing view makes
     * return@run leave the block while id still names that view. The error below then reports its
     * resource name. For example, if the third lookup fails, id holds the btnStop id.
     */
    override fun createBinding(): ActivityExclusiveSleepTaskBinding {
        val view = layoutInflater.inflate(2131492933, null, false)
        // 依次查找布局中的控件，缺失时报出对应的 id
        var id = 2131296431
        run {
            val recyclerTips = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id) ?: return@run
            id = 2131296481
            val btnEditSleepTask = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296560
            val btnStop = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131296570
            val btnUse2 = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131296713
            val emptyView = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297161
            // Twenty-four views are looked up, but only sixteen are passed to the binding. Lookups
            // like this one keep no result and only require the view to exist.
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = 2131297349
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = 2131297399
            val rvTopTag = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131297600
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297622
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297656
            val timeBrv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id) ?: return@run
            id = 2131297678
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131297732
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, id) ?: return@run
            id = 2131297734
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, id) ?: return@run
            id = 2131297751
            val tvContent = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297833
            val tvMain = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297920
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297927
            val mContentStartTime = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297937
            val mContentMainStage = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297954
            val tvStageContent = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297998
            val mContentEndTime = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131298121
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131298248
            val weekView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // Reached only when all twenty-four lookups succeed. The root is cast to
            // ConstraintLayout, so the layout's root must be of that type.
            return ActivityExclusiveSleepTaskBinding(
                view as ConstraintLayout, recyclerTips, btnEditSleepTask, btnStop, btnUse2,
                emptyView, ivBack, rvTopTag, timeBrv, container, tvContent, tvMain,
                mContentStartTime, mContentMainStage, tvStageContent, mContentEndTime, weekView
            )
        }
        // Only a failed lookup leads here, with id holding the id of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Moves the checked flag to the given day and fills the detail area. Tapping the same day
     * again clears its flag and sets it back, so it stays checked. The adapter is not notified
     * here; both callers do that afterwards.
     */
    private fun selectPlanning(planning: SleepTaskResult.Planning) {
        binding.apply {
            selectedPlanning?.checked = false
            planning.checked = true
            selectedPlanning = planning

            // Joins stage and target with a colon, so stageStr "A" and target "B" give "A:B".
            mContentMainStage.text = String.format("%s:%s", planning.stageStr, planning.target)

            bindHighlightText(tvMain, planning.mainObjective, planning.mainObjectiveHighlight)
            bindHighlightText(tvContent, planning.content, planning.contentHighlight)
            // Exactly one of the time list and the empty view is visible, decided by isTarget.
            timeBrv.isVisible = planning.isTarget
            emptyView.isVisible = !planning.isTarget
            // Only target days rebuild the time rows. On rest days the old rows stay in the hidden
            // list.
            if (planning.isTarget) {
                tvStageContent.text = "今天是睡眠日哦!需要完成目标睡眠计划哦!"
                buildTimeRv(planning)
            } else {
                tvStageContent.text = "今天是休息日哦!好好休息一下吧~"
            }
        }
    }

    /**
     * Rebuilds the time rows for one target day: target sleep time from startTime, wake time from
     * endTime, and the nap target from smallSleepSeconds. Each row has its own circle and
     * underline colour. Existing item decorations are removed first, so calls on every selection
     * do not stack them.
     */
    private fun buildTimeRv(item: SleepTaskResult.Planning) {
        val r = binding.timeBrv
        r.h()
        // Decorations are always removed at index 0, and the count drops by one each pass, so the
        // loop ends with none left.
        while (r.itemDecorationCount > 0) {
            r.removeItemDecorationAt(0)
        }

        val sleepTime = r.k(2131493305)
        sleepTime.d = { holder ->
            holder.a(R.id.mContentCircleIcon)?.setBackgroundResource(R.drawable.shape_circle_f0e2fe)
            (holder.a(R.id.mContentBottomLine) as ShapeBottomLineTextView?)?.run {
                text = "今日目标睡眠时间"
                shapeColor = Color.parseColor("#F0E2FE")
                // A 1.5dp radius is half the 3dp height, which gives the underline fully rounded
                // ends.
                shapeHeight = r.xlDp(3.0f)
                shapeRadius = r.xlDp(1.5f)
            }
            (holder.a(R.id.mContentAlarmTime) as TextView?)?.setDurationText(item.startTime)
        }
        sleepTime.a(0, r.xlDp(14.0f).toInt())

        val wakeTime = r.k(2131493305)
        wakeTime.d = { holder ->
            holder.a(R.id.mContentCircleIcon)?.setBackgroundResource(R.drawable.shape_circle_ffdadd)
            (holder.a(R.id.mContentBottomLine) as ShapeBottomLineTextView?)?.run {
                text = "今日目标起床时间"
                shapeColor = Color.parseColor("#FFDADD")
                shapeHeight = r.xlDp(3.0f)
                shapeRadius = r.xlDp(1.5f)
            }
            (holder.a(R.id.mContentAlarmTime) as TextView?)?.setDurationText(item.endTime)
        }
        // The first two rows each get a(0, 14dp). The nap row below does not.
        wakeTime.a(0, r.xlDp(14.0f).toInt())

        r.k(2131493305).d = { holder ->
            holder.a(R.id.mContentCircleIcon)?.setBackgroundResource(R.drawable.shape_circle_fff1c2)
            (holder.a(R.id.mContentBottomLine) as ShapeBottomLineTextView?)?.run {
                text = "小憩目标"
                shapeColor = Color.parseColor("#FFEDC2")
                shapeHeight = r.xlDp(3.0f)
                shapeRadius = r.xlDp(1.5f)
            }
            (holder.a(R.id.mContentAlarmTime) as TextView?)?.setDurationText(item.smallSleepSeconds)

            (holder.a(R.id.mContentAlarmOpen) as ImageView?)?.isVisible = item.smallSleepStatus == 2
        }
        r.g()
    }

    /**
     * Only the exact string "不限制" gets the smaller 20dp size; every other value gets 23dp. dp2px
     * already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling twice.
     */
    private fun TextView.setDurationText(text: String) {
        this.text = text
        if (text == "不限制") {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExclusiveSleepTaskActivity.dp2px(20f))
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExclusiveSleepTaskActivity.dp2px(23f))
        }
    }

    /**
     * Colours each highlight over the half-open range [startIndex, startIndex + length). For
     * example, start 2 and length 3 colours characters 2, 3 and 4. Each range must lie inside s,
     * and each colour must be a string Color.parseColor accepts, or the call throws. An empty list
     * leaves the text plain.
     */
    private fun bindHighlightText(view: TextView, s: String, list: List<SleepTaskResult.Planning.Highlight>) {
        val builder = SpannableString(s)
        list.forEach {
            val color = Color.parseColor(it.color)
            val span = ForegroundColorSpan(color)
            builder.setSpan(span, it.startIndex, it.startIndex + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = builder
    }

    override fun initData() {
        // The first load happens here. Later reloads come through onUpdateTargetEvent.
        getTask()
    }

    //更新目标OK
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent) {
        // Reloads on every update event, including the one endSleepTask posts.
        getTask()
    }

    /**
     * Fetches the plan on the IO dispatcher. withContext then returns to the launching coroutine's
     * context before any views are touched.
     */
    private fun getTask() {
        launchRequest {
            val rsp = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getCustomizedPlanData()
            }
            // On failure it returns early and the screen keeps whatever it showed before.
            if (rsp.isFailure()) {
                return@launchRequest
            }
            // After the failure check, data is treated as present; !! throws if it is null.
            val data = rsp.data!!
            binding.mContentStartTime.text = data.startTime
            binding.mContentEndTime.text = data.endTime
            topTags.clear()
            topTags.addAll(data.topLabel)
            topTagAdapter.notifyDataSetChanged()
            plannings.clear()
            plannings.addAll(data.planning)

            // The first day is selected before the list is notified, so its checked flag is
            // already set when items rebind. With no days, nothing is selected and the details
            // keep their previous contents.
            plannings.firstOrNull()?.let {
                selectPlanning(it)
            }
            planningAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the end request off the main thread. On failure the server message is shown and the
     * screen stays open.
     */
    private fun endSleepTask() {
        launchRequest {
            val rsp = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.endCustomizedPlan(NullBody())
            }
            if (rsp.respIsFail()) {
                toast(rsp.msg)
                return@launchRequest
            }
            // On success the screen closes, and UpdateTargetEvent is posted so subscribers reload
            // their plan state.
            finish()
            EventBus.getDefault().post(UpdateTargetEvent())
        }
    }

    companion object {
        fun start(context: Context) {
            // No NEW_TASK flag is added here, unlike the btnUse2 intent, so callers pass an
            // Activity context.
            context.startActivity(Intent(context, ExclusiveSleepTaskActivity::class.java))
        }
    }
}
