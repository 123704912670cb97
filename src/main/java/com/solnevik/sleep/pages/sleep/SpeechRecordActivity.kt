/*
 * Shows a week of sleep sound recordings: a strip of seven dates, the chosen day's sleep start,
 * end and length, its stored audio clips grouped by kind, and a noise card. initData builds the
 * dates, loads seven days of sleep data from the server into detailsList, and selects the last
 * date. selectDate then reads that day's clips and noise record from the local database on an IO
 * thread and fills the views. Playback state (player, countDownTimer, playingEntity) is shared by
 * clip taps, the noise card, onResume and onDestroy, and each play path stops the previous player
 * before starting another.
 */
package com.solnevik.sleep.pages.sleep

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.db.SleepAudioEntity
import com.solnevik.sleep.beans.item.SleepAudioRecordDate
import com.solnevik.sleep.beans.resp.SevenDaysSleepData
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.DbHelper
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.sleep.binders.SleepAudioItemBinder
import com.solnevik.sleep.pages.sleep.dialogs.SpeechRecordShareDialog
import com.solnevik.sleep.widgets.RoundProgressBar
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ActivitySpeechRecordBinding
import app.alarm.DateUtils
import dialogext.showAllowingLoss
import itembinder.TypedItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.touch.StatusBarUtils
import app.ui.helpers2.ProgressFillCountdownTimer
import app.ui.helpers2.ProgressFillCountdownTimer2
import titlebinder.TypedTitleBinder
import com.drakeet.multitype.MultiTypeAdapter
import uiext.bindClick
import extensions.hide
import extensions.setOnClick
import extensions.show
import extensions.toast
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * 声音记录
 */
@SuppressLint("NotifyDataSetChanged")
class SpeechRecordActivity : ViewBindingActivity<ActivitySpeechRecordBinding>() {

    /**
     * Player for the clip now playing. Every new play releases the old one first, and onDestroy
     * releases the last one.
     */
    private var player: MediaPlayer? = null
    /**
     * Fills a progress bar while audio plays. Stopping code calls onFinish before cancel, so the
     * timer's finish logic also runs when playback is cut short.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Clip last chosen for playback. It is compared with a tapped clip so that a second tap on a
     * playing clip stops it instead of restarting it.
     */
    private var playingEntity: SleepAudioEntity? = null

    /**
     * Seven SleepAudioRecordDate items, oldest first. A position in this list is also used as the
     * index into detailsList.
     */
    private val dateList = ArrayList<Any>()
    private val dateAdapter = MultiTypeAdapter(dateList)

    /**
     * Per-day sleep records from the server. selectDate reads them by date position, so their
     * order must match dateList.
     */
    private val detailsList = ArrayList<SevenDaysSleepData.DetailsData>()
    /**
     * Mixed list of String section titles and SleepAudioEntity clips. Each type is drawn by its
     * own registered binder.
     */
    private val recordList = ArrayList<Any>()
    private val recordAdapter = MultiTypeAdapter(recordList)

    override fun initView() {
        StatusBarUtils.transparent(this)
        // Pads the root's top by the status-bar height because the bar is made transparent. Other
        // paddings are kept, and the insets are returned unconsumed so children still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutRoot) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        val dateBinder = TypedItemBinder(9)
        // i is the position in the seven-day grid and is tracked 1-based: the oldest day reports
        // "1" and today reports "7".
        dateBinder.onItemClick = { date, i ->
            selectDate(date as SleepAudioRecordDate, i)
            TrackHelper.trackEvent("VoiceRecord.Day.C", (i + 1).toString())
        }
        dateAdapter.register(SleepAudioRecordDate::class.java as Class<Any>, dateBinder)
        recordAdapter.register(String::class.java, TypedTitleBinder<String>(16))
        val audioBinder = SleepAudioItemBinder()
        // Any current playback is torn down first. If the tapped clip was the one playing, that
        // teardown is the whole effect; otherwise the tapped clip becomes playingEntity and is
        // prepared.
        audioBinder.onProgressClick = { entity, progressBar ->
            val wasPlaying = player?.isPlaying == true
            player?.stop()
            player?.release()
            player = null
            countDownTimer?.onFinish()
            countDownTimer?.cancel()
            if (entity == playingEntity && wasPlaying) {
                playingEntity = null
            } else {
                playingEntity = entity
                // If preparePlayer returns null, no player or timer is set, although playingEntity
                // already names the clip.
                MediaHelper.preparePlayer(entity.filePath)?.let {
                    player = it
                    val time = entity.duration * 1000L
                    // duration is in seconds and becomes milliseconds. For a 10 s clip, time is
                    // 10000 and the third argument is 75 * 50 / 10000 = 0.375.
                    countDownTimer = ProgressFillCountdownTimer(time, progressBar, 75f * 50L / time).start()
                    // Only type codes 1 and 2 get their own tracking label; every other code,
                    // including 3, reports "Other".
                    val label = when (entity.type) {
                        1 -> "Snore"
                        2 -> "Dream"
                        else -> "Other"
                    }
                    TrackHelper.trackEvent("VoiceRecord.Voice.C", label)
                }
            }
        }
        // Share opens a chooser dialog. The post screen opens with the clip's file and duration
        // only when the dialog's onSelected fires.
        audioBinder.onShareClick = { entity ->
            val dialog = SpeechRecordShareDialog()
            dialog.showAllowingLoss(supportFragmentManager)
            dialog.onSelected = {
                PublishPostActivity.startAudioPost(getHostContext(), entity.filePath, entity.duration)
            }
            val label = when (entity.type) {
                1 -> "Snore"
                // The duration sent below is bucketed in four-second steps: 7 s gives 2, 16 s
                // gives 4, and 0 s or anything above 16 s gives 5.
                2 -> "Dream"
                else -> "Other"
            }
            val duration = when (entity.duration) {
                in 1..4 -> 1
                in 5..8 -> 2
                in 9..12 -> 3
                in 13..16 -> 4
                else -> 5
            }
            TrackHelper.trackEventWithParams("VoiceRecord.Share.C", mapOf("elabel" to label, "duration" to duration.toString()))
        }
        // Clip rows use this binder, and the String section titles use the TypedTitleBinder
        // registered above.
        recordAdapter.register(SleepAudioEntity::class.java, audioBinder)

        binding.apply {
            ivBack.setOnClick {
                finish()
            }
            // Seven columns, so all seven dates fit in a single row.
            rvDates.layoutManager = GridLayoutManager(getHostContext(), 7)
            rvDates.adapter = dateAdapter
            rvRecords.layoutManager = LinearLayoutManager(getHostContext())
            rvRecords.adapter = recordAdapter
            // Colours for the noise card's progress bar, which the card's play area drives through
            // ProgressFillCountdownTimer2.
            progressBar.progressColor = Color.parseColor("#D5B1F7")
            progressBar.progressValue = 25f
            progressBar.bgColor = Color.parseColor("#FBF8FF")
        }
    }

    override fun initData() {
        dateList.clear()
        // Dates are built backward from today, moving the same Calendar one day at a time.
        val calendar = Calendar.getInstance()
        val format = DateUtils.slashMonthDayFormat
        // The first three entries are labelled today, yesterday and the day before.
        dateList.add(SleepAudioRecordDate("今天", DateUtils.formatDate(calendar, format)))
        calendar.add(Calendar.DATE, -1)
        // Inserting each earlier day at index 0 keeps the list oldest first. After the loop it
        // holds 7 items, with today at index 6.
        dateList.add(0, SleepAudioRecordDate("昨天", DateUtils.formatDate(calendar, format)))
        calendar.add(Calendar.DATE, -1)
        dateList.add(0, SleepAudioRecordDate("前天", DateUtils.formatDate(calendar, format)))
        // The four older days are labelled with weekday names instead of relative words.
        repeat(4) {
            calendar.add(Calendar.DATE, -1)
            val weekday = DateUtils.getWeekdayName(calendar)
            dateList.add(0, SleepAudioRecordDate(weekday, DateUtils.formatDate(calendar, DateUtils.slashMonthDayFormat)))
        }
        dateAdapter.notifyDataSetChanged()

        launchWithLoadingActivity {
            // The server call runs on the IO dispatcher, and the result is handled back in the
            // launching coroutine.
            val result = withContext(Dispatchers.IO) { ApiHelper.sleepApi.getSevenDaysSleepData() }
            // Loading is hidden before the result is checked, so it is also removed on failure.
            hideLoading()
            // On failure the message is shown and no date is selected, so the detail views keep
            // their layout defaults.
            if (result.isFailure()) {
                result.msg.toast()
                return@launchWithLoadingActivity
            }
            // Missing data becomes an empty list. Selecting today (index 6) then shows details
            // only if at least seven entries arrived.
            val items = result.data?.detailsData.orEmpty()
            detailsList.clear()
            detailsList.addAll(items)
            selectDate(dateList.last() as SleepAudioRecordDate, dateList.lastIndex)
        }
    }

    override fun initListener() {
        binding.btnOpen.bindClick {
            // isPermissionAsked is set from the callback passed to requestRecordPermission. The
            // permission prompt's visibility is rechecked in onResume.
            PermissionHelper.requestRecordPermission(this) {
                KVConfig.isPermissionAsked = true
            }
            TrackHelper.trackSingleEvent("VoiceRecord.On.C")
        }
    }

    override fun createBinding(): ActivitySpeechRecordBinding {
        // Inflated without a parent. Its root is cast to ConstraintLayout when the binding is
        // built.
        val view = layoutInflater.inflate(2131492987, null, false)
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view.
        var id = 2131296517
        // Each required child view is looked up in turn; the first missing one is reported below
        run bind@{
            // return@bind leaves the run block at the first missing view and falls through to the
            // throw below.
            val btnOpen = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131296653
            // Some lookups only confirm that a view exists; their results are not passed to the
            // binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131296713
            val emptyView = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131296951
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131297047
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131297317
            val progressBar = ViewBindings.findChildViewById<RoundProgressBar>(view, id) ?: return@bind
            id = 2131297371
            val rvRecords = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = 2131297374
            val rvDates = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = 2131297600
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297622
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297675
            val toOpenRecordView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = 2131297678
            val layoutRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131297719
            val tvMeanDb = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297777
            val tvDuration = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297836
            val tvMaxDb = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297837
            val tvRecordTime = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297861
            val tvNoiseDesc = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297862
            val tvNoiseLevel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297873
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297897
            val tvMaxDbValue = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297898
            val tvMaxDbLabel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297920
            val tvSleepDuration = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297927
            val tvStartTime = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297969
            val tvTips = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131297998
            val tvEndTime = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@bind
            id = 2131298133
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind
            id = 2131298144
            val viewNoise = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = 2131298145
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind
            id = 2131298146
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind
            id = 2131298147
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@bind
            id = 2131298163
            val viewProgressBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            // Because run is inline, this return exits createBinding itself, so the throw is
            // reached only when a view is missing.
            return ActivitySpeechRecordBinding(
                view as ConstraintLayout, btnOpen, emptyView, ivBack, progressBar, rvRecords, rvDates,
                toOpenRecordView, layoutRoot, tvMeanDb, tvDuration, tvMaxDb, tvRecordTime, tvNoiseDesc,
                tvNoiseLevel, tvMaxDbValue, tvMaxDbLabel, tvSleepDuration, tvStartTime, tvTips, tvEndTime,
                viewNoise, viewProgressBar
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The timer is cancelled and the player released, so nothing keeps playing after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
        player = null
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Playback stops each time the screen returns. The player is stopped but kept, and it is
        // released on the next play tap or in onDestroy.
        player?.stop()
        countDownTimer?.onFinish()
        countDownTimer?.cancel()
        // Rechecked on every resume, so the record prompt hides once RECORD_AUDIO has been
        // granted, for example from the system settings.
        binding.toOpenRecordView.visibility =
            if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) View.VISIBLE else View.GONE
    }

    private fun selectDate(date: SleepAudioRecordDate, pos: Int) {
        // Single selection: every date is cleared, then only the chosen one is marked.
        dateList.forEach { (it as SleepAudioRecordDate).isChecked = false }
        date.isChecked = true
        dateAdapter.notifyDataSetChanged()

        // Only positions that have server data refresh the page. Otherwise the times, clip list
        // and noise card keep the previous day's content.
        if (pos < detailsList.size) {
            val dd = detailsList[pos]
            binding.apply {
                // A missing or empty time shows the placeholder "无" instead of being parsed.
                tvStartTime.text = if (dd.startTime.isNullOrEmpty()) "无" else DateUtils.formatDateTimeString(dd.startTime, DateUtils.hourMinuteFormat)
                tvEndTime.text = if (dd.endTime.isNullOrEmpty()) "无" else DateUtils.formatDateTimeString(dd.endTime, DateUtils.hourMinuteFormat)
                // Zero seconds means no sleep that day. For example, 27090 s gives 7 hours, and
                // the remainder of 1890 s is 31.5 minutes, which rounds to 32.
                if (dd.sleepSeconds != 0L) {
                    val hours = dd.sleepSeconds / 60 / 60
                    val minutes = ((dd.sleepSeconds - hours * 60 * 60) / 60f).roundToInt()
                    tvSleepDuration.text = String.format("共睡眠:%s小时%s分", hours, minutes)
                } else {
                    tvSleepDuration.text = "当日未睡眠"
                }
            }

            launchWithLoadingActivity(false) {
                // The three database reads run on IO. Groups are added in this order: type 2, then
                // type 1, then type 3. A title string goes in only when its group is non-empty, so
                // a day with no clips yields an empty list.
                val list = withContext(Dispatchers.IO) {
                    arrayListOf<Any>().apply {
                        val dreams = DbHelper.findAudios(dd.sleepId, 2)
                        if (dreams.isNotEmpty()) {
                            add("梦话呓语")
                            addAll(dreams)
                        }
                        val snores = DbHelper.findAudios(dd.sleepId, 1)
                        if (snores.isNotEmpty()) {
                            add("呼噜声")
                            addAll(snores)
                        }
                        val talks = DbHelper.findAudios(dd.sleepId, 3)
                        if (talks.isNotEmpty()) {
                            add("神秘音")
                            addAll(talks)
                        }
                    }
                }
                recordList.clear()
                recordList.addAll(list)
                recordAdapter.notifyDataSetChanged()
                // The empty view and tvTips are always in opposite states.
                binding.emptyView.visibility = if (recordList.isEmpty()) View.VISIBLE else View.GONE
                binding.tvTips.visibility = if (recordList.isEmpty()) View.GONE else View.VISIBLE
            }

            // The noise card loads in its own coroutine, independent of the clip list.
            launchWithLoadingActivity(false) {
                val entity = withContext(Dispatchers.IO) {
                    DbHelper.findNoiseBySleepId(dd.sleepId)
                }
                // got stays null when there is no noise record, which makes the last line of this
                // block hide the card.
                var got: ActivitySpeechRecordBinding? = null
                entity?.let { noise ->
                    val level = SleepHelper.getNoiseLevel(noise.meanDb.toInt())
                    got = binding.also { noiseBinding ->
                        noiseBinding.viewNoise.show()
                        TrackHelper.trackEventWithParams("Voice.EnvironmentCard.S", mapOf("Page" to "声音检测"))
                        noiseBinding.tvNoiseLevel.text = level.title
                        noiseBinding.tvNoiseLevel.setTextColor(level.color)
                        noiseBinding.tvNoiseDesc.text = level.desc
                        noiseBinding.tvMaxDb.text = noise.maxDb.toString()
                        noiseBinding.tvMaxDb.setTextColor(level.color)
                        noiseBinding.tvMeanDb.text = noise.meanDb.toString()
                        noiseBinding.tvMeanDb.setTextColor(level.color)
                        noiseBinding.tvRecordTime.text = noise.recordTime
                        noiseBinding.tvDuration.text = String.format("%s", noise.duration)
                        noiseBinding.tvMaxDbValue.text = noise.maxDb.toString()
                        noiseBinding.tvMaxDbValue.setTextColor(level.color)
                        noiseBinding.tvMaxDbLabel.setTextColor(level.color)
                        // Tapping the card stops any playing clip and clears playingEntity, so the
                        // next clip tap starts fresh. It then plays the noise recording against
                        // the card's progress bar.
                        noiseBinding.viewProgressBar.setOnClick {
                            val progressBar = noiseBinding.progressBar
                            player?.stop()
                            player?.release()
                            player = null
                            playingEntity = null
                            countDownTimer?.onFinish()
                            countDownTimer?.cancel()
                            MediaHelper.preparePlayer(noise.path)?.let { player ->
                                this@SpeechRecordActivity.player = player
                                val time = noise.duration * 1000L
                                // Same step formula as clip playback: a 30 s recording gives 75 *
                                // 50 / 30000 = 0.125.
                                countDownTimer = ProgressFillCountdownTimer2(time, progressBar, 75f * 50L / time).start()
                            }
                            InlineHelpers.track("Page", "声音检测", "Voice.EnvironmentCard.P")
                        }
                    }
                }
                // Runs only when no noise record was found, so the card from an earlier day does
                // not remain visible.
                got ?: binding.apply { viewNoise.hide() }
            }
        }
    }

    companion object {
        /**
         * @param fromType 打开声音记录页面入口
         */
        fun start2(context: Context, fromType: String) {
            // Opening the screen does not depend on fromType.
            context.startActivity(Intent(context, SpeechRecordActivity::class.java))
            // The entry source is tracked only when it is non-empty, while the page view below is
            // tracked on every call.
            if (fromType.isNotEmpty()) {
                InlineHelpers.track("Enter", fromType, "VoiceRecord.IM")
            }
            ThinkingHelper.trackPage("声音记录页", null)
        }
    }
}
