/*
 * Shows a progress dialog whose bar climbs one step every 30 ms through a Runnable that reposts
 * itself on the root view. startProgress starts the chain, loadComplete lets it pass its hold at
 * 55, and the chain dismisses the dialog at 100.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context

import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogLoadLocalSoundBinding

class LoadLocalSoundDialog(
    context: Context,
) : ViewBindingDialog<DialogLoadLocalSoundBinding>(context) {
    /**
     * Read by run on each tick: while this is false, progress cannot pass 55.
     */
    private var mLoadComplete = false

    override fun initViewBinding(): DialogLoadLocalSoundBinding {
        return DialogLoadLocalSoundBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    private var mProgress = 0

    // Progress stops at 55 until loading completes, then runs on to 100 and dismisses.
    private val run = Runnable {
        if (!mLoadComplete && mProgress >= 55) {
            return@Runnable
        }
        if (mProgress >= 100) {
            clear()
            return@Runnable
        }
        mProgress++
        binding.progressView.progress = mProgress
        startProgress()
    }

    fun startProgress() {
        binding.root.postDelayed(run, 30L)
    }

    /**
     * Once run halts at 55 it stops reposting itself, so a new post is needed to resume the climb.
     */
    fun loadComplete() {
        mLoadComplete = true
        binding.root.postDelayed(run, 10L)
    }

    /**
     * Removes any pending tick before dismissing, so no callback touches the dialog after it
     * closes.
     */
    private fun clear() {
        binding.root.removeCallbacks(run)
        dismiss()
    }
}
