/*
 * Builds each label's TextView in code, with no layout file, and sets its text when a label is
 * bound.
 */
package binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * The top labels of the exclusive sleep plan page: one short text tag per label.
 */
class TopTagItemBinder : ItemViewBinder<String, TopTagItemBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * Converts dp to pixels. At density 3.0 the padding is 24 px left and right and 9 px top
         * and bottom. toInt truncates, so density 2.75 gives 22 and 8.
         */
        val density = parent.resources.displayMetrics.density
        val view = TextView(parent.context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#8A92DC"))
            setBackgroundColor(Color.parseColor("#F0F1FC"))
            val h = (8 * density).toInt()
            val v = (3 * density).toInt()
            setPadding(h, v, h, v)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // Only the text changes per item, because the colours and padding are fixed when the view
        // is created and recycled holders keep them.
        holder.textView.text = item
    }
}
