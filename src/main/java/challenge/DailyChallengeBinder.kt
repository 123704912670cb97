/*
 * Binds daily-challenge list items to a title, participant count and countdown. inflateBinding
 * checks four child views in a fixed order and builds a DailyChallengeBinding only when all are
 * found; otherwise it throws naming the first absent one. bindItem picks the title from the item's
 * type, shows the join count, and, when an end time is present, formats the remaining time as
 * three colon-separated two-digit fields.
 */
package challenge

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarm.DateUtils
import app.binding.DailyChallengeBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.SquareDataResult
import androidx.viewbinding.ViewBinding
import java.util.Calendar

class DailyChallengeBinder : ViewBindingItemBinder<SquareDataResult.DailyChallenge, ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493418, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131297176
        // This first child is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById(view, 2131297176) as LinearLayoutCompat? != null) {
            // Each id is stored before its lookup, so when a lookup fails missingId names exactly
            // that view.
            missingId = 2131297756
            val countdownView = ViewBindings.findChildViewById(view, 2131297756) as TextView?
            if (countdownView != null) {
                missingId = 2131297868
                val joinNumView = ViewBindings.findChildViewById(view, 2131297868) as TextView?
                if (joinNumView != null) {
                    missingId = 2131297970
                    val titleView = ViewBindings.findChildViewById(view, 2131297970) as TextView?
                    if (titleView != null) {
                        return DailyChallengeBinding(
                            view as ConstraintLayout, countdownView, joinNumView, titleView
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: SquareDataResult.DailyChallenge) {
        binding as DailyChallengeBinding
        item as SquareDataResult.DailyChallenge
        val type = item.type
        // A type of 1 selects the first title; any other value selects the second.
        if (type == 1) {
            binding.titleView.text = "每日成功睡眠挑战·猫爪币场"
        } else {
            binding.titleView.text = "每日成功睡眠挑战·金币专场"
        }
        // A null join count is shown as 0.
        binding.joinNumView.text = (item.joinNum ?: 0L).toString()
        val endTime = item.endTime
        // When endTime is null or empty the countdown text is left as it was.
        if (!endTime.isNullOrEmpty()) {
            val now = Calendar.getInstance()
            val endCalendar = DateUtils.parseDate(endTime, DateUtils.dateTimeFormat)
            val durations = DateUtils.splitDuration(now, endCalendar)
            // The first three entries of splitDuration are zero-padded; entries 1, 5 and 9 produce
            // "01:05:09".
            binding.countdownView.text = "%s:%s:%s".format(
                "%02d".format(durations[0]),
                "%02d".format(durations[1]),
                "%02d".format(durations[2])
            )
        }
    }
}
