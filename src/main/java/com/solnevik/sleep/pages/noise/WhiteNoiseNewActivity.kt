/*
 * Runs the white-noise screen: a four-page ViewPager2 under a tab indicator, plus a bottom bar
 * that shows what MixerAudioPlayer is playing. initView sets up the pager, opens the page that
 * matches the player's mode and builds the playing-items list, while initListener binds the
 * buttons. This screen keeps no player state of its own: refreshPlayingView and updatePlayButton
 * re-read MixerAudioPlayer on resume, on each PlayingEvent and after local edits. EventBus events
 * also open an audition dialog and switch to the user-creation page.
 */
package com.solnevik.sleep.pages.noise

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.whitenoise.ImageNoiseAdapter
import coil.load
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.PublishSelfCreateEvent
import com.solnevik.sleep.beans.event.WhiteNoiseRandomEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment
import com.solnevik.sleep.pages.noise.fragments.FreeChoiceFragment
import com.solnevik.sleep.pages.noise.fragments.LikeListFragment
import com.solnevik.sleep.pages.noise.fragments.OfficialRecommendFragment
import databinding.ActivityWhiteNoiseNewBinding
import events.EventBusHelper
import extensions.applySingleClick
import listeners.DebouncedClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils

@SuppressLint("NotifyDataSetChanged")
class WhiteNoiseNewActivity : ViewBindingActivity<ActivityWhiteNoiseNewBinding>() {
    /**
     * Four tab titles, in page order. The order must match NoisePagerAdapter's positions and the
     * mode-to-index mapping in initView.
     */
    val items: List<String> = listOf("自由选择", "官方推荐", "我的喜欢", "用户创作")

    /**
     * Backing list for adapter. The adapter holds this same list, so it is changed in place and
     * then followed by notifyDataSetChanged.
     */
    val playingItems = mutableListOf<WhiteNoiseResult.DetailsData>()
    val adapter: MultiTypeAdapter = MultiTypeAdapter(playingItems)

    override fun initView() {
        // Registers this activity so the @Subscribe methods below receive events.
        EventBusHelper.register(EventBus.getDefault(), this)

        StatusBarUtils.setTransparent(this)

        // Pads the title bar's top by the status-bar height and keeps its other padding. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.titleBar.setPadding(
                binding.titleBar.paddingLeft,
                statusBars.top,
                binding.titleBar.paddingRight,
                binding.titleBar.paddingBottom
            )
            insets
        }
        val context = getActivity()
        IndicatorHelper.applyWhiteNoise(
            context,
            items,
            binding.magicIndicator,
            binding.pager,
            Color.parseColor("#849BF6")
        )
        // Swiping is off, so pages change only through the indicator or setCurrentItem.
        binding.pager.isUserInputEnabled = false
        // 设置适配器
        binding.pager.adapter = NoisePagerAdapter(getActivity())

        // With four pages and a limit of 4, the fragments of every other page are kept alive and
        // not destroyed.
        binding.pager.offscreenPageLimit = 4

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the pages at positions 2 and 3 (LikeListFragment and CreatePagerFragment)
                // show the add button.
                val isCreatePage = position == 2 || position == 3
                binding.btnAddUserCreate.isVisible = isCreatePage
            }
        })

        // Maps player mode 1–4 to page index 0–3. Any other mode falls back to page 0. For
        // example, mode 3 opens LikeListFragment.
        val targetIndex = when (MixerAudioPlayer.mode()) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            else -> 0
        }

        if (targetIndex != binding.pager.currentItem) {
            // The jump is posted, so it runs after initView returns. Passing false switches pages
            // with no scroll animation.
            binding.pager.post { binding.pager.setCurrentItem(targetIndex, false) }
        }

        adapter.register(
            WhiteNoiseResult.DetailsData::class.java,
            ImageNoiseAdapter().also {
                // Tapping an entry in the multi-item list removes it from the player, then redraws
                // the bar.
                it.itemClickListener = { item, _ ->
                    MixerAudioPlayer.removeItem(item)
                    refreshPlayingView()
                }
            }
        )
        // Tapping the single-item view removes every playlist entry and stops playback. This runs
        // while holding the MixerAudioPlayer monitor, so it is one block for any other code that
        // locks the same object.
        binding.itemWrapper.applySingleClick {
            synchronized(MixerAudioPlayer) {
                MixerAudioPlayer.playlist.forEach {
                    MixerAudioPlayer.removeItem(it)
                }
                MixerAudioPlayer.stop()
            }
            refreshPlayingView()
        }
        binding.rvItem.adapter = adapter
    }


    override fun initListener() {
        binding.ivBack.applySingleClick {
            finish()
        }
        binding.btnOpenPlaying.applySingleClick {
            // 打开完整播放详情界面
            startActivity(Intent(this, PlayingActivity::class.java))
            overridePendingTransition(R.anim.anim_config_d15_to_0, 0)
        }

        binding.btnAddUserCreate.applySingleClick {
            androidx.activity.result.InlineHelpers.startActivity(getActivity(), LikeListChoiceActivity::class.java)
            ThinkingHelper.trackEvent("用户创作发布按钮", null)
        }

        // Toggles are debounced to 500 ms. The icon is then set from the player's new isPlaying()
        // state.
        binding.btnPlayState.setOnClickListener(DebouncedClickListener(500) {
            MixerAudioPlayer.togglePlayState()
            updatePlayButton()
        })

        binding.btnRandom.applySingleClick {
            // 发送随机播放事件
            val shouldNotify = binding.pager.currentItem == 1
            EventBus.getDefault().post(WhiteNoiseRandomEvent(if (shouldNotify) 1 else 0))
            ThinkingHelper.trackEvent("白噪音刷新按钮", null)
        }
    }

    override fun createBinding(): ActivityWhiteNoiseNewBinding = ActivityWhiteNoiseNewBinding.inflate(layoutInflater)

    override fun initListeners() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuditionEvent(event: AuditionEvent) {
        // Shows the dialog first and then hands it the item from the event.
        val item = event.item
        TrackHelper.track("W.TryVIPNoise.Show")
        val auditionDialog = AuditionDialog(this)
        auditionDialog.show()
        auditionDialog.showItem(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: PlayingEvent) {
        refreshPlayingView()
        updatePlayButton()
    }

    /**
     * Re-reads player state each time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshPlayingView()
        updatePlayButton()
    }

    /**
     * Picks one of three layouts from the playlist size. Empty (0) shows only tvHint. Exactly 1
     * shows itemWrapper with that item's picture and name. Two or more show rvItem. The first two
     * branches return early, so playingItems is refilled only in the case of two or more items.
     */
    fun refreshPlayingView() {
        val availableList = MixerAudioPlayer.playList()
        binding.apply {
            when {
                availableList.isEmpty() -> {
                    rvItem.isGone = true
                    itemWrapper.isGone = true
                    tvHint.isGone = false
                    return
                }

                availableList.size == 1 -> {
                    rvItem.isGone = true
                    tvHint.isGone = true
                    val first = availableList.firstOrNull()
                    itemWrapper.isGone = (first == null)
                    if (first != null) {
                        ivItem.load(first.listPicture)
                        tvName.text = first.name
                    }
                    return
                }

                else -> {
                    rvItem.isGone = false
                    itemWrapper.isGone = true
                    tvHint.isGone = true
                }
            }
        }
        playingItems.clear()
        playingItems.addAll(availableList)
        adapter.notifyDataSetChanged()
    }

    fun updatePlayButton() {
        // The icon follows the player's current isPlaying() value, not a flag kept on this screen.
        binding.btnPlayState.setImageResource(
            if (MixerAudioPlayer.isPlaying()) {
                R.drawable.icon_pause_home
            } else {
                R.drawable.icon_play_black
            }
        )
    }

    /**
     * Positions 0–3 match items and the mode mapping in initView. Any other position falls back to
     * FreeChoiceFragment.
     */
    class NoisePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FreeChoiceFragment()
                1 -> OfficialRecommendFragment()
                2 -> LikeListFragment()
                3 -> CreatePagerFragment()
                else -> FreeChoiceFragment()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishSelfCreateEvent(event: PublishSelfCreateEvent) {
        // Switches straight to the CreatePagerFragment page, with no animation.
        binding.pager.setCurrentItem(3, false)
    }

    companion object
}
