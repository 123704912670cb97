/*
 * Shows the white-noise screen: three tab pages in a pager that cannot be swiped, a bar with the
 * mixer's playing title, a play/pause button and a sleep timer. It follows MixerAudioPlayer
 * through a callback added in initView and removed in onDestroy. It also follows EventBus events
 * for play state, countdown, timer and audition, all on the main thread. Pausing calls the player
 * directly, but the play branch only posts a PlayRecordEvent. lastPageIndex in the companion
 * carries the chosen page over to later instances.
 */
package com.solnevik.sleep.pages.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import events.EventBusHelper
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.dialogs.ChangeVolumePop
import com.solnevik.sleep.dialogs.TimerDialog
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog
import com.solnevik.sleep.pages.noise.WhiteNoiseNewActivity
import com.solnevik.sleep.services.CloseSoundService
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.WhiteNoiseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import colors.setTextColorHex
import extensions.click
import views.clickDebounced
import extensions.hide
import extensions.show
import extensions.visible
import whitenoise.PlayTimeComparator
import whitenoise.WhiteNoiseDismissListener

class WhiteNoiseActivity : ViewBindingActivity<WhiteNoiseBinding>() {

    /**
     * The order matches pager positions, because onPageSelected and the tab clicks both index this
     * list by page position.
     */
    private val indicatorViews: List<XLTextView> by lazy {
        listOf(
            binding.tabRecommend,
            binding.tabOptional,
            binding.tabLike
        )
    }
    private val vpAdapter by lazy { MusicPagerAdapter(this) }

    companion object {
        /**
         * Lives in the companion so it outlives the activity; onDestroy writes it and initView
         * restores it.
         */
        var lastPageIndex = 0

        fun start(context: Context) {
            // Opens WhiteNoiseNewActivity rather than this class, then records a tracking event.
            context.startActivity(Intent(context, WhiteNoiseNewActivity::class.java))
            ThinkingHelper.track("白噪音助眠", null)
        }

        /** The same launcher under the names other pages call: it opens the current white-noise page. */
        fun launch(context: Context) = start(context)

        /**
         * Returns the companion itself, so calls through launcher reach the same start and launch.
         */
        val launcher get() = this
    }

    fun showTimerDialog() {
        TimerDialog().apply {
            show(supportFragmentManager, "timer_dialog")
            // The total in minutes goes to CloseSoundService; for example, 1 hour 30 minutes gives
            // 90. A disabled timer stops the service instead.
            onConfirm = { hour, min, enable ->
                if (enable) {
                    CloseSoundService.start(this@WhiteNoiseActivity, hour * 60 + min)
                } else {
                    CloseSoundService.stop()
                }
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        // Needed so the @Subscribe methods below receive events.
        EventBusHelper.register(EventBus.getDefault(), this)

        //控件初始化
        binding.titleBar.setBack(this)
        binding.titleBar.setBarTitle("白噪音助眠")

        //ViewPager初始化
        val pager = binding.pager
        pager.adapter = vpAdapter
        // Swiping is off, so pages change only through the tab clicks set in initListener.
        pager.isUserInputEnabled = false
        // With three pages, a limit of 3 keeps every created page alive instead of recreating it
        // on return.
        pager.offscreenPageLimit = 3

        //页面切换监听
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every tab is reset to the unselected style first, so only the selected position
                // ends up highlighted.
                indicatorViews.forEach {
                    it.setBackgroundResource(R.drawable.bg_white_5)
                    it.setTextColorHex("#FFCA9C72")
                }
                indicatorViews[position].run {
                    setBackgroundResource(R.drawable.bg_ccb58c_10)
                    setTextColor(Color.WHITE)
                }
            }
        })
        // Posted to the pager's queue so the saved page is applied after this setup finishes.
        pager.post { pager.currentItem = lastPageIndex }
        refreshPlayingTitle()
        MixerAudioPlayer.addListener(refreshUIListener)
    }

    /**
     * Called by MixerAudioPlayer; it updates the same views that onPlayEvent does.
     */
    private val refreshUIListener: () -> Unit = {
        //更新播放名称以及播放按钮
        refreshPlayingTitle()
        updatePlayButton()
    }

    override fun initListener() {
        //指示器点击的时候 页面切换
        indicatorViews.forEachIndexed { index, view ->
            view.click {
                binding.pager.currentItem = index
            }
        }

        //播放列表
        binding.viewPlaying.click {
            // The playing-list pop opens only while the mixer plays; otherwise the click does
            // nothing.
            if (MixerAudioPlayer.isPlaying()) {
                ChangeVolumePop(this).apply {
                    setOffsetY(48)
                    showPopupWindow(this@WhiteNoiseActivity.binding.ivTiming)
                    // A snapshot of the playing items, ordered by PlayTimeComparator, replaces the
                    // pop's list before its adapter is told to redraw.
                    val list = MixerAudioPlayer.playingItems.sortedWith(PlayTimeComparator<WhiteNoiseResult.DetailsData>())
                    items.clear()
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                    setOnDismissListener(WhiteNoiseDismissListener(this@WhiteNoiseActivity))
                }
                binding.ivVolume.setImageResource(R.drawable.ic_white_noise_playing)
            }
        }

        //播放
        binding.ivPlay.clickDebounced {
            val player = MixerAudioPlayer
            // Pausing acts on the player at once and refreshes the button here; ClickPlayEvent
            // then informs other subscribers.
            if (player.isPlaying()) {
                player.pause()
                updatePlayButton()
                EventBusHelper.post(ClickPlayEvent())
            } else {
                val currentItem = binding.pager.currentItem
                // 第一页为 1，其余页为 2
                val type = if (currentItem == 0) 1 else 2
                // This branch does not start the player itself; it only publishes the page type.
                EventBus.getDefault().post(PlayRecordEvent(type))
            }
        }

        //定时
        binding.ivTiming.clickDebounced {
            showTimerDialog()
        }
        binding.tvTiming.clickDebounced {
            showTimerDialog()
        }
    }

    override fun initData() {

    }

    override fun createBinding(): WhiteNoiseBinding {
        return WhiteNoiseBinding.inflate(layoutInflater)
    }

    //试听音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuditionEvent(event: AuditionEvent) {
        val item = event.item
        // The show event is tracked before the dialog appears with the auditioned item.
        TrackHelper.trackEvent("W.TryVIPNoise.Show")
        AuditionDialog(this).apply {
            show()
            showItem(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownEvent(event: CountDownEvent) {
        // The countdown replaces the timer icon with text; the checks change visibility only when
        // it is not already set.
        if (binding.ivTiming.isVisible) {
            binding.ivTiming.hide()
        }
        if (binding.tvTiming.isGone) {
            binding.tvTiming.show()
        }
        // For example, 125000 ms becomes 125 s and shows as "2:05". Minutes are not capped, so
        // 3700000 ms shows "61:40".
        binding.tvTiming.text =
            "%s:%02d".format(event.millis / 1000 / 60, event.millis / 1000 % 60)
    }

    override fun onDestroy() {
        super.onDestroy()
        MixerAudioPlayer.run {
            removeListener(refreshUIListener)
            // The page is saved only while the mixer is active; otherwise the earlier value is
            // kept for the next instance.
            if (isActive()) {
                val currentItem = binding.pager.currentItem
                lastPageIndex = currentItem
            }
        }
    }

    //播放状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: PlayingEvent) {
        refreshPlayingTitle()
        updatePlayButton()
    }

    override fun onResume() {
        super.onResume()
        //恢复的时候 更新播放或者暂停的状态
        updatePlayButton()
    }

    //收到定时事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        // The timer event refreshes the button and brings both timer views back into view.
        updatePlayButton()
        binding.tvTiming.visible()
        binding.ivTiming.show()

    }

    private fun updatePlayButton() = with(binding) {
        // The icon follows isActive, while the play-button and playing-list clicks branch on
        // isPlaying.
        if (MixerAudioPlayer.isActive()) {
            ivPlay.setImageResource(R.drawable.ic_playing_noise)
        } else {
            ivPlay.setImageResource(R.drawable.ic_pause_noise)
        }
    }

    fun refreshPlayingTitle() {
        // The title is read straight from the mixer on every refresh; it is called from initView,
        // the mixer listener and PlayingEvent.
        this.binding.playingTitle.text = MixerAudioPlayer.playingName()
    }
}
