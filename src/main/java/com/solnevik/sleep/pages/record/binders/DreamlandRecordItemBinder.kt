/*
 * Fills one list row with a dream record (DreamlandResult.DetailsData): a pager of the record's
 * picture strings with a dot indicator, the creation time split into day, year-month and
 * weekday-time text, the text content, and a more button. Each bind builds a new MultiTypeAdapter
 * over the picture list and a new ScaleCircleNavigator sized to that list, so a recycled row does
 * not keep the previous record's pages or dot count. The page-change callback that moves the
 * indicator is kept in the pager's tag, so the next bind on the same view can remove it before
 * adding its own. Taps on the more button are passed out through onItemClickListener, which the
 * owner sets.
 */
package com.solnevik.sleep.pages.record.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DreamlandResult
import com.solnevik.sleep.widgets.indicator.ScaleCircleNavigator
import databinding.DreamlandRecordItemBinding
import dimen.dp
import extensions.setClickListener
import app.ui.imagelist.ImageItemDelegate
import imagelist.ImageItemLongClickListener
import app.ui.base.BindingViewHolder
import app.alarm.DateUtils
import app.alarm.ImageViewerLauncher
import app.alarm.MagicIndicatorFullListener
import java.util.Calendar

class DreamlandRecordItemBinder :
    ViewBindingItemBinder<DreamlandResult.DetailsData, DreamlandRecordItemBinding>() {

    var onItemClickListener: ((item: DreamlandResult.DetailsData, position: Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: DreamlandRecordItemBinding,
        item: DreamlandResult.DetailsData
    ) {
        val data = item
        // With no pictures the image area is hidden, but the adapter and indicator below are still
        // set up, with a circle count of zero.
        binding.imageWrapper.isVisible = data.picture.isNotEmpty()
        val adapter = MultiTypeAdapter(data.picture)
        adapter.register(String::class.java,
            ImageItemDelegate().apply {
                // Opens the image viewer over all of this record's pictures, starting at the
                // tapped page's position.
                itemClickListener = { _, position ->
                    // 查看大图
                    ImageViewerLauncher.showViewerAt(
                        binding.root.context,
                        data.picture,
                        position
                    )
                }
            })
        binding.viewPager.adapter = adapter

        val context = binding.root.context
        val indicator = binding.magicIndicator
        val viewPager = binding.viewPager
        val count: Int = data.picture.size
        val selectedColor: Int = Color.parseColor("#8A92DC")
        val unSelectedColor: Int = Color.parseColor("#EEEEEE")

        indicator.navigator = ScaleCircleNavigator(context).apply {
            circleCount = count

            // Sizes are given in dp and cut to whole pixels by toInt.
            this.maxRadius = dp(context, 4f).toInt()
            this.minRadius = dp(context, 3f).toInt()
            this.circleSpacing = dp(context, 10f).toInt()
            this.normalCircleColor = unSelectedColor
            this.selectedCircleColor = selectedColor
        }
        (viewPager.tag as? MagicIndicatorFullListener)?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val pageListener = MagicIndicatorFullListener(indicator)
        // The tag is where the check above finds this callback on the next bind of the same view.
        viewPager.tag = pageListener
        viewPager.registerOnPageChangeCallback(pageListener)

        // createTime is parsed with the date-time format into one Calendar, which the three fields
        // below read; a time on the 5th of a month gives day text "5".
        val calendar = DateUtils.parseDate(data.createTime, DateUtils.dateTimeFormat)
        binding.day.text = calendar[Calendar.DAY_OF_MONTH].toString()
        binding.yearMonth.text = DateUtils.formatDate(calendar, DateUtils.yearMonthFormat)
        binding.weekdayTime.text = "%s-%s".format(
            DateUtils.getWeekdayFullName(calendar),
            DateUtils.formatDate(calendar, DateUtils.hourMinuteFormat)
        )

        binding.content.text = data.content
        binding.content.setOnLongClickListener(ImageItemLongClickListener(binding))

        binding.ivMore.setClickListener {
            // The position is read at click time rather than bind time, so it stays current after
            // rows above are added or removed.
            this@DreamlandRecordItemBinder.onItemClickListener?.invoke(
                data,
                holder.bindingAdapterPosition
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DreamlandRecordItemBinding {
        // Not attached to the parent here; the RecyclerView adds the row itself.
        return DreamlandRecordItemBinding.inflate(inflater, parent, false)
    }
}
