/*
 * Builds a group-picker screen: a single BuildingRecyclerView is set up with the
 * speech_record_share_item row layout and a row lambda that shows a fixed group name and icon.
 * Choosing reports index 0 through onSelected.
 */
package com.solnevik.sleep.pages.sleep.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingFragment
import com.solnevik.sleep.R
import app.binding.BuildingListBinding
import me.simple.building.BuildingRecyclerView
import colors.setTextColorHex
/**
 * 选择分享到的群
 */
class SpeechRecordShareDialog : BaseBindingFragment<BuildingListBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BuildingListBinding {
        val view = inflater.inflate(2131493143, container, false)
        // This is the only required child. If it is missing, an exception naming its resource ID
        // is thrown.
        val brv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, 2131296431)
        if (brv == null) {
            val resourceName = view.resources.getResourceName(2131296431)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return BuildingListBinding(view as ConstraintLayout, brv)
    }

    override fun initViews() {
        binding.brv.h()
        binding.brv.k(R.layout.speech_record_share_item).apply {
            b { holder ->
                holder.b(R.id.icon, R.mipmap.icon_group_share)
                holder.c(R.id.txt, "星空营地")
                // The text view is looked up as nullable, so the colour change is skipped when the
                // row has no txt view.
                holder.a<TextView>(R.id.txt)?.setTextColorHex("#D895F4")
            }
            // This lambda closes the screen with dismissAllowingStateLoss before calling
            // onSelected, and always passes 0.
            e = {
                dismissAllowingStateLoss()
                onSelected?.invoke(0)
            }
        }
        binding.brv.f(5)
    }


    /**
     * Set by the caller before the screen is shown. If it is null, a selection only dismisses the
     * screen.
     */
    var onSelected: ((Int) -> Unit)? = null
}
