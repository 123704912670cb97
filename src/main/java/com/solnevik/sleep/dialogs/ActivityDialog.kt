/*
 * Shows a dialog listing activity entries loaded from App.Api.getUserHomeActivityNew in a
 * RecyclerView. newInstance builds the fragment and records a tracking event for the given source.
 * createBinding inflates the layout, checks that its required views exist, and returns an
 * ImageRecyclerBinding, which onViewCreated then casts binding back to. onViewCreated registers an
 * ActivityItemDelegate with the MultiTypeAdapter that shares the items list, hooks up the close
 * button and loads the data. Any dismissal runs the callback set through setOnClose.
 */
package com.solnevik.sleep.dialogs

import app.adapter.ActivityItemDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import app.binding.ImageRecyclerBinding
import app.ui.base.BaseBindingDialogFragment
import ext.singleClick
class ActivityDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
        /**
         * The tracking event is recorded each time newInstance is called, with from passed through
         * even when it is null.
         */
        fun newInstance(from: String?) = ActivityDialog().apply {
            arguments = Bundle().apply {
            }
            ThinkingHelper.trackEvent(
                "活动页展现",
                from
            )
        }
    }


    /**
     * The adapter is built over this list, and the loader refreshes it by clearing and refilling
     * this list and then calling notifyDataSetChanged.
     */
    val items: MutableList<Any> = mutableListOf()

    private var onClose: (() -> Unit)? = null

    /** Run when the dialog closes. */
    fun setOnClose(block: () -> Unit) {
        onClose = block
    }

    /**
     * Another name for setOnClose, so only the callback from the latest call to either method is
     * kept.
     */
    fun setOnCloseListener(block: () -> Unit) = setOnClose(block)

    /**
     * The callback runs after the base dismissal on every dismiss path, including the close
     * button's dismissAllowingStateLoss.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }
    val adapter = MultiTypeAdapter(items)


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493031, container, false)
        // Every view of the layout must be present, otherwise binding fails with the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // This and the later unassigned lookups only check that the view exists; their results are
        // discarded.
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296685) ?: missingView(2131296685)
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912) ?: missingView(2131296912)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332) ?: missingView(2131297332)
        ViewBindings.findChildViewById<View>(view, 2131298069) ?: missingView(2131298069)
        ViewBindings.findChildViewById<View>(view, 2131298127) ?: missingView(2131298127)
        ViewBindings.findChildViewById<View>(view, 2131298129) ?: missingView(2131298129)
        ViewBindings.findChildViewById<View>(view, 2131298203) ?: missingView(2131298203)
        // Only the close button and the list are kept on the binding.
        return ImageRecyclerBinding(view as ConstraintLayout, ivClose, listView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemBinder = ActivityItemDelegate()
        // A tap opens the activity the item leads to (ActivityResult.DetailsData.performClick).
        itemBinder.onItemClick = { item, _ ->
            item.performClick(requireContext())
        }
        // Items of type ActivityResult.DetailsData are rendered by the delegate, and the adapter
        // is attached to the list on the next lines.
        adapter.register(ActivityResult.DetailsData::class.java, itemBinder)
        (binding as ImageRecyclerBinding).listView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ActivityDialog.adapter
        }
        (binding as ImageRecyclerBinding).ivClose.singleClick {
            ThinkingHelper.trackEvent("弹窗-活动页", "弹窗关闭按钮点击")
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has been saved.
            dismissAllowingStateLoss()

        }

        // The list is cleared before the fill, so a response with null data leaves the dialog
        // empty rather than showing stale entries.
        launchWithLoadingFragment {
            val getUserHomeActivityNew =
                App.Api.getUserHomeActivityNew()
            val detailsData = getUserHomeActivityNew.data
            items.clear()
            if (detailsData != null) {
                items.addAll(detailsData)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
