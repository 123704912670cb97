/*
 * Shows a fixed list of strings in a RecyclerView, one row per string, with the same top and
 * bottom padding on every row; the item count is simply the list size.
 */
package app.ui.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R

class PickerAdapter(
    val items: List<String>,
    val paddingTop: Int,
    val paddingBottom: Int,
) : RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        return PickerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.adapter_list_item_picker,
                    parent, false
                ))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.apply {
            // The inflated row root must be a TextView, or this cast throws ClassCastException;
            // padding is set on each bind, so recycled rows keep the configured values.
            this as TextView
            updatePadding(top = paddingTop, bottom = paddingBottom)
            text = item
        }
    }

    class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
