/*
 * Shows a dormitory's weekly report for one week. On start it works out the current week, from its
 * first day at 00:00:00 to six days later at 23:59:59, sets the title and loads the report for the
 * dormitory id taken from the launching intent. A successful load rebuilds a summary on
 * buildingView, fills a horizontal week strip and shows the user list of the last week.
 * weekDetails and weekItems hold the same element objects, so a strip position also indexes
 * weekDetails and selection flags set through one list are seen through the other. Tapping a week
 * swaps the user list, and the week-picker dialog reloads for any chosen start date.
 */
package com.solnevik.sleep.pages.dormitory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.alarm.DateUtils
import app.binding.ChoiceWeekDialogBinding
import app.binding.DormitoryWeekPaperBinding
import app.touch.StatusBarUtils
import app.util.onClick
import app.util.showToast
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.ChoiceWeekDialog
import com.solnevik.sleep.widgets.NoTouchBuildingRecyclerView
import com.solnevik.sleep.widgets.calendar.CalendarViewPager
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import dormitory.item.DormitoryRankDelegate
import dormitory.item.WeekPaperDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.nsv.view.NiceStateLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 宿舍周报页
 */
@SuppressLint("NotifyDataSetChanged")
class DormitoryWeekPaperActivity : ViewBindingActivity<DormitoryWeekPaperBinding>() {

    /**
     * Read lazily from the "extra_id" extra that Launcher.start puts; when it is null or empty,
     * loadWeekPaper returns before any request.
     */
    private val dormitoryId by lazy { intent.getStringExtra("extra_id") }

    /**
     * Per-week data from the latest successful response, cleared and refilled on each load, so its
     * indices line up with weekItems.
     */
    private val weekDetails = arrayListOf<DormitoryWeekPaperResult.DetailsData>()

    /**
     * Cleared and refilled before each notify; userAdapter was built over this same list instance,
     * so it is changed in place and never replaced.
     */
    private val userDataList = arrayListOf<DormitoryWeekPaperResult.DetailsData.UserData>()
    private val userAdapter = MultiTypeAdapter(userDataList)

    /**
     * Filled with the same objects as weekDetails; their isSelected flags decide which week the
     * strip highlights.
     */
    private val weekItems = arrayListOf<DormitoryWeekPaperResult.DetailsData>()
    private val weekAdapter = MultiTypeAdapter(weekItems)

    /**
     * Start of the week currently on screen, stored by showWeekTitle and handed to the picker's
     * calendar each time the dialog opens.
     */
    private var selectedCalendar: Calendar? = null

    override fun initView() {
        StatusBarUtils.transparentStatusBar(this)
        viewBinding.ivBack.onClick { finish() }

        userAdapter.register(DormitoryRankDelegate())
        viewBinding.rvUsers.adapter = userAdapter

        // Tapping an already selected week does nothing. Otherwise every flag is cleared, only the
        // tapped position is marked and the strip is redrawn. The user list is then switched to
        // that week's users, with stateLayout.b() when there are none and stateLayout.a() plus a
        // notify when there are some.
        val weekPaperItem = WeekPaperDelegate().apply {
            itemClickListener = { item, position ->
                if (item.isSelected.not()) {
                    weekItems.forEach { it.isSelected = false }
                    weekItems[position].isSelected = true
                    weekAdapter.notifyDataSetChanged()

                    // Both lists are filled together in loadWeekPaper, but this bound check keeps
                    // a stale position from indexing past weekDetails.
                    if (weekDetails.size > position) {
                        val data = weekDetails[position]

                        userDataList.clear()
                        userDataList.addAll(data.userData.orEmpty())
                        if (userDataList.isEmpty()) {
                            viewBinding.stateLayout.b()
                        } else {
                            viewBinding.stateLayout.a()
                            userAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        weekAdapter.register(weekPaperItem)
        viewBinding.rvWeeks.adapter = weekAdapter
    }

    override fun initListeners() {
        viewBinding.ivChoiceWeek.onClick {
            ChoiceWeekDialog(this).apply {
                show()
                // The static selectedCalendar receives the shown week's start, then the pager
                // itself is set to today's calendar.
                CalendarViewPager.selectedCalendar = selectedCalendar
                (binding as ChoiceWeekDialogBinding).calendarPager.setCalendar(Calendar.getInstance())
                // The picked date is taken as the week start, and the end is six days later at
                // 23:59:59, so a start on the 3rd gives an end on the 9th. The title, and with it
                // selectedCalendar, is updated before the request is sent.
                setOnDateSelected { start ->
                    val end = DateUtils.copyCalendar(start).apply {
                        add(Calendar.DAY_OF_YEAR, 6)
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    }
                    val startTime = DateUtils.formatDateTime(start)
                    val endTime = DateUtils.formatDateTime(end)
                    showWeekTitle(start, end)
                    loadWeekPaper(startTime, endTime)
                }
            }
        }
    }

    override fun initData() {
        var calendar = Calendar.getInstance()
        // The start moves back (index - 1) days, so if getWeekdayIndex gives 3 today, the start
        // goes back 2 days to the day with index 1, then its time is set to 00:00:00.
        val index = DateUtils.getWeekdayIndex(calendar)
        var start = DateUtils.copyCalendar(calendar).apply {
            add(Calendar.DAY_OF_YEAR, -(index - 1))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        var end = DateUtils.copyCalendar(start).apply {
            add(Calendar.DAY_OF_YEAR, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        showWeekTitle(start, end)

        val startTime = DateUtils.formatDateTime(start)
        val endTime = DateUtils.formatDateTime(end)
        loadWeekPaper(startTime, endTime)
    }

    /**
     * Inflates the layout and checks each required child in a fixed order. id always holds the id
     * of the view being checked, so a failed lookup falls out of the nesting and the exception
     * names that view. Several views are only checked for presence and are not passed into the
     * binding.
     */
    override fun createBinding(): DormitoryWeekPaperBinding {
        val view = layoutInflater.inflate(2131492926, null, false)
        // id of the view being looked up, reported when it is missing
        var id = 2131296879
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = 2131296908
            val ivChoiceWeek = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivChoiceWeek != null) {
                id = 2131297053
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131297318
                    val buildingView = ViewBindings.findChildViewById<NoTouchBuildingRecyclerView>(view, id)
                    if (buildingView != null) {
                        id = 2131297320
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = 2131297332
                            val rvUsers = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (rvUsers != null) {
                                id = 2131297378
                                val rvWeeks = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (rvWeeks != null) {
                                    id = 2131297494
                                    val stateLayout = ViewBindings.findChildViewById<NiceStateLayout>(view, id)
                                    if (stateLayout != null) {
                                        id = 2131297667
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                            id = 2131297732
                                            if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, id) != null) {
                                                id = 2131297733
                                                if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, id) != null) {
                                                    id = 2131297970
                                                    val tvTitle = ViewBindings.findChildViewById<XLTextView>(view, id)
                                                    if (tvTitle != null) {
                                                        id = 2131298079
                                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                            id = 2131298219
                                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                                                // Reached only when every lookup above found its
                                                                // view; the root is cast to ConstraintLayout.
                                                                return DormitoryWeekPaperBinding(
                                                                    view as ConstraintLayout, ivBack, ivChoiceWeek,
                                                                    buildingView, rvUsers, rvWeeks, stateLayout, tvTitle
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The request runs on Dispatchers.IO, and the code after withContext returns to the launching
     * context, where all view updates happen.
     */
    private fun loadWeekPaper(startTime: String, endTime: String) {
        if (dormitoryId.isNullOrEmpty()) return
        launchWithLoadingActivity {
            val dispatcher = Dispatchers.IO
            val result = withContext(dispatcher) {
                ApiHelper.getDormitoryApi().getDormitoryWeekly(dormitoryId!!, startTime, endTime)
            }
            // On failure only the message is shown; the lists, summary and title keep whatever
            // they showed before.
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data as DormitoryWeekPaperResult

            //分割线1
            val buildingView = viewBinding.buildingView
            // The summary is rebuilt on each successful load: h() first, then four k(...) entries
            // with the same layout argument, each given a d block that sets a label and a value
            // taken from data, then f(2).
            buildingView.h()
            // A null or empty maxProgressUser falls back to the text "无".
            buildingView.k(2131493295).d = { holder ->
                holder.c(2131297813, "累计能量最多室友")
                holder.c(2131297905, data.maxProgressUser.orEmpty().ifEmpty { "无" })
            }
            buildingView.k(2131493295).d = { holder ->
                holder.c(2131297813, "寝室睡眠失败")
                holder.c(2131297905, String.format("%s次", data.sleepFailNum))
            }
            buildingView.k(2131493295).d = { holder ->
                holder.c(2131297813, "寝室睡眠成功")
                holder.c(2131297905, String.format("%s次", data.sleepSuccNum))
            }
            buildingView.k(2131493295).d = { holder ->
                holder.c(2131297813, "本周累计寝室能量")
                holder.c(2131297905, String.format("+%s", data.progress))
            }
            buildingView.f(2)

            //分割线2
            weekDetails.clear()
            // A null detailsData becomes an empty list, which takes the empty branch below.
            weekDetails.addAll(data.detailsData.orEmpty())

            weekItems.clear()
            weekItems.addAll(weekDetails)
            // With no week details, the week strip and user list are emptied.
            if (weekDetails.isEmpty()) {
                weekAdapter.notifyDataSetChanged()
                userDataList.clear()
                userAdapter.notifyDataSetChanged()
                viewBinding.stateLayout.b()
                return@launchWithLoadingActivity
            }
            // The newest week, the last item, is selected by default, matching the user list
            // filled below.
            weekItems.last().isSelected = true
            weekAdapter.notifyDataSetChanged()
            val rvWeeks = viewBinding.rvWeeks
            // The scroll is posted so it runs on a later pass of the main thread, after the notify
            // above.
            rvWeeks.post {
                rvWeeks.scrollToPosition(weekAdapter.itemCount - 1)
            }
            userDataList.clear()
            // Shows the users of the week marked selected above; with none, stateLayout.b() is
            // used instead of a notify.
            userDataList.addAll(weekDetails.last().userData.orEmpty())
            if (userDataList.isEmpty()) {
                viewBinding.stateLayout.b()
            } else {
                viewBinding.stateLayout.a()
                userAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Also records start as selectedCalendar, so every title change updates the week the picker
     * opens on.
     */
    private fun showWeekTitle(start: Calendar, end: Calendar) {
        selectedCalendar = start
        val f = SimpleDateFormat("MM/dd", Locale.CHINA)
        // The year comes from start only, so a week that crosses into January carries the earlier
        // year.
        val year = start.get(Calendar.YEAR)
        val startDate = DateUtils.formatDate(start, f)
        val endDate = DateUtils.formatDate(end, f)
        viewBinding.tvTitle.text =
            String.format("%s年%s-%s的周报", year, startDate, endDate)
    }

    companion object {

        /**
         * One shared Launcher instance; callers start the page through it.
         */
        val launcher = Launcher()

        /**
         * 创建启动者
         */
        class Launcher {
            /**
             * 启动周报
             */
            fun start(context: Context, id: String?) {
                // Without an id, nothing is started and no tracking event is sent.
                if (id.isNullOrEmpty()) return
                val intent = Intent(context, DormitoryWeekPaperActivity::class.java)
                intent.putExtra("extra_id", id)
                context.startActivity(intent)
                // The tracking event is sent only after startActivity has been called.
                ThinkingHelper.trackEvent("寝室周报", null)
            }
        }
    }

}
