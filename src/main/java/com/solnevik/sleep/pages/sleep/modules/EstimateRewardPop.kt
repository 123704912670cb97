/*
 * Bottom-sliding popup that fetches reward data for the current timestamp and renders it in two
 * modes: an asleep mode showing alarm, sleep start, lateness and the get-up window, or a
 * preparing-to-sleep mode with only the target icon. The view binding is created in onViewCreated,
 * so getData must run after the content view exists. The fetched guest, reward and unlockStorage
 * lists are merged into one list backing a MultiTypeAdapter, and the caller's onSuccess runs only
 * after the list has been refreshed.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation

import com.drakeet.multitype.MultiTypeAdapter

import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper

import databinding.EstimateRewardBinding

import app.adapter.RewardWithNameDelegate
import app.adapter.ViewTypeAdapter

import ext.gone
import extensions.invisible
import extensions.onClick
import extensions.showToast
import extensions.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import spans.SpanTextBuilder

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import app.alarm.DateUtils

class EstimateRewardPop(context: Context) :AppBasePopWindow(context) {
    private lateinit var binding:EstimateRewardBinding

    /**
     * Backing list shared with the adapter by reference, so mutating it and then notifying is how
     * the RecyclerView is updated.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    init {
        setContentView(R.layout.estimate_reward)

    }

    /**
     * 显示动画
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * 隐藏动画
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        // The binding is lateinit and assigned only here, so any use before this point throws.
        binding = EstimateRewardBinding.bind(contentView)


        binding.ivRewardRule.onClick {
            TrackHelper.trackEvent("ReardRule_Click")
            RewardRuleDialog(context).show()
        }

        // Guest rows use ViewTypeAdapter(0) and reward rows use RewardWithNameDelegate; an item of
        // any other class in the list has no registered binder.
        adapter.register(GuestResult::class.java, ViewTypeAdapter(0))
        adapter.register(RewardResult.Reward::class.java, RewardWithNameDelegate())
        binding.recyclerView.adapter = this.adapter
    }

    /**
     * 加载数据
     */
    @SuppressLint("SetTextI18n")
    fun getData(activity: BaseActivity, onSuccess: () -> Unit) {
        activity.launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getRewardData(DateUtils.currentTimestamps)
            }
            // On failure the toast is the only effect: the list is left unchanged and onSuccess is
            // not called.
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A successful result with null data throws here.
            val data: EstimateRewardResult = result.data!!
            val sleepData = data.sleepData//当前没有入睡，则sleepData为空
            if (sleepData != null) {
                visible(binding.groupSleeping)
                //初始化数据,显示预计奖励
                visible(binding.ivSleepDay)
                // isTarget is nullable; when it is null neither image is set, so the icon keeps
                // its previous drawable.
                if (data.isTarget == true) {
                    binding.ivSleepDay.setImageResource(R.drawable.day_sleep_on)
                }
                if (data.isTarget == false) {
                    binding.ivSleepDay.setImageResource(R.drawable.day_sleep_default)
                }
                if (data.isOpenClock == true) {
                    visible(binding.textAlarmTime)
                    visible(binding.tvAlarmTime)
                    binding.tvAlarmTime.text = data.clockTime
                } else {
                    // The alarm branch does not change visibility in this path, so the label and
                    // text keep whatever visibility they already had.
                    binding.tvAlarmTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvAlarmTime.text = "未开启闹钟"
                }

                val startHs = sleepData.startTime
                binding.tvStartTime.text =
                    DateUtils.formatDateTimeString(startHs, DateUtils.HOUR_MINUTE_FORMAT)
                val startIntervals = sleepData.startTimeIntervalSeconds
                // Lateness is reported only above 600 seconds; for example 2000 seconds is about
                // 33 minutes, which takes the "30" bucket, while the exact minute count is shown
                // in the tips text.
                if (startIntervals != null && startIntervals > 600) {//超过10min
                    val minutes = startIntervals / 60
                    visible(binding.tvState)
                    var time = ""
                    time = when {
                        minutes >= 60 -> {
                            "60"
                        }
                        minutes >= 30 -> {
                            "30"
                        }
                        minutes >= 10 -> {
                            "10"
                        }
                        else -> {
                            ""
                        }
                    }
                    binding.tvState.text = "晚睡超过${time}分钟"
                    val first = Color.parseColor("#6F594C")
                    val second = Color.parseColor("#8A92DC")
                    // tvTips is always assigned in this if/else before the get-up window text is
                    // appended below, so the append never adds to text left over from an earlier
                    // call.
                    binding.tvTips.text = SpanTextBuilder().apply {
                        append("今晚晚睡了", ForegroundColorSpan(first))
                        append("${minutes}", ForegroundColorSpan(second))
                        append("分钟,部分奖励会存入梦境球。", ForegroundColorSpan(first))
                    }
                } else {
                    invisible(binding.tvState)
                    binding.tvTips.text = ""
                }
                val intervalSeconds = sleepData.canGetUpTime
                val planEndTime = sleepData.planEndTime
                // The get-up window is appended only when both canGetUpTime and planEndTime are
                // present; planEndTime is converted from the full date-time format to hours and
                // minutes.
                if (intervalSeconds != null && planEndTime != null) {
                    val start = DateUtils.formatDateTimeString(
                        intervalSeconds,
                        DateUtils.HOUR_MINUTE_FORMAT
                    )
                    val end = DateUtils.reformatDate(
                        planEndTime,
                        DateUtils.HOUR_MINUTE_FORMAT,
                        DateUtils.DATE_TIME_FORMAT
                    )
                    val s = "%s-%s起床并打卡可获得所有奖励".format(start, end)
                    binding.tvTips.append(s)
                }
            } else {
                //当前还未入睡，为准备入睡状态
                gone(binding.groupSleeping)
                invisible(binding.tvState)
                visible(binding.ivSleepDay2)
                if (data.isTarget == true) {
                    binding.ivSleepDay2.setImageResource(R.drawable.day_sleep_on)
                }
                if (data.isTarget == false) {
                    binding.ivSleepDay2.setImageResource(R.drawable.day_sleep_default)
                }
            }
            // The list is cleared and rebuilt in a fixed order: guests, then rewards, then
            // unlocked storage.
            items.clear()
            val guest = data.guest ?: listOf()
            items.addAll(guest)
            val result0 = data.reward ?: listOf()
            // map mutates each element in place and returns the same objects, so the showType of 1
            // here (and 2 below) is set on the instances taken from the response.
            val guest1 = result0.map {
                it.showType = 1
                it
            }
            items.addAll(guest1)
            val result1 = data.unlockStorage ?: listOf()
            val guid2 = result1.map {
                it.showType = 2
                it
            }
            items.addAll(guid2)
            // A full refresh is used because the whole list is replaced on each load.
            adapter.notifyDataSetChanged()
            onSuccess()
        }
    }
}
