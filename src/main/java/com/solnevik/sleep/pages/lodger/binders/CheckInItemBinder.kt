/*
 * Fills one row of the check-in queue from a LodgerQueueResult: avatar, stay length, tip and gold
 * rates, a leave countdown and a config image. The countdown is the gap between the parsed leave
 * time and the current clock, shown as HH:mm:ss. The host supplies onCheckIn and onCountdownEnd,
 * and both receive the item and the holder's current adapter position. While a callback is unset,
 * the event is dropped.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CheckInQueueBinding
import app.alarm.DateUtils
import app.ui.base.BindingViewHolder
import app.util.onSingleClick
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import java.util.Calendar
import app.callbacks.ViewBindings

class CheckInItemBinder : ViewBindingItemBinder<LodgerQueueResult, CheckInQueueBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CheckInQueueBinding {
        return CheckInQueueBinding.inflate(inflater, parent, false)
    }

    var onCheckIn: ((LodgerQueueResult, Int) -> Unit)? = null
    var onCountdownEnd: ((LodgerQueueResult, Int) -> Unit)? = null
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: CheckInQueueBinding,
        item: LodgerQueueResult
    ) {
        binding.ivAvatar.load(item.headPicture)

        // useTime is divided by 60 and shown with two decimals, so 90 becomes "1.50"; when it is
        // null, this text is not set.
        item.useTime?.let { binding.tvUseTime.text = "入住%.02f小时".format(it.toFloat() / 60) }

        binding.tvTip.text = "+%s/每小时".format(item.tipNum)
        binding.tvGold.text = "+%s".format(item.goldNum)

        item.leaveTime?.apply {
            if (isNotEmpty()) {
                val calendar =
                    DateUtils.instance.parseDate(item.leaveTime!!, DateUtils.dateTimeFormat)
                val now = Calendar.getInstance()
                val diff = calendar.timeInMillis - now.timeInMillis
                // The countdown is computed once per bind and does not tick on its own. Once the
                // leave time has passed, the host is told, the countdown text is cleared and the
                // countdown formatting is skipped.
                if (diff <= 0) {
                    //倒计时结束
                    binding.tvCountdown.text = ""
                    onCountdownEnd?.invoke(item, holder.bindingAdapterPosition)
                    // return@apply leaves only this apply block, so the config image and the
                    // check-in click below are still bound.
                    return@apply
                }

                diff.let { countdown ->
                    val calendarAfter = Calendar.getInstance()
                    // The remaining milliseconds are set as an epoch instant and formatted in GMT,
                    // which turns them into a duration: 3,723,000 ms becomes 01:02:03. HH is the
                    // hour of the day, so a gap of 25 hours shows as 01:00:00.
                    calendarAfter.timeInMillis = countdown
                    val time = DateUtils.instance.formatDate(
                        calendarAfter,DateUtils.instance.createGmtFormat("HH:mm:ss")
                    )
                    binding.tvCountdown.text = time
                }
            }
        }

        binding.ivConfig.setImageResource(ViewBindings.configImageRes(item.configName))

        binding.btnCheckIn.onSingleClick {
            // The position is read at click time, not at bind time, so it reflects any moves since
            // binding; it can be RecyclerView.NO_POSITION while the row is being removed.
            onCheckIn?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
