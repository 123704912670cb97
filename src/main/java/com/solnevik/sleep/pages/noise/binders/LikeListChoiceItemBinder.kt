/*
 * Builds and fills one row of a selectable favorites list. onCreateViewBinding inflates the row
 * layout and gathers its five child views into a LikeChoiceItemBinding, throwing if any is absent.
 * onBindViewHolder then writes one FavoritesData into those views: a 1-based index, the name, a
 * nested list of the item's pictures, the detail names joined by slashes, and a check box that
 * mirrors item.isChecked.
 */
package com.solnevik.sleep.pages.noise.binders

import androidx.viewbinding.ViewBindings
import app.adapter.ViewTypeAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.LikeChoiceItemBinding
import com.drakeet.multitype.MultiTypeAdapter
import me.simple.ui.ImageCheckBox
import app.ui.base.BindingViewHolder

class LikeListChoiceItemBinder : ViewBindingItemBinder<LikeNoiseResult.FavoritesData, LikeChoiceItemBinding>() {
   
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): LikeChoiceItemBinding {
        val view = inflater.inflate(2131493328, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.checkbox
        // The lookups are nested, so the first absent view ends the chain and later views are
        // never searched. missingId is set just before each lookup, so the exception names exactly
        // that view. For example, if the check box is found but 2131297379 is absent, the message
        // carries the resource name of 2131297379.
        val checkBox = ViewBindings.findChildViewById(view, R.id.checkbox) as ImageCheckBox?
        if (checkBox != null) {
            missingId = 2131297379
            val recyclerView = ViewBindings.findChildViewById(view, 2131297379) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131297807
                val indexText = ViewBindings.findChildViewById(view, 2131297807) as XLTextView?
                if (indexText != null) {
                    missingId = 2131297813
                    val detailText = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                    if (detailText != null) {
                        missingId = 2131297851
                        val nameText = ViewBindings.findChildViewById(view, 2131297851) as XLTextView?
                        if (nameText != null) {
                            return LikeChoiceItemBinding(view as ConstraintLayout, checkBox, recyclerView, indexText, detailText, nameText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: LikeChoiceItemBinding, item: LikeNoiseResult.FavoritesData) {
        binding.run {

            // The position is read at bind time, so position 0 shows "1". A row shows a new number
            // only after it is bound again.
            indexText.text = (holder.bindingAdapterPosition + 1).toString()
            nameText.text = item.name

            val picturesData = item.detailData.map { it.listPicture }
            // A fresh adapter over this item's picture strings is built on every bind and replaces
            // the previous one, so a recycled row never keeps another item's pictures.
            val adapter = MultiTypeAdapter(picturesData)
            adapter.register(String::class.java, ViewTypeAdapter(13))
            recyclerView.adapter = adapter


            // For example, detail names "Rain" and "Wind" give "Rain/Wind", and an empty
            // detailData gives an empty text.
            detailText.text = item.detailData.joinToString("/") {
                it.name
            }
            // The check state is taken from item.isChecked on each bind, so a rebind shows
            // whatever that field holds at that moment.
            binding.checkBox.isChecked =  item.isChecked
        }
    }
}
