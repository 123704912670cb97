/*
 * Shows the result of a finished nap and, for longer naps, collects a sleep-quality rating.
 * `newInstance` stores the `NapResult` in the arguments, and `onViewCreated` reads it to fill in
 * the start and end clock times and the rounded minutes. Naps under 10 minutes skip rating, so
 * posting just closes the dialog. Otherwise the user must tap one of three faces, which sets
 * `sleepQuality`, before posting sends it to the API. Every way of closing ends in `onDismiss`,
 * which runs both callbacks.
 */
package com.solnevik.sleep.pages.nap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.BitmapFrameDrawable
import base.BaseFragmentCompat
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.NapResult
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import databinding.DialogNapEndBinding
import extensions.hide
import extensions.setOnClick
import extensions.show
import extensions.showToast
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.DateUtils

class NapEndDialog : BaseFragmentCompat() {
    lateinit var binding: DialogNapEndBinding
    /**
     * Read under the same key that `newInstance` writes. A null result or a null `startTime` makes
     * the `!!` in `onViewCreated` throw.
     */
    private val napResult by lazy { arguments?.getParcelable<NapResult>("extra_data") }

    /**
     * -111 marks that no face has been tapped yet; `select` replaces it with 1, 0 or -1.
     */
    private var sleepQuality = -111
    private var needRating = false

    /** Run when the dialog closes, by the page that showed it (the running nap's and the old tab's names). */
    var onConfirm: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * Runs on every dismissal, whether from the close icon, a successful post or the system
     * closing the dialog. `onConfirm` is invoked before `onDismiss`.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onConfirm?.invoke()
        onDismiss?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNapEndBinding.inflate(inflater, container, false)
        return binding.root
    }


    companion object {

        /**
         * The result may be null here, but `onViewCreated` needs its start time.
         */
        fun newInstance(napResult: NapResult?) = NapEndDialog().apply {
            arguments = Bundle().apply { putParcelable("extra_data", napResult) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val frameDrawable = BitmapFrameDrawable().apply {
            loadFrames(
                requireContext(),
                R.drawable.hole_continous_bg_animtion,
                R.drawable.rect_bk_ff
            )
        }
        binding.llContent.background = frameDrawable

        val startTime = DateUtils.parseDate(
            napResult?.startTime!!,
            DateUtils.dateTimeFormat
        )
        // 没有结束时间时使用当前时间
        var endTime = Calendar.getInstance()
        // An empty or null end time keeps the current time, so an unfinished nap shows "now" as
        // its end.
        if (!napResult?.endTime.isNullOrEmpty()) {
            endTime = DateUtils.parseDate(
                napResult?.endTime!!,
                DateUtils.dateTimeFormat
            )
        }

        //开始时间
        val startTime2 = DateUtils.toDateFormat(startTime, DateUtils.hourMinuteFormat)
        //结束时间
        val endTime2 = DateUtils.toDateFormat(endTime, DateUtils.hourMinuteFormat)
        //得到分钟
        val sleepMinutes = ((napResult?.sleepSeconds?:0).toFloat()/60f).roundToInt()

        binding.tvStartTime.text = startTime2

        binding.tvEndTime.text = endTime2

        binding.tvDuration.text = "%s分钟".format(sleepMinutes)



        //小于10分钟 不需要评分
        if (10 > sleepMinutes) {
            // The duration comes from `sleepSeconds` rather than from the two times, and a null
            // value counts as 0. For example, 569 seconds is 9.48 minutes, which rounds to 9 and
            // lands here. 570 seconds is 9.5 minutes, which rounds up to 10 and asks for a rating.
            binding.tvTip.text = "小憩时长不足10分钟不会被记录历史睡眠数据哦~"
            binding.viewStatus.hide()
            needRating = false
        } else {
            binding.tvTip.text = "休息得怎么样呢?记录一下吧~"
            binding.viewStatus.show()
            needRating = true
        }
        //提交评分
        binding.btnPost.setOnClick {
            // No request is sent for short naps.
            if (!needRating) {
                dismiss()
            } else {
                //没有评分
                if (sleepQuality == -111 && needRating) {
                    showToast("请先选择睡眠质量哦~")
                } else {
                    // With a null nap id nothing happens and the dialog stays open.
                    napResult?.id?.let { napId ->
                        val data = NapStatusBody(napId, sleepQuality)
                        launchWithLoadingFragment {
                            // The request runs on the IO dispatcher, and the response is checked
                            // back in the launching coroutine's context.
                            val resp = withContext(Dispatchers.IO) {
                                ApiHelper.napApi.setSmallSleepQuality(data)
                            }
                            if (resp.respIsFail()) {
                                // The dialog stays open on failure, so the user can post again.
                                showToast(resp.msg)
                            } else {
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

        binding.ivClose.setOnClick {
            dismiss()
        }
        //选择睡眠质量
        binding.ivSleepGood.setOnClick {
            select(1)
        }
        binding.ivSleepNormal.setOnClick {
            select(0)
        }
        binding.ivSleepBad.setOnClick {
            select(-1)
        }
    }

    /**
     * Resets all three backgrounds and then highlights one. Any value other than 1 or 0 highlights
     * the bad face.
     */
    private fun select(type: Int) {
        sleepQuality = type
        listOf(
            binding.ivSleepGood,
            binding.ivSleepNormal,
            binding.ivSleepBad
        ).forEach {
            it.setBackgroundResource(R.drawable.shape_circle_000_10)
        }

        when (type) {
            1 -> {
                binding.ivSleepGood.setBackgroundResource(R.drawable.shape_stroke_blue_solid_14)
            }
            0 -> {
                binding.ivSleepNormal.setBackgroundResource(R.drawable.shape_stroke_blue_solid_14)
            }
            else -> {
                binding.ivSleepBad.setBackgroundResource(R.drawable.shape_stroke_blue_solid_14)
            }


        }
    }


}
