/*
 * Shows one GuestResult's name, picture, description, content text and tags in a dialog. Its views
 * come from a lazily built binding that onCreate attaches as the content view, and setData writes
 * into that same binding. In the shown code callers call show() first and then setData. setData
 * makes one brv.k call for each entry of xg and then calls brv.g().
 */
package com.solnevik.sleep.pages.lodger

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.widgets.SuYuanTextView
import databinding.LodgerDetailBinding
import dialog.BaseDialogCompat
import me.simple.building.BuildingRecyclerView

class LodgerDetailDialog(context: Context) : BaseDialogCompat(context) {

    /**
     * Ratio handed to BaseDialogCompat; this dialog uses 0.8.
     */
    override fun getHeightRatio(): Float {
        return 0.8f
    }

    private val binding: LodgerDetailBinding by lazy {
        // Binds the layout's views; the first required one that is missing fails with its resource name
        val view = layoutInflater.inflate(2131493108, null, false)
        // missingId always holds the ID being looked up, so a failed lookup leaves the run block
        // early with that ID still set for the throw below.
        var missingId = 2131296431
        run {
            val brv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, missingId) ?: return@run
            missingId = 2131296685
            // Presence-only check: this view must exist but is not kept in the binding, like the
            // other lookups whose result is discarded.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131297010
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131297011
            val ivLodger = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131297829
            val tvName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297830
            val tvDescribe = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297948
            val tvContent = ViewBindings.findChildViewById<SuYuanTextView>(view, missingId) ?: return@run
            missingId = 2131298127
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131298128
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131298129
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131298132
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131298203
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // Reached only when every lookup succeeded; the root and five of the found views go
            // into the binding.
            return@lazy LodgerDetailBinding(
                view as ConstraintLayout, brv, ivLodger, tvName, tvDescribe, tvContent
            )
        }
        // For example, if the lookup for 2131297829 returns null, missingId is still 2131297829
        // here and that resource's name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the binding on first access if setData has not already done so.
        setContentView(binding.root)
    }

    fun setData(item: GuestResult) {
        binding.run {
            tvName.text = item.name
            // Loaded with coil's load extension from the picture value.
            ivLodger.load(item.picture)
            tvDescribe.text = item.describe
            tvContent.text = item.lyContent
            // A null xg adds no tags, but brv.g() below is still called.
            item.xg?.forEach { tag ->
                brv.k(R.layout.item_tag).d = {
                    it.c(R.id.tvTag, tag)
                }
            }
            brv.g()
        }
    }

}
