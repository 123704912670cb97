/*
 * Presents a non-cancelable dialog with a remaining-count text and a five-column grid of user
 * items. Its two buttons each save the count and date, dismiss, then call their own callback. The
 * count comes from KVConfig: on a day other than the saved close date it restarts from a random
 * value, and on the same day it resumes from the saved value minus a random amount. After that,
 * setNum and numRun form a loop on the root view that lowers the count by a small random step
 * every few seconds until it reaches zero.
 */
package com.solnevik.sleep.pages.award

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.GridLayoutManager

import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.olekdia.androidcommon.extensions.nextInt
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogDetainmentDonateBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.pages.award.binders.DonateUserItemBinder

import java.util.Random

import me.simple.ktx.click

class DetainmentDonateDialog(
    context: Context,
) : ViewBindingDialog<DialogDetainmentDonateBinding>(context) {

    var onDonateClick: (() -> Unit)? = null
    var onGiveUpClick: (() -> Unit)? = null

    private val mItems = mutableListOf<Any>()
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Starts from the persisted count, which initView replaces or lowers before the first display.
     */
    private var currentNum = KVConfig.donateResidueNum

    override fun initViewBinding(): DialogDetainmentDonateBinding {
        return DialogDetainmentDonateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        binding.btnDonate.click {
            saveCurrentNum()
            dismiss()
            onDonateClick?.invoke()
        }
        binding.tvGiveUp.click {
            saveCurrentNum()
            dismiss()
            onGiveUpClick?.invoke()
        }
        // Both dates use the same CalendarHelper format, so this compares calendar days only.
        val time = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
        val closeTime = KVConfig.donateCloseTime
        // A new day starts from a fresh count; the same day continues from the saved count.
        if (time != closeTime) {
            currentNum = computeInitNum()
        } else {
            currentNum -= computeReNum()
        }
        // Keeps the count from going negative; for example, a saved 30 minus a drawn 50 gives -20,
        // which is shown as 0.
        if (currentNum < 0) {
            currentNum = 0L
        }
        setNum(currentNum)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        mAdapter.register(DetainmentDataResult.UserData::class.java, DonateUserItemBinder())
        binding.recyclerView.adapter = mAdapter
    }

    private fun computeInitNum(): Long {
        val nextInt = Random().nextInt(400, 500)
        return nextInt.toLong()
    }

    private fun computeTimeNum(): Long {
        // Returns whole seconds in milliseconds, used as the delay between countdown ticks.
        return Random().nextInt(1, 3) * 1000L
    }

    private fun computeMinusNum(): Long {
        return (Random().nextInt(1, 3)).toLong()
    }

    private fun computeReNum(): Long {
        val nextInt = Random().nextInt(40, 60)
        return nextInt.toLong()
    }

    private fun setNum(number: Long) {
        val numSpanny = Spanny()
            .append("限量", ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append("1000", ForegroundColorSpan(Color.parseColor("#FD9696")))
            .append("单", ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append("0.8", ForegroundColorSpan(Color.parseColor("#FD9696")))
            .append("折特惠,今日还剩", ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append(number.toString(), ForegroundColorSpan(Color.parseColor("#FD9696")))
            .append("单!", ForegroundColorSpan(Color.parseColor("#6F594C")))
        binding.tvDesc.text = numSpanny
        // At zero no further tick is posted, which ends the loop; otherwise setNum schedules
        // numRun, and numRun calls setNum again.
        if (number <= 0) {
            binding.root.removeCallbacks(numRun)
        } else {
            binding.root.postDelayed(numRun, computeTimeNum())
        }
    }

    /**
     * Each tick takes a small random amount off the count and clamps it at 0 before showing it.
     */
    private val numRun = Runnable {
        currentNum -= computeMinusNum()
        if (currentNum <= 0) {
            currentNum = 0L
        }
        setNum(currentNum)
    }

    /**
     * mAdapter holds this same list, so clearing and refilling it and then notifying refreshes the
     * grid.
     */
    fun setData(items: List<DetainmentDataResult.UserData>) {
        mItems.clear()
        mItems.addAll(items)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Saves the count together with today's date, so a later opening on the same day resumes below
     * this count.
     */
    private fun saveCurrentNum() {
        KVConfig.donateResidueNum = currentNum
        val time = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
        KVConfig.donateCloseTime = time
    }
}
