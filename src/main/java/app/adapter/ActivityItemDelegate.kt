/*
 * Shows one ActivityResult.DetailsData per list row. inflateBinding builds the row's binding from
 * a layout and checks that each required child view exists, and bindItem then fills that binding.
 * bindItem works only on a binding that inflateBinding returned. Both branches of the date check
 * set the time text, and the label's visibility is set on every call, so an earlier item's state
 * does not carry over when the same binding is bound again. Row taps go through onItemClick.
 */
package app.adapter

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ActivityItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ActivityResult
import coil.request.ImageRequest
import coil.Coil
import app.alarm.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ActivityItemDelegate : ViewBindingItemBinder<ActivityResult.DetailsData, ActivityItemBinding>() {

    /** The row tap under the name the activity dialog sets. */
    var onItemClick: ((ActivityResult.DetailsData, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    /**
     * Inflates the row layout without attaching it to parent, then looks up each required child in
     * turn. id is updated before each lookup, so if a view is missing the exception names the
     * first one absent. The fourth view is only checked for presence and is not kept in the
     * binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityItemBinding {
        val view = inflater.inflate(2131493279, parent, false)
        var id = 2131296922
        val ivCover = ViewBindings.findChildViewById(view, 2131296922) as ImageView?
        if (ivCover != null) {
            id = 2131296996
            val ivLabel = ViewBindings.findChildViewById(view, 2131296996) as ImageView?
            if (ivLabel != null) {
                id = 2131297959
                val tvTime = ViewBindings.findChildViewById(view, 2131297959) as TextView?
                if (tvTime != null) {
                    id = 2131297970
                    if (ViewBindings.findChildViewById(view, 2131297970) as TextView? != null) {
                        return ActivityItemBinding(view as ConstraintLayout, ivCover, ivLabel, tvTime)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ActivityItemBinding,
        item: ActivityResult.DetailsData
    ) {
        // Both times must be non-empty to show a range; if either is null or empty the text is
        // cleared so no stale dates remain.
        if (!item.startTime.isNullOrEmpty() && !item.endTime.isNullOrEmpty()) {
            val start = DateUtils.parseDate(item.startTime, DateUtils.dateTimeFormat)
            val end = DateUtils.parseDate(item.endTime, DateUtils.dateTimeFormat)
            // Produces a four-digit year, two-digit month and two-digit day separated by dots, and
            // the two dates are joined as "start ~ end".
            val format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
            val startTime = DateUtils.formatDate(start, format)
            val endTime = DateUtils.formatDate(end, format)
            binding.tvTime.text = "$startTime ~ $endTime"
        } else {
            binding.tvTime.text = ""
        }
        // Load the picture into the image view
        val ivCover = binding.ivCover
        val imageLoader = Coil.imageLoader(ivCover.context)
        val builder = ImageRequest.Builder(ivCover.context)
        builder.data(item.picture)
        builder.target(ivCover)
        imageLoader.enqueue(builder.build())
        // Only true shows the label; false or null hide it as GONE.
        binding.ivLabel.isVisible = item.isShowLabel == true
        if (item.isShowLabel == true) {
            // Rotates the label from 0 to 10 degrees about its centre, 150 ms per pass, restarting
            // from 0 each time and repeating without end.
            binding.ivLabel.startAnimation(RotateAnimation(0f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 150
                repeatCount = Animation.INFINITE
            })
        }
    }
}
