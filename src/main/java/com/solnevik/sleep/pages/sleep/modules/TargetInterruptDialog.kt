/*
 * Shows feedback for an interrupted task. The lazy binding verifies six child views. onCreate sets
 * a frame-animation background and wires the list and buttons. showResult replaces the list
 * contents. showResult touches only items and adapter, never binding, so it can run before or
 * after onCreate; the adapter is attached to the RecyclerView in onCreate. The re-add button
 * forwards to onReAddClick, which callers set, and the OK button dismisses.
 */
package com.solnevik.sleep.pages.sleep.modules

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import animation.BitmapFrameDrawable
import base.BaseActivityCompat
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.DialogTargetInterruptBinding
import app.adapter.RewardWithNameDelegate
import app.adapter.ViewTypeAdapter
import com.drakeet.multitype.MultiTypeAdapter
import extensions.onClick
/**
 * 任务打断反馈
 */
class TargetInterruptDialog(context: Context) : BaseActivityCompat(context) {
    /**
     * Built on first access, which onCreate forces through setContentView. missingId tracks the ID
     * about to be checked, so the first missing view is the one named in the thrown exception. Two
     * of the six checked views are only verified and not kept.
     */
    val binding: DialogTargetInterruptBinding by lazy {
        val view = layoutInflater.inflate(2131493149, null, false)
        var missingId = 2131296515
        val btnOk = ViewBindings.findChildViewById(view, 2131296515) as XLTextView?
        if (btnOk != null) {
            missingId = 2131296530
            val btnReAdd = ViewBindings.findChildViewById(view, 2131296530) as XLTextView?
            if (btnReAdd != null) {
                missingId = 2131296655
                val contentLayout = ViewBindings.findChildViewById(view, 2131296655) as ConstraintLayout?
                if (contentLayout != null) {
                    missingId = 2131297391
                    val recyclerView = ViewBindings.findChildViewById(view, 2131297391) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131297772
                        if ((ViewBindings.findChildViewById(view, 2131297772) as XLTextView?) != null) {
                            missingId = 2131297970
                            if ((ViewBindings.findChildViewById(view, 2131297970) as XLTextView?) != null) {
                                // return@lazy exits only the lazy initializer with the finished
                                // binding, skipping the throw below.
                                return@lazy DialogTargetInterruptBinding(
                                    view as ConstraintLayout,
                                    btnOk,
                                    btnReAdd,
                                    contentLayout,
                                    recyclerView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val items = mutableListOf<Any>()

    val adapter = MultiTypeAdapter(items)

    /**
     * While null, the re-add button does nothing. That tap neither dismisses the dialog nor clears
     * its data.
     */
    var onReAddClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            // A new BitmapFrameDrawable is loaded from a drawable resource and set as the content
            // layout's background on each onCreate.
            val frameDrawable = BitmapFrameDrawable()
            frameDrawable.loadFrames(context, 2131232493)
            contentLayout.background = frameDrawable
            // The list mixes two item classes: Reward entries use RewardWithNameDelegate, and
            // GuestResult entries use a ViewTypeAdapter.
            adapter.register(RewardResult.Reward::class.java, RewardWithNameDelegate())
            adapter.register(GuestResult::class.java, ViewTypeAdapter(0))
            recyclerView.adapter = adapter
            btnReAdd.onClick {
                onReAddClick?.invoke()
            }
            btnOk.onClick {
                dismiss()
            }

        }
    }

    /**
     * 展示打断数据
     */
    fun showResult(result: TaskInterruptResult) {
        // Clears before adding, so each call replaces the previous result instead of appending.
        // Rewards come first, then storage entries, and a null field adds nothing. For example, 2
        // rewards and 3 storage items give 5 rows in that order.
        items.clear()
        items.addAll(result.reward ?: emptyList())
        items.addAll(result.storage ?: emptyList())
        adapter.notifyDataSetChanged()
    }
}
