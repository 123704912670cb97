/*
 * Feeds focus statistics to a multi-type RecyclerView and supplies sticky date headers for it.
 * getHeaderId reformats each detail entry's start time to dateFormat and parses it back, dropping
 * finer fields, so entries with the same day string share an id. The sticky-header library then
 * shows one header per run of equal ids. onBindHeaderViewHolder fills that header with the entry's
 * date in chineseDateFormat, prefixed with a dot.
 */
package app.focus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.FocusStatResult
import com.drakeet.multitype.MultiTypeAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import app.alarm.DateUtils

class FocusStatAdapter(items: List<Any>) : MultiTypeAdapter(items, 6), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getItemCount(): Int = items.size

    // Items on the same day share one date header; -1 means no header
    override fun getHeaderId(index: Int): Long {
        return when (val item = items[index]) {
            !is FocusStatResult.DetailsData -> -1
            else -> DateUtils.parseDate(
                DateUtils.reformatDate(item.startTime, DateUtils.dateFormat, DateUtils.dateTimeFormat),
                DateUtils.dateFormat
            ).timeInMillis
        }
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.date_layout, parent, false)
        return DateViewHolder(itemView)
    }

    override fun onBindHeaderViewHolder(vh: RecyclerView.ViewHolder, index: Int) {
        val viewHolder = vh as DateViewHolder
        val item = items[index]
        // For other item types, nothing is written, so a recycled header view keeps its previous
        // text.
        if (item is FocusStatResult.DetailsData) {
            val label = DateUtils.reformatDate(
                item.startTime, DateUtils.chineseDateFormat, DateUtils.dateTimeFormat
            )
            viewHolder.label.text = "·%s".format(label)
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label = itemView.findViewById<TextView>(R.id.tv_pre_date)!!
    }
}
