/*
 * Shows a dialog that cannot be cancelled, with five life-stage options in a grid, of which one at
 * most is checked, and hands the checked option to a callback when OK is tapped. createBinding
 * inflates and checks the layout, initViews fills items, preselects the user's stage and wires the
 * adapter, and setOnChoiceListener attaches the OK handler. The items list is shared by the
 * adapter, the row click handler and the OK handler.
 */
package com.solnevik.sleep.pages.mine.dialogs

import account.withUser
import app.adapter.ViewTypeAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.beans.item.LifeStageItemBean
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.XLTextRecyclerBinding
import extensions.onClick
import com.drakeet.multitype.MultiTypeAdapter
import ui.BaseBindingDialog
import app.util.ViewUtils

class ChoiceLifeStageDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {

    private val items = ArrayList<LifeStageItemBean>()
    /**
     * The adapter shows the same list object, so edits to items appear after a notify call.
     */
    private val adapter = MultiTypeAdapter(items)

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        setCancelable(false)
        val binding = binding as XLTextRecyclerBinding
        adapter.register(LifeStageItemBean::class.java, ViewTypeAdapter<LifeStageItemBean>(12).apply {
            // Keeps a single selection by clearing every flag and then checking the tapped item; a
            // full refresh is used because two rows can change at once.
            itemClickListener = { item: Any, i: Int ->
                item as LifeStageItemBean
                items.forEach {
                    it.isChecked = false
                }
                item.isChecked = true
                adapter.notifyDataSetChanged()
            }
        })

        items.add(LifeStageItemBean("小学", 1))
        items.add(LifeStageItemBean("初中", 2))
        items.add(LifeStageItemBean("高中", 3))
        items.add(LifeStageItemBean("大学", 4))
        items.add(LifeStageItemBean("工作", 5))

        // A bean is checked only when its num equals user.lifeStage; if no stage matches, nothing
        // starts checked.
        withUser { user ->
            items.forEach { bean ->
                bean.isChecked = bean.num == user.lifeStage
            }
        }

        // Three columns, so the five options fill one row of three and one row of two.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    // Inflates the layout and fails if one of the required child views is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493064, null, false)
        // id tracks the view being looked up, so the exception names the first one missing; for
        // example, if the recycler view is absent, id already holds its ID when the message is
        // built.
        var id = 2131296515
        val btnOk = ViewUtils.findChildViewById(view, 2131296515) as XLTextView?
        if (btnOk != null) {
            id = 2131297332
            val recyclerView = ViewUtils.findChildViewById(view, 2131297332) as RecyclerView?
            if (recyclerView != null) {
                id = 2131297970
                if (ViewUtils.findChildViewById(view, 2131297970) as XLTextView? != null) {
                    return XLTextRecyclerBinding(view as ConstraintLayout, btnOk, recyclerView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setOnChoiceListener(block: (LifeStageItemBean) -> Unit) {
        (binding as XLTextRecyclerBinding).btnOk.onClick {
            // If no item is checked, the tap neither calls block nor dismisses the dialog.
            items.find { bean -> bean.isChecked }?.let { bean ->
                block(bean)
                dismiss()
            }
        }

    }
}
