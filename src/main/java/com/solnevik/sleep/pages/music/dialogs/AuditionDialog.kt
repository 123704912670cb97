/*
 * Plays a timed preview of white-noise sounds through MixerAudioPlayer, with a progress bar, a
 * play/pause button and a button that opens the VIP page. showItem loads one sound, stops other
 * playback and starts it. A self-reposting runnable on the root view then advances the bar on each
 * tick and calls stopPlayback at the end. isPlaying and isStopped together decide whether the play
 * button pauses, resumes or restarts. Leaving the screen stops playback, and detaching from the
 * window releases the player.
 */
package com.solnevik.sleep.pages.music.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import app.ui.base.BaseBindingActivity
import viewext.setSafeClickListener
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.AuditionDialogBinding
import app.adapter.detail.WhiteNoiseListDelegate
import com.drakeet.multitype.MultiTypeAdapter
import spans.SpanTextBuilder
import java.util.concurrent.atomic.AtomicBoolean

class AuditionDialog(
    context: Context
) : BaseBindingActivity<AuditionDialogBinding>(context) {
    val playlist = mutableListOf<WhiteNoiseResult.DetailsData>()
    val adapter = MultiTypeAdapter(playlist, 6)

    private var progress = 0
    private val progressIntervalMs = 50L
    /**
     * With a 50 ms tick and 600 ticks, a preview lasts 600 × 50 = 30,000 ms, which is 30 seconds.
     */
    private val maxProgress = 600

    private val isPlaying = AtomicBoolean(false)

    // Set once playback was fully stopped; the play button then restarts the list
    private val isStopped = AtomicBoolean(false)

    /**
     * Each run advances one step and reposts itself, so the chain continues only while progress <
     * maxProgress, and removing the callback freezes the bar where it is.
     */
    private val progressRunnable = Runnable {
        progress++
        binding.progressBar.progress = progress
        if (progress < maxProgress) {
            startProgressUpdates()
        } else {
            stopPlayback()
        }
    }


    private fun startProgressUpdates() {
        binding.root.postDelayed(progressRunnable, progressIntervalMs)
    }

    fun playItems() {
        // showItem leaves exactly one entry here, so one sound plays and one tick chain is posted.
        playlist.forEach { data ->
            MixerAudioPlayer.play(data)
            isPlaying.set(true)
            isStopped.set(false)
            startProgressUpdates()
            updatePlayIcon()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showItem(item: WhiteNoiseResult.DetailsData) {
        // Earlier sounds stop and the pending tick is dropped before the reset, so the previous
        // preview's timer cannot keep advancing the new bar.
        MixerAudioPlayer.stopAll()
        binding.root.removeCallbacks(progressRunnable)
        progress = 0
        binding.progressBar.progress = progress
        playlist.clear()
        playlist.add(item)
        playItems()
        binding.singleWrapper.isVisible = true
        binding.rvItem.isVisible = false
        binding.tvName.text = item.name
        binding.ivItem.load(item.listPicture)
    }

    private fun updatePlayIcon() {
        if (isPlaying.get()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_reset_play)
        } else {
            binding.ivPlay.setImageResource(R.mipmap.icon_reset_pause)
        }
    }

    private fun stopPlayback() {
        isPlaying.set(false)
        // Marks a full stop, so the next tap on play restarts through playItems instead of
        // resuming.
        isStopped.set(true)
        MixerAudioPlayer.stop()
        progress = 0
        binding.progressBar.progress = progress
        binding.root.removeCallbacks(progressRunnable)
        updatePlayIcon()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MixerAudioPlayer.release()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends the preview and resets the bar instead of pausing it.
        stopPlayback()
    }

    override fun initView() {
        binding.btnOpenVip.text = SpanTextBuilder().apply {
            append("开通", ForegroundColorSpan("#71594C".toColorInt()))
            append("VIP", ForegroundColorSpan("#71594C".toColorInt()))
            append(",解锁全部白噪音", ForegroundColorSpan("#71594C".toColorInt()))
        }
        binding.btnOpenVip.setSafeClickListener {
            DonateActivity.start(
                context, "白噪音试听"
            )
            dismiss()
        }
        binding.progressBar.apply {
            setBgColor("#dfe5fd".toColorInt())
            setProgressColor("#889aef".toColorInt())
            setMax(maxProgress)
        }
        binding.ivPlay.setSafeClickListener {
            // After a full stop, progress is already 0, so this starts the preview over from the
            // beginning.
            if (isStopped.get()) {
                playItems()
                updatePlayIcon()
            } else {
                if (isPlaying.get()) {
                    // Pausing removes the pending tick so the bar holds its value; resuming
                    // reposts it and continues from the same value.
                    binding.root.removeCallbacks(progressRunnable)
                    MixerAudioPlayer.pause()
                } else {
                    startProgressUpdates()
                    MixerAudioPlayer.resume()
                }
                isPlaying.set(!isPlaying.get())
                updatePlayIcon()
            }
        }
        adapter.register(WhiteNoiseResult.DetailsData::class.java, WhiteNoiseListDelegate())
        binding.rvItem.adapter = adapter
    }

    override fun createBinding(): AuditionDialogBinding {
        return AuditionDialogBinding.inflate(layoutInflater)
    }

}
