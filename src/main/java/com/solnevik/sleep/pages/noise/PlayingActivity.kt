/*
 * Shows a full-screen player for the current white-noise mix and keeps its controls in step with
 * MixerAudioPlayer. initView fills three lists according to the play mode: sound details in a
 * three-column grid, listener avatars in a stack and category chips in a horizontal row. It reads
 * shared state held by LikeListFragment, CreatePagerFragment and LikeFragment. initData wires the
 * buttons: play/pause, like or unlike through the white-noise API, the timer and volume popups,
 * and close. Main-thread EventBus events switch between the timer button and the countdown text
 * and redraw the play icon, while the heart is drawn from LikeFragment.playingId, which this
 * screen sets, clears and announces with RefreshNoiseLikeEvent.
 */
package com.solnevik.sleep.pages.noise

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.detail.UserAvatarDelegate
import app.sleep.adapters.MultiItemBinder
import app.touch.StatusBarUtils
import app.ui.callbacks.ModuleHandler
import app.ui.whitenoise.SimpleNoiseAdapter
import app.util.ViewUtils
import coil.load
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NoiseAddLikeBody
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ActivityPlayingBinding
import com.solnevik.sleep.dialogs.ChangeVolumeNewPop
import com.solnevik.sleep.dialogs.WhiteNoiseAutoStopPop
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.dialogs.AddToLikeDialog
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment
import com.solnevik.sleep.pages.noise.fragments.LikeListFragment
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.lm.StackLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.popup.MixerStopOnDismiss

/**
 * Every list here is refreshed with notifyDataSetChanged, so the lint warning is silenced once for
 * the class.
 */
@SuppressLint("NotifyDataSetChanged")
class PlayingActivity : ViewBindingActivity<ActivityPlayingBinding>() {

    /**
     * Each adapter wraps the list declared just above it, so contents change by clearing and
     * refilling that same list and then notifying its adapter, as updateCategories does.
     */
    private val detailItems = ArrayList<Any>()
    private val detailAdapter = MultiTypeAdapter(detailItems)

    private val userItems = ArrayList<Any>()
    private val userAdapter = MultiTypeAdapter(userItems)

    private val categoryItems = ArrayList<Any>()
    private val categoryAdapter = MultiTypeAdapter(categoryItems)

    override fun createBinding(): ActivityPlayingBinding {
        return ActivityPlayingBinding.inflate(layoutInflater)
    }

    /**
     * The slide-out animation is set after super.finish(), so every finish() call, including the
     * close button, exits downward.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun initView() {
        StatusBarUtils.fullScreen(this)
        // Registration here is what lets the three @Subscribe methods below receive countdown,
        // timer and playing events.
        EventBusHelper.register(EventBus.getDefault(), this)

        detailAdapter.register(WhiteNoiseResult.DetailsData::class.java, SimpleNoiseAdapter())
        binding.rvDetails.layoutManager = GridLayoutManager(activity, 3)
        binding.rvDetails.adapter = detailAdapter

        ViewCompat.setOnApplyWindowInsetsListener(binding.btnClose, ModuleHandler.playingInsets)

        userAdapter.register(UserAvatarDelegate())
        binding.rvPlayUsers.layoutManager = StackLayoutManager()
        binding.rvPlayUsers.adapter = userAdapter

        categoryAdapter.register(MultiItemBinder(8))
        binding.rvCategory.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvCategory.adapter = categoryAdapter

        val list = MixerAudioPlayer.getPlayList()

        // The modes follow the Chinese comments: 1 free choice, 2 official recommendation, 3 like
        // list, 4 user creation. Modes 1, 3 and 4 fill the detail grid and load the default
        // background. Mode 2 shows only the first item's name and picture. For any other value no
        // branch runs and only the heart is redrawn.
        when (MixerAudioPlayer.getPlayMode()) {
            1 -> {
                //自由选择
                binding.tvName.text = "自由选择"
                binding.ivLikeState.isVisible = true
                updateCategories(
                    list.map { it.className }.toSet().toMutableList().apply {
                        add(0, "自由选择")
                    }
                )
                detailItems.clear()
                detailItems.addAll(list)
                detailAdapter.notifyDataSetChanged()
                loadBackground()
            }

            2 -> {
                //官方推荐
                updateCategories(listOf("官方推荐"))
                list.firstOrNull()?.let { item ->
                    binding.tvName.text = item.name
                    // The picture is loaded with an empty options block, so default loading
                    // settings apply.
                    binding.ivBackground.load(item.listPicture) {
                    }
                }
            }

            3 -> {
                //喜欢列表
                val item = LikeListFragment.playingItem
                // With no item stored in LikeListFragment, the title keeps whatever text the
                // layout gives it.
                if (item != null) {
                    binding.tvName.text = item.name
                }
                binding.ivLikeState.isVisible = true
                updateCategories(listOf("喜欢列表"))
                detailItems.clear()
                detailItems.addAll(list)
                detailAdapter.notifyDataSetChanged()
                loadBackground()
            }

            4 -> {
                //用户创作
                val item = CreatePagerFragment.currentAuthoring
                // The description, VIP badge, play count and avatars are filled only when a
                // current authoring exists, but the chips and detail grid are set up either way.
                if (item != null) {
                    binding.tvName.text = item.name
                    binding.ivVip.isVisible = item.hasVipItem
                    binding.ivLikeState.isVisible = true
                    binding.tvContent.isVisible = true
                    binding.tvContent.text = item.description
                    binding.playUsersWrapper.isVisible = true
                    // For example, playsNum 120 is shown as "120人听过".
                    binding.tvPlayCount.text = "%d人听过".format(item.playsNum)
                    userItems.clear()
                    userItems.addAll(item.playUser)
                    userAdapter.notifyDataSetChanged()
                }
                // The second chip depends on the creation tab: index 1 gives "我的创作", and any other
                // index gives "当前推荐".
                updateCategories(
                    listOf(
                        "用户创作",
                        if (CreatePagerFragment.tabIndex == 1) "我的创作" else "当前推荐"
                    )
                )
                detailItems.clear()
                detailItems.addAll(list)
                detailAdapter.notifyDataSetChanged()
                loadBackground()
            }
        }

        // Runs for every mode, so the heart matches LikeFragment.playingId from the first frame.
        refreshLikeIcon()
    }

    override fun initData() {
        ViewUtils.click(binding.btnPlayState) {
            // Pauses a playing mix or plays a paused one; the icon is redrawn from isPlaying() after.
            MixerAudioPlayer.togglePlayState()
            refreshPlayState()
        }

        ViewUtils.click(binding.ivLikeState) {
            // A non-null playingId means the mix is already liked, so the heart asks to remove it.
            // Otherwise it asks for a name and saves the mix.
            if (LikeFragment.playingId != null) {
                DialogHelper.showDelNoiseLikeDialog(supportFragmentManager, {}, {
                    // The id is checked again inside the confirm callback because it is read only
                    // when the user confirms, not when the dialog opened.
                    if (LikeFragment.playingId != null) {
                        val delRequestBody = LongIdBody(LikeFragment.playingId!!)
                        launchWithLoadingActivity {
                            val resp =
                                withContext(Dispatchers.IO) { ApiHelper.getWhiteNoiseApi().delWhiteNoiseFavorites(delRequestBody) }
                            hideLoading()
                            if (resp.respIsFail()) {
                                ViewUtils.toast(resp.msg)
                            } else {
                                // On success the id is cleared, the heart turns empty and other
                                // screens are told to reload their like lists.
                                LikeFragment.playingId = null
                                refreshLikeIcon()
                                EventBus.getDefault().post(RefreshNoiseLikeEvent())
                                ViewUtils.toast("取消喜欢成功")
                            }
                        }
                    }
                })
            } else {
                // A default name is prefilled only for user creations, taken from the current
                // authoring. Every other mode starts with an empty field.
                val defaultName =
                    if (MixerAudioPlayer.getPlayMode() == 4) {
                        CreatePagerFragment.currentAuthoring?.name ?: ""
                    } else ""
                val dialog = AddToLikeDialog()
                EventBusHelper.showDialog(dialog, supportFragmentManager)
                // The request body is built when the name is confirmed, from the play list as it
                // is at that moment. Each volume is cut to an Int, so 37.8 is sent as 37.
                dialog.onNameConfirmed = { name ->
                    val detailData = MixerAudioPlayer.getPlayList().map { audio ->
                        NoiseAddLikeBody.DetailData(
                            audio.id,
                            audio.volume.toInt(),
                            audio.multiple
                        )
                    }
                    val requestBody = NoiseAddLikeBody(name, detailData, LikeFragment.playingId)
                    launchWithLoadingActivity {
                        val result =
                            withContext(Dispatchers.IO) { ApiHelper.getWhiteNoiseApi().saveWhiteNoiseFavorites(requestBody) }
                        if (result.respIsFail()) {
                            ViewUtils.toast(result.msg)
                            return@launchWithLoadingActivity
                        }
                        // A successful response is expected to carry data. Storing its id turns
                        // the heart red and makes the next tap take the unlike path.
                        val like = result.data!!
                        LikeFragment.playingId = like.id
                        refreshLikeIcon()
                        EventBus.getDefault().post(RefreshNoiseLikeEvent())
                        ViewUtils.toast("添加喜欢成功")
                    }
                }
                dialog.otherBinding.etName.setText(defaultName)
            }
        }

        ViewUtils.click(binding.btnClose) {
            finish()
        }

        ViewUtils.click(binding.btnTimer) {
            showAutoStopPop()
        }

        ViewUtils.click(binding.btnVolume) {
            // The popup opens under the action bar, and the heart is redrawn when it closes.
            ChangeVolumeNewPop(this).apply {
                setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                onDismissCallback = {
                    refreshLikeIcon()
                }
                onDismissListener = MixerStopOnDismiss()
            }.showPopupWindow(binding.actionBar)
        }

        // Tapping the running countdown opens the same auto-stop popup as the timer button.
        ViewUtils.click(binding.timerTextWrapper) {
            showAutoStopPop()
        }
    }

    override fun initListeners() {

    }

    /**
     * Hides the timer button in favour of the countdown text. Minutes are unpadded and seconds are
     * padded to two digits, so 125000 ms becomes "2:05".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownEvent(event: CountDownEvent) {
        binding.btnTimer.isGone = true
        binding.timerTextWrapper.isVisible = true
        binding.tvTimer.text = "%s:%02d".format(
            event.millis / 1000 / 60, event.millis / 1000 % 60
        )
    }

    override fun onResume() {
        super.onResume()
        // Redraws the play icon from isPlaying() whenever the screen comes back to the foreground.
        refreshPlayState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        binding.btnTimer.isVisible = true
        binding.timerTextWrapper.isGone = true
        refreshPlayState()
    }

    private fun refreshLikeIcon() {
        binding.ivLikeState.setImageResource(if (LikeFragment.playingId != null) R.drawable.ic_red_heart else R.drawable.ic_empty_heart_white_border_none)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayingEvent(event: PlayingEvent) {
        refreshPlayState()
    }

    /**
     * Shows a pause icon while the mixer is playing and a play icon otherwise.
     */
    private fun refreshPlayState() {
        binding.btnPlayState.setImageResource(if (MixerAudioPlayer.isPlaying()) R.drawable.ic_pause_white_border_none else R.drawable.ic_play_white_border_none)
    }

    /**
     * Makes the same visibility change as onSoundTimerEvent, but leaves the play icon alone.
     */
    private fun showTimerButton() {
        binding.btnTimer.isVisible = true
        binding.timerTextWrapper.isGone = true
    }

    private fun showAutoStopPop() {
        val popWindow = WhiteNoiseAutoStopPop(this)
        popWindow.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // Both switches only bring the timer button back. The countdown text reappears only with
        // the next CountDownEvent.
        popWindow.onSwitchChanged = {
            showTimerButton()
        }
        popWindow.onTimerSwitchChanged = {
            showTimerButton()
        }
        popWindow.showPopupWindow(binding.actionBar)
    }

    private fun loadBackground() {
        // This local drawable is the shared backdrop for modes 1, 3 and 4.
        binding.ivBackground.load(R.drawable.img_sleep_bg)
    }

    /**
     * Replaces all chips with the given labels in the given order.
     */
    private fun updateCategories(list: List<String>) {
        categoryItems.clear()
        categoryItems.addAll(list)
        categoryAdapter.notifyDataSetChanged()
    }

    companion object

}
