// Stand-in for simplepeng's PickerLayoutManager library (not served): a picker of text items.
package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.simple.picker.PickerRecyclerView

open class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PickerRecyclerView(context, attrs, defStyleAttr) {

    private var items: List<String> = emptyList()

    /** Shows [data]; with no adapter set, each item is a centred text row. */
    fun setData(data: List<String>) {
        items = data
        if (adapter == null) adapter = TextAdapter() else adapter?.notifyDataSetChanged()
    }

    /** The text of the centre item ("" with none). */
    @get:JvmName("selectedItemText")
    val selectedItem: String
        get() = getSelectedItem()

    fun getSelectedItem(): String = items.getOrNull(selectedPosition) ?: ""

    /** Scrolls the item at [position] to the centre. */
    fun setSelectedItem(position: Int) {
        if (position in items.indices) scrollToPosition(position)
    }

    /** Scrolls [item] to the centre. */
    fun g(item: String) {
        val index = items.indexOf(item)
        if (index >= 0) scrollToPosition(index)
    }

    private inner class TextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setPadding(0, 16, 0, 16)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
    }
}
