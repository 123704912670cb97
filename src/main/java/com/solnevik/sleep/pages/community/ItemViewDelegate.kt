/*
 * Supplies the rows of an AddImageView picture list. a builds one ItemViewHolder from
 * view_fm_view_item, and onBindViewHolder shows the image at the given path with a delete button
 * that reports that path to onDeleteClick.
 */
package com.solnevik.sleep.pages.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import imaging.loadImage as loadLocalImage
import me.simple.view.AddImageView
import extensions.setOnClick
class ItemViewDelegate : AddImageView.d_2() {
    public var onDeleteClick: ((String) -> Unit)? = null
    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_fm_view_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, path: String, addImageView: AddImageView) {
        holder as ItemViewHolder
        // A path ending in notfound, such as /cache/notfound, shows the failure placeholder
        // instead of being loaded.
        if (path.endsWith("notfound")) {
            holder.ivItem.setImageResource(R.drawable.image_fail_place_holder)
        } else {
            holder.ivItem.loadLocalImage(path)
        }
        holder.ivDel.setOnClick { onDeleteClick?.invoke(path) }
    }

    /**
     * Both image views are looked up once per holder, so binding does not search the layout again.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivItem = itemView.findViewById<ImageView>(R.id.ivImg)
        val ivDel = itemView.findViewById<ImageView>(R.id.ivDelete)
    }
}
