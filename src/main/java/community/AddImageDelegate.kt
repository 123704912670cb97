/*
 * Supplies the view holder for an AddImageView: a inflates a layout resource into an unattached
 * view and wraps it in AddImageViewHolder, while b only casts the holder it receives to that type.
 */
package community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.simple.view.AddImageView

class AddImageDelegate : AddImageView.a_2() {

    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(2131493216, parent, false)
        val viewHolder = AddImageViewHolder(inflate)

        return viewHolder
    }

    override fun b(holder: RecyclerView.ViewHolder, addImageView: AddImageView) {
        holder as AddImageViewHolder
    }

    inner class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
