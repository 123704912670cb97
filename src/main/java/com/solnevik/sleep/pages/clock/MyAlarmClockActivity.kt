/*
 * Lists the user's alarm clocks from the server and lets them be switched on or off, added, edited
 * and deleted. initData loads the list, fills the adapter and stores the result through
 * SleepHelper, then posts UpdateAlarmEvent. Each change is its own server call run through
 * launchWithLoadingActivity on Dispatchers.IO. Only when that call succeeds is the local list
 * patched or reloaded. Row callbacks pass the adapter position, which indexes straight into the
 * shared items list, so items and the adapter must stay in step.
 */
package com.solnevik.sleep.pages.clock

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.ActivityStarter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.DialogAddAlarmClockBinding
import app.binding.MyAlarmClockBinding
import app.sleep.adapters.MultiItemBinder
import app.touch.StatusBarUtils
import app.util.hide
import app.util.onClick
import app.util.onClickDebounce
import app.util.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateAlarmEvent
import com.solnevik.sleep.beans.req.AlarmClockBody
import com.solnevik.sleep.beans.req.CreateAlarmClockBody
import com.solnevik.sleep.beans.resp.AlarmClockResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.binders.MyAlarmClockItemBinder
import com.solnevik.sleep.pages.clock.dialogs.AddAlarmClockDialog
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
class MyAlarmClockActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    /**
     * Holds the alarm entries followed by one hint String; the adapter wraps this same list, so
     * each change must be followed by a notify call.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ViewBinding {
        return MyAlarmClockBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        val viewBinding = binding as MyAlarmClockBinding
        viewBinding.ivBack.onClick {
            finish()
        }

        val itemBinder = MyAlarmClockItemBinder()
        // The row's isOpenClock and redraw happen only after the server accepts the change; after
        // that Repo.getAlarmClockList is called.
        itemBinder.onCheckedChange = { position, item, isOpen ->
            val b = AlarmClockBody(item.id)
            launchWithLoadingActivity {
                val res = withContext(Dispatchers.IO) {
                    if (isOpen) {
                        ApiHelper.alarmClockApi.openClock(b)
                    } else {
                        ApiHelper.alarmClockApi.closeClock(b)
                    }
                }
                // Called before the result check, so the loading state ends on both success and
                // failure.
                hideLoading()
                if (res.respIsFail()) {
                    toast(res.msg)
                    return@launchWithLoadingActivity
                }
                item.isOpenClock = isOpen
                adapter.notifyItemChanged(position)
                Repo.getAlarmClockList()
            }
        }
        itemBinder.onDeleteClick = { position, item ->
            deleteAlarmClock(this, position, item)
        }
        itemBinder.onItemClick = { position, item ->
            showAlarmClockDialog(item, position)
        }
        // The hint String added in initData has no binder of its own and is drawn by the Any
        // registration below.
        adapter.register(itemBinder)
        //提示语
        adapter.register(Any::class.java, MultiItemBinder(0))

        viewBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }
    }

    override fun initListener() {
        val viewBinding = binding as MyAlarmClockBinding
        viewBinding.ivAdd.onClickDebounce {
            // Non-VIP users are sent to DonateActivity instead of the dialog. Both tracking calls
            // run on either branch. Position 0 passed when adding is unused, since the delete
            // listener acts only on a non-null item.
            if (UserSession.requireVip()) {
                //添加闹钟
                showAlarmClockDialog(null, 0)
            } else {
                DonateActivity.start(activity, "Add clock")
            }
            TrackHelper.track("Clock.AddNewClock.C")
            ThinkingHelper.instance.trackAddAlarm("添加闹钟", null)
        }
        viewBinding.ivSetting.onClickDebounce {
            AlarmClockActivity.start(
                activity,
                SleepHelper.getTarget()
            )
        }
    }

    /**
     * 展示添加闹钟弹窗
     * @param item 选中的闹钟，如果为空则添加闹钟
     */
    private fun showAlarmClockDialog(item: AlarmClockResult.DetailsData?, position: Int) {
        // The dialog is shown first, and its alarmClock and binding are filled in afterwards.
        val alarmClockDialog = AddAlarmClockDialog(activity)
        alarmClockDialog.show()
        alarmClockDialog.alarmClock = item
        val binding = alarmClockDialog.binding as DialogAddAlarmClockBinding

        if (item != null) {
            binding.tvTitle.text = "编辑闹钟"
            // A non-empty custom name wins over the chosen built-in name.
            binding.tvClockName.text =
                if (item.customClockName.isNullOrEmpty()) item.chooseClockName else item.customClockName
            // The delete icon is hidden while editing an existing alarm.
            binding.ivDelAlarmClock.hide()
            //设置对应的闹钟铃声
            alarmClockDialog.previewBean.soundPath = item.ringUrlOrPath
            //设置闹钟时间
            runCatching {
                // clockTime is parsed with hourMinuteFormat; on failure the error is reported and
                // the picker keeps whatever time it already had.
                val calendar =
                    DateUtils.instance.parseDate(item.clockTime, DateUtils.hourMinuteFormat)
                binding.timePicker.setTime(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
            }.onFailure {
                NetHelper.reportError(it)
            }
        } else {
            //添加闹钟
            binding.tvTitle.text = "添加闹钟"
        }

        // When adding, item is null, so this only closes the dialog.
        alarmClockDialog.onDeleteListener = {
            alarmClockDialog.dismiss()
            item?.run {
                deleteAlarmClock(this@MyAlarmClockActivity, position, item)
            }
        }

        // 保存闹钟
        alarmClockDialog.onSaveListener = { chooseClockId, clockTime, customClockName, customClockUrl ->
            val clockId = if (chooseClockId != null
                || customClockUrl?.isNotEmpty() == true
            ) {
                // All three values use the same test: if the dialog returned a chosen clock id or
                // a non-empty custom URL, all three come from the dialog; otherwise the edited
                // item's values are kept. Example: editing with chooseClockId null and
                // customClockUrl "" keeps the item's id, name and URL. When adding with neither,
                // all three are null.
                chooseClockId
            } else {
                item?.chooseClockId
            }

            val clockName = if (chooseClockId != null
                || customClockUrl?.isNotEmpty() == true
            ) {
                customClockName
            } else {
                item?.customClockName
            }

            val clockUrl = if (chooseClockId != null
                || customClockUrl?.isNotEmpty() == true
            ) {
                customClockUrl
            } else {
                item?.customClockUrl
            }

            val body = CreateAlarmClockBody(
                id = item?.id,
                isOpenClock = item?.isOpenClock ?: true,
                clockTime = clockTime,
                chooseClockId = clockId,
                customClockName = clockName,
                customClockUrl = clockUrl
            )
            launchWithLoadingActivity {
                val res = withContext(Dispatchers.IO) {
                    // id is null and isOpenClock defaults to true for a new alarm; an edit keeps
                    // the item's id and current on/off state.
                    ApiHelper.alarmClockApi.createOrUpdateClock(body)
                }
                hideLoading()
                if (res.respIsFail()) {
                    toast(res.msg)
                    return@launchWithLoadingActivity
                }
                // The dialog closes only on success, so a failed save leaves it open for another
                // try; a full reload then replaces the list.
                alarmClockDialog.dismiss()
                //重新刷新数据
                initData()
            }
        }
    }

    override fun initData() {
        launchWithLoadingActivity {
            val alarmClock = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.getClockList()
            }
            hideLoading()
            if (alarmClock.isFailure()) {
                toast(alarmClock.msg)
                return@launchWithLoadingActivity
            }
            // A missing data block gives an empty list, so only the hint row is shown.
            val detailsData = alarmClock.data?.detailsData ?: emptyList()
            items.clear()
            items.addAll(detailsData)
            // The hint is always the last element, so alarm positions run from 0 up to items.size
            // - 2.
            items.add("提示:只有在睡眠过程中,闹钟才会响起哦~")
            adapter.notifyDataSetChanged()
            // The stored result is the raw server data, which may be null, not the filtered items.
            SleepHelper.saveAlarmClocks(alarmClock.data)
            // Posted after each successful load and save, including reloads triggered by saving an
            // alarm.
            EventBus.getDefault().post(UpdateAlarmEvent())
        }
    }

    /**
     * 删除闹钟
     * @param item 选中的闹钟
     * @param position 选中的闹钟的位置
     */
    private fun deleteAlarmClock(
        activity: MyAlarmClockActivity,
        position: Int,
        item: AlarmClockResult.DetailsData
    ) {
        val b = AlarmClockBody(
            item.id,
        )
        activity.launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.deleteClock(b)
            }
            if (res.respIsFail()) {
                toast(res.msg)
                return@launchWithLoadingActivity
            }
            // Removes by the position captured when the row was clicked; the later rows, including
            // the hint, shift up one place.
            activity.items.removeAt(position)
            adapter.notifyItemRemoved(position)
            Repo.getAlarmClockList()
        }
    }

    override fun onDestroy() {
        //记录当前闹钟数量
        val clocks = items.filterIsInstance<AlarmClockResult.DetailsData>()
        // Only DetailsData entries are counted, so the hint row is left out; an empty list reports
        // "0".
        InlineHelpers.track("number", clocks.size.toString(), "Clock.ClockNumber")
        super.onDestroy()
    }

    companion object Launcher {

        /**
         * @param source 打开的方式，不为空时上报
         */
        fun start(context: Context, source: String?) {
            //打开页面
            ActivityStarter.start(context, "context", context, MyAlarmClockActivity::class.java)
            // The open event is tracked only when a source is given.
            source?.run {
                ThinkingHelper.instance.trackEventWithValue("我的闹钟", this)
            }
        }
    }
}
