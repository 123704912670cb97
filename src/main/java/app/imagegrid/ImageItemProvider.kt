/*
 * Builds image cells from aiv_item_image and binds each one to a file path. The file is decoded
 * into the cover view, and the delete view removes that entry from the owner's items.
 */
package app.imagegrid

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import me.simple.view.AddImageView
import me.simple.view.R

class ImageItemProvider : AddImageView.d_2() {

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView = itemView.findViewById<ImageView>(R.id.ivCover)
        val deleteButton = itemView.findViewById<ImageView>(R.id.ivDel)
    }

    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aiv_item_image, parent, false)
        )
    }

    override fun c(holder: RecyclerView.ViewHolder, path: String, addImageView: AddImageView) {
        holder as ImageViewHolder
        // The file is decoded at full size on the thread that binds; if decoding fails, the bitmap
        // is null and the cover shows nothing.
        val bitmap = BitmapFactory.decodeFile(path)
        holder.coverView.setImageBitmap(bitmap)
        holder.deleteButton.setOnClickListener {
            // The position is read at tap time, so it follows removals made since binding.
            val position = holder.bindingAdapterPosition
            // The range check skips taps when the holder has no position (-1) or the list has
            // already shrunk; notifyDataSetChanged then redraws every cell.
            if (position in addImageView.items.indices) {
                addImageView.items.removeAt(position)
                addImageView.adapter?.notifyDataSetChanged()
            }
        }
    }

}
