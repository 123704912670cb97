/*
 * Screen for publishing a user-made noise mix. It reads a favorites entry from the launching
 * intent, shows its name, cover images and noise names, and lets the user preview the mix and
 * submit a short text. Preview runs through the shared MixerAudioPlayer. A refresh listener
 * registered in initView keeps the play icon in sync and is removed in onDestroy, before the
 * player is released. Submitting sends the request off the main thread under a loading indicator,
 * then on success posts PublishSelfCreateEvent over EventBus and closes.
 */
package com.solnevik.sleep.pages.noise

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.PublishSelfCreateEvent
import com.solnevik.sleep.beans.req.PublishCreateBody
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.PublishCreateBinding
import app.adapter.ViewTypeAdapter
import extensions.click
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.touch.StatusBarUtils

class PublishCreateActivity : ViewBindingActivity<PublishCreateBinding>() {
    /**
     * Resolved on first access, so it is read only after the intent is attached; it is null when
     * the "data" extra is missing.
     */
    val mData by lazy {
        intent.getParcelableExtra<LikeNoiseResult.FavoritesData>("data")
    }
    /**
     * Held in a field so the same lambda instance registered in initView can be passed to
     * removeRefreshListener in onDestroy.
     */
    val refreshUIListener = {
        updatePlayButton()
    }

    override fun initView() {
        StatusBarUtils.applyTransparent(this)

        MixerAudioPlayer.addRefreshListener(refreshUIListener)

        // Keep the title bar clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding is replaced, so the layout's other padding stays; the insets
            // are returned unconsumed.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        binding.etContent.doAfterTextChanged {
            val length = it?.length ?: 0
            // For example, 12 characters shows "12/50". The 50 is only displayed; no length limit
            // is enforced here.
            binding.tvCount.text = String.format("%d/50", length)
            updateSendButton()
        }
    }

    override fun initData() {
        mData?.let { it ->
            binding.tvTitle.text = it.name
            // Each detail item contributes its listPicture string as one list entry, rendered by
            // the registered String binder.
            MultiTypeAdapter(it.detailData.map { it.listPicture }).apply {
                register(String::class.java, ViewTypeAdapter(13))
            }.apply {
                binding.rvCovers.adapter = this
            }
            // For example, noise names "Rain" and "Wind" become "Rain/Wind".
            val text = it.detailData.joinToString("/") { it.name }
            binding.tvDetail.text = text
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnSure.click {
            // Trimming makes whitespace-only input take the empty-text branch.
            val text = binding.etContent.text.toString().trim()
            when {
                text.isEmpty() -> "请输入内容".showToast()
                mData == null -> "id错误".showToast()
                else -> {
                    // The preceding null branch rules out a null mData here.
                    val body = PublishCreateBody(mData!!.id, text)
                    launchWithLoadingActivity {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.whiteNoiseApi.authoringWhiteNoise(body)
                        }
                        // The loading indicator is dismissed before the result is handled on
                        // either path.
                        dismissLoading()
                        if (result.respIsFail()) {
                            result.msg.showToast()
                        } else {
                            EventBus.getDefault().post(PublishSelfCreateEvent())
                            "发布成功".showToast()
                            finish()
                        }
                    }
                }
            }
        }
        binding.itemContent.click {
            // Nothing queued yet: load this favorite's noises, otherwise toggle playback
            if (MixerAudioPlayer.playlist.isEmpty()) {
                MixerAudioPlayer.clearNoises()
                mData?.detailData?.let {
                    it.forEach { n ->
                        MixerAudioPlayer.addNoise(n)
                    }
                }
            } else {
                if (MixerAudioPlayer.isPlaying()) {
                    MixerAudioPlayer.pause()
                } else {
                    MixerAudioPlayer.play()
                }
            }
            // Updates the icon at once rather than waiting for the player's refresh callback.
            updatePlayButton()
        }

    }

    override fun createBinding(): PublishCreateBinding = PublishCreateBinding.inflate(layoutInflater)

    override fun onDestroy() {
        MixerAudioPlayer.removeRefreshListener(refreshUIListener)
        // The player is released, reset and unbound when this screen closes, so the preview does
        // not keep playing afterwards.
        MixerAudioPlayer.release()
        MixerAudioPlayer.reset()
        MixerAudioPlayer.unbind()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both buttons are refreshed because the text or the player state may have changed while
        // the screen was paused.
        updateSendButton()
        updatePlayButton()
    }

    fun updateSendButton() {
        val icon = if (binding.etContent.text?.isNotEmpty() == true) {
            R.drawable.my_btn_bg_red
        } else {
            R.drawable.my_btn_bg_black
        }
        binding.btnSure.setBackgroundResource(icon)
    }

    fun updatePlayButton() {
        // The stop icon shows only when the player is playing and its playlist is non-empty.
        val icon = if (MixerAudioPlayer.isPlaying() && MixerAudioPlayer.playlist.isNotEmpty()) {
            R.drawable.poly_sound_stop
        } else {
            R.drawable.poly_sound_playing
        }
        binding.ivPlay.setImageResource(icon)
    }


}
