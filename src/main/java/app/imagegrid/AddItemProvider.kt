/*
 * Creates holders for cells inflated from aiv_item_add. Binding does nothing, so each such cell
 * shows only what the layout itself defines.
 */
package app.imagegrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.simple.view.AddImageView
import me.simple.view.R

class AddItemProvider : AddImageView.a_2() {

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inflating with the parent but attachToRoot false gives the view the parent's layout params
     * and leaves attaching to RecyclerView.
     */
    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aiv_item_add, parent, false)
        )
    }

    override fun b(holder: RecyclerView.ViewHolder, addImageView: AddImageView) {
    }
}
