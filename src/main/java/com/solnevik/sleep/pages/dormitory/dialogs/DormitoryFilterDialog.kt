/*
 * Filter dialog with two single-choice lists, one for bedtime ranges and one for free space.
 * initView fills both lists with fixed entries, where index 0 means "all" and starts checked. It
 * also registers a binder per list so that a tap moves the check. The confirm button reports each
 * list's checked index to the registered callback. Cancel and the close icon dismiss without
 * reporting.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import app.sleep.adapters.MultiItemBinder
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.item.DormitoryFilterItem
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.DormitoryFilterBinding
import extensions.onClick
import java.util.ArrayList

class DormitoryFilterDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    /**
     * Each list's backing data is owned by its adapter. Item index is the value reported on
     * confirm, not the row position, although the two match here.
     */
    private val timeItems = ArrayList<DormitoryFilterItem>()
    private val timeAdapter = MultiTypeAdapter(timeItems)

    private val spaceItems = ArrayList<DormitoryFilterItem>()
    private val spaceAdapter = MultiTypeAdapter(spaceItems)

    /**
     * Receives (timeIndex, spaceIndex): time ranges from 0 to 5 and space from 0 to 1.
     */
    private var onFilterConfirmed: ((Int, Int) -> Unit)? = null

    fun setOnFilterConfirmed(listener: (Int, Int) -> Unit) {
        onFilterConfirmed = listener
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493084, null, false)
        // Each lookup first stores its ID in id, so the exception at the end names the first
        // required view that is absent.
        var id = 2131296499
        val btnLeft = ViewBindings.findChildViewById<XLTextView>(view, 2131296499)
        if (btnLeft != null) {
            id = 2131296543
            val btnRight = ViewBindings.findChildViewById<XLTextView>(view, 2131296543)
            if (btnRight != null) {
                id = 2131296653
                // This view and the last three checked must be present, but the binding does not
                // keep them.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                    id = 2131296912
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
                    if (ivClose != null) {
                        id = 2131297392
                        val rvTime = ViewBindings.findChildViewById<RecyclerView>(view, 2131297392)
                        if (rvTime != null) {
                            id = 2131297401
                            val rvSpace = ViewBindings.findChildViewById<RecyclerView>(view, 2131297401)
                            if (rvSpace != null) {
                                id = 2131297600
                                if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297600) != null) {
                                    id = 2131297615
                                    if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297615) != null) {
                                        id = 2131297970
                                        if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                                            return DormitoryFilterBinding(
                                                view as ConstraintLayout, btnLeft, btnRight, ivClose, rvTime, rvSpace
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (binding as DormitoryFilterBinding).apply {
            ivClose.onClick {
                dismiss()
            }
            // The left button behaves like the close icon: it dismisses without calling
            // onFilterConfirmed.
            btnLeft.onClick {
                dismiss()
            }
            btnRight.onClick {
                // first() finds a checked item because each list starts with index 0 checked, and
                // a tap unchecks all items before checking the tapped one.
                val timeIndex = timeItems.first { it.isChecked }.index
                val spaceIndex = spaceItems.first { it.isChecked }.index
                onFilterConfirmed?.invoke(timeIndex, spaceIndex)
                dismiss()
            }
            // The lists are cleared before refilling, so each run of initView resets both
            // selections to "all" instead of appending duplicate rows.
            timeItems.clear()
            timeItems.add(DormitoryFilterItem(0, "所有", true))
            timeItems.add(DormitoryFilterItem(1, "21:00前", false))
            timeItems.add(DormitoryFilterItem(2, "21:00-21:59", false))
            timeItems.add(DormitoryFilterItem(3, "22:00-22:59", false))
            timeItems.add(DormitoryFilterItem(4, "23:00-23:59", false))
            timeItems.add(DormitoryFilterItem(5, "00:00-05:59", false))
            timeAdapter.register(DormitoryFilterItem::class.java,
                MultiItemBinder(2).typed<DormitoryFilterItem>().apply {
                    // Single choice: every item is unchecked, then the tapped one is checked. A
                    // full refresh redraws every row, since any of them may have lost its check.
                    itemClickListener = { item, position ->
                        timeItems.map { it.isChecked = false }
                        item.isChecked = true
                        timeAdapter.notifyDataSetChanged()
                    }
                })
            rvTime.adapter = timeAdapter

            spaceItems.clear()
            // The space list starts with "all" at index 0 checked and a second entry at index 1.
            spaceItems.add(DormitoryFilterItem(0, "所有", true))
            spaceItems.add(DormitoryFilterItem(1, "有空位", false))
            spaceAdapter.register(DormitoryFilterItem::class.java,
                MultiItemBinder(2).typed<DormitoryFilterItem>().apply {
                    // Uses the same single-choice rule as the time list, applied only to
                    // spaceItems and spaceAdapter.
                    itemClickListener = { item, position ->
                        spaceItems.map { it.isChecked = false }
                        item.isChecked = true
                        spaceAdapter.notifyDataSetChanged()
                    }
                })
            rvSpace.adapter = spaceAdapter
        }

    }

}
