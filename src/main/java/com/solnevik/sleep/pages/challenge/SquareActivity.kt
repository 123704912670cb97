/*
 * Shows a screen that loads challenge square data from the network and lists it in a RecyclerView,
 * grouped into activity, daily and advanced sections, each under a text header. initView registers
 * one binder per item class on a MultiTypeAdapter backed by the shared items list. initData calls
 * getData, which rebuilds that list and refreshes the adapter. Tapping an activity or daily
 * challenge records a tracking event and routes to the item's url. A repeating one-second
 * countdown timer starts only when daily challenges are present, and onDestroy cancels it.
 */
package com.solnevik.sleep.pages.challenge

import app.adapter.ViewTypeAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.ActivityStarter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import challenge.ActivityChallengeBinder
import challenge.DailyChallengeBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.TextItemBean
import com.solnevik.sleep.beans.resp.SquareDataResult
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.TitleBar2
import app.binding.RecyclerTitleBarBinding
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import task.CountdownTask
import app.touch.StatusBarUtils
import app.util.ViewUtils

/**
 * The lint warning is suppressed because getData replaces the whole list and refreshes it with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class SquareActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    /**
     * Backing list shared with the adapter; it mixes TextItemBean headers with challenge objects,
     * and the adapter picks a binder by each element's class.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)
    private var countdownTimer: Timer? = null

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.a_recycler_title_bar, null, false)
        // Id of the view that is reported if it is missing from the layout
        var missingId = R.id.recyclerView
        // missingId is moved ahead before each lookup, so a failed lookup reports the first view
        // the layout lacks.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleBar2>(root, R.id.titleBar)
            if (titleBar != null) {
                return RecyclerTitleBarBinding(root as ConstraintLayout, recyclerView, titleBar)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        TrackHelper.track("ChallengeShow")
        ThinkingHelper.instance.track("挑战广场页", null)
        StatusBarUtils.setup(this)
        adapter.register(TextItemBean::class.java, ViewTypeAdapter(1))
        adapter.register(
            SquareDataResult.ActivitiesChallenge::class.java,
            ActivityChallengeBinder().apply {
                itemClickListener = { it, _ ->
                    InlineHelpers.track("ID", it.id?.toString(), "C.AChallenge")
                    RouterHelper.instance.route(
                        this@SquareActivity, it.url, "挑战广场"
                    )
                }
            })
        adapter.register(SquareDataResult.DailyChallenge::class.java, DailyChallengeBinder().apply {
            // A daily challenge whose type is 1 logs one analytics event name; every other type
            // value logs the other name.
            itemClickListener = { it, _ ->
                InlineHelpers.track("TIP", "${it.type}", "C.DChallenge")
                RouterHelper.instance.route(
                    this@SquareActivity, it.url, "挑战广场"
                )
                // 打点
                ThinkingHelper.instance.track(
                    if (it.type == 1) "每日睡眠挑战猫爪市场页"
                    else "每日睡眠挑战金币市场页", null
                )
            }
        })
        // Binding
        val binding = this.binding as RecyclerTitleBarBinding
        // TitleBar
        binding.titleBar.setBack(this)
        binding.titleBar.setBarTitle("挑战广场")
        // RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further countdown ticks from being scheduled after the
        // activity is destroyed.
        countdownTimer?.cancel()
    }

    override fun initData() {
        getData()
    }

    fun getData() {
        launchWithLoadingActivity {
            // The request runs on the IO dispatcher, and the rest of the block resumes in the
            // coroutine's original context.
            val reqResult = withContext(Dispatchers.IO) {
                ApiHelper.challengeApi.getChallengeSquareData()
            }
            // On failure only a toast is shown, and the list keeps its previous contents.
            if (reqResult.isFailure) {
                ViewUtils.showToast(reqResult.msg)
                return@launchWithLoadingActivity
            }
            val data = reqResult.data!!
            // The list is cleared before refilling so that a reload does not append duplicates. A
            // null or empty section adds neither a header nor items; for example, data with only
            // daily challenges gives one header followed by the daily entries.
            items.clear()
            if (!data.activitiesChallenge.isNullOrEmpty()) {
                items.add(TextItemBean("活动挑战"))
                items.addAll(data.activitiesChallenge)
            }
            if (!data.dailyChallenge.isNullOrEmpty()) {
                items.add(TextItemBean("日常挑战"))
                items.addAll(data.dailyChallenge)
                countdownTimer = Timer().also {
                    // The first tick comes after one second and then every second after that;
                    // CountdownTask receives this activity.
                    it.schedule(CountdownTask(this@SquareActivity), 1000L, 1000L)
                }
            }
            if (!data.advancedChallenge.isNullOrEmpty()) {
                items.add(TextItemBean("进阶挑战"))
                items.addAll(data.advancedChallenge)
            }
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun start(context: Context) {
            ActivityStarter.start(context, "context", context, SquareActivity::class.java)
        }
    }
}
