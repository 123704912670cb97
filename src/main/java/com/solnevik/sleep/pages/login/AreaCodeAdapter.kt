/*
 * Shows area-code entries in a RecyclerView with sticky section headers. MultiTypeAdapter draws
 * the rows, while the sticky-headers library calls getHeaderId to group positions, then creates
 * and binds one header per group. Every item must be an AreaCodeResult.Detail.
 */
package com.solnevik.sleep.pages.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.AreaCodeResult

class AreaCodeAdapter(items: List<Any>) :
    MultiTypeAdapter(items),
    StickyRecyclerHeadersAdapter<AreaCodeAdapter.HeaderViewHolder> {

    // Items sharing the first character of their index share a header
    override fun getHeaderId(position: Int): Long {
        // The ID is the character code of the first letter of index, so "B" gives 66. A non-Detail
        // item or an empty index throws.
        return items.map { it as AreaCodeResult.Detail }[position].index.toCharArray()[0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_area_code_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, position: Int) {
        // The header shows the whole index string of the item at this position.
        viewHolder.tvItem.text = (items[position] as AreaCodeResult.Detail).index
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header layout must contain a TextView with ID tvItem.
         */
        val tvItem: TextView = itemView.findViewById<TextView>(R.id.tvItem)!!
    }
}
