/*
 * Lets the user pick sleep days in a seven-column grid and shows how many are picked. All state
 * lives in static members of SetTargetActivity: weekItems, targetResult and isRemindEnabled.
 * isRemindEnabled serves here as the workday-mode flag. initData subscribes to events, registers
 * the cell binder with its click handler, attaches the grid, and applies any saved targetResult.
 * Each later GetTargetEvent applies it again. Every change ends with an adapter notify and then
 * updateCount, so the grid and the counter stay in step with the shared items.
 */
package com.solnevik.sleep.pages.target.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.target.TargetWeekItemBinder
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BaseBindingPageFragment
import app.binding.FragmentSetWeekBinding
import events.registerSubscriber
import extensions.toast
import me.simple.ui.CompoundImageView
import me.simple.ui.ImageCheckBox
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetWeekFragment: BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * The adapter wraps the shared list itself, so changes to item fields show after a notify call
     * without replacing any data.
     */
    private val adapter = MultiTypeAdapter(SetTargetActivity.weekItems)

    override fun initViews() {
        binding.apply {
            this as FragmentSetWeekBinding
            // Checking the box puts the page in workday mode. Unchecking it restores the days from
            // the saved result.
            workdayCheckBox.onCheckedListener = { _: CompoundImageView, checked: Boolean ->

                SetTargetActivity.isRemindEnabled = checked
                if (checked) {
                    selectWorkdays()
                    "当前睡眠日已设置为所有法定工作日".toast()
                } else {
                    // If there is no result or its week is null, the items keep the workday
                    // selection just applied.
                    val result = SetTargetActivity.targetResult
                    if (result != null) {
                        val week = result.week
                        if (week != null) {
                            // Every item is recomputed, selected when its dayOfWeek is in the
                            // saved week and cleared otherwise.
                            SetTargetActivity.weekItems.forEach { item ->
                                item.isSelected = week.contains(item.dayOfWeek)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                updateCount()
            }
        }
    }

    override fun setupListeners() {

    }

    override fun initData() {
        // Registering here lets onGetTargetEvent receive GetTargetEvent posts.
        EventBus.getDefault().registerSubscriber(this)
        // The type is registered before the grid gets the adapter, so the first bind finds a
        // binder for TargetWeekItem.
        adapter.register(TargetWeekItem::class.java, TargetWeekItemBinder().apply {
            itemClickListener = { item: TargetWeekItem, position: Int ->
                if (SetTargetActivity.isRemindEnabled) {
                    "当前睡眠日已设置为所有法定工作日".toast()
                } else {
                    // In workday mode a tap only shows the toast. Otherwise the item flips, and
                    // just that row is rebound.
                    item.isSelected = !item.isSelected
                    this@SetWeekFragment.adapter.notifyItemChanged(position)
                }
                updateCount()
            }
        })
        binding.apply {
            this as FragmentSetWeekBinding
            weekList.apply {
                // Seven spans, so every seven items fill one row.
                layoutManager = GridLayoutManager(context, 7)
                adapter = this@SetWeekFragment.adapter
            }
        }
        applyTargetResult()
    }

    private fun applyTargetResult() {
        val result = SetTargetActivity.targetResult ?: return

        // legalWorkingDay wins over the week list. It ticks the box's image, turns on workday
        // mode, and selects days 1 to 5.
        if (result.legalWorkingDay) {
            (binding as FragmentSetWeekBinding).workdayCheckBox.setImageResource(R.drawable.ic_check_box_checked)
            SetTargetActivity.isRemindEnabled = true
            selectWorkdays()
        } else {
            val week = result.week
            // Week values are 1-based day numbers, so day 3 marks weekItems[2]. A value outside
            // 1..size would throw. This branch only sets items to true, so days already selected
            // stay selected.
            if (!week.isNullOrEmpty()) {
                week.forEach {
                    SetTargetActivity.weekItems[it - 1].isSelected = true
                }
            }
        }

        adapter.notifyDataSetChanged()
        updateCount()
    }

    private fun selectWorkdays() {
        SetTargetActivity.weekItems.forEach {
            // Days numbered 1 to 5 are selected and all others are cleared.
            it.isSelected = it.dayOfWeek in 1..5
        }
    }

    private fun updateCount() {
        // Counts selected items across the whole list. After selectWorkdays on seven items
        // numbered 1 to 7, this gives 5.
        val selectCount = SetTargetActivity.weekItems.filter { it.isSelected }.size
        (binding as FragmentSetWeekBinding).selectedCountText.text = selectCount.toString()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493188, container, false)
        // The nine children are checked in order, and missingId tracks the one being tested so the
        // exception names the first absent view. Only the root, weekList, selectedCountText and
        // workdayCheckBox go into the binding.
        var missingId = 2131297038
        if (ViewBindings.findChildViewById<ImageView>(view, 2131297038) != null) {
            missingId = 2131297072
            if (ViewBindings.findChildViewById<ImageView>(view, 2131297072) != null) {
                missingId = 2131297136
                if (ViewBindings.findChildViewById<ImageView>(view, 2131297136) != null) {
                    missingId = 2131297402
                    val weekList = ViewBindings.findChildViewById<RecyclerView>(view, 2131297402)
                    if (weekList != null) {
                        missingId = 2131297763
                        val selectedCountText = ViewBindings.findChildViewById<XLTextView>(view, 2131297763)
                        if (selectedCountText != null) {
                            missingId = 2131297772
                            if (ViewBindings.findChildViewById<XLTextView>(view, 2131297772) != null) {
                                missingId = 2131298005
                                if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131298005) != null) {
                                    missingId = 2131298095
                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298095) != null) {
                                        missingId = 2131298252
                                        val workdayCheckBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131298252)
                                        if (workdayCheckBox != null) {
                                            return FragmentSetWeekBinding(view as ConstraintLayout, weekList, selectedCountText, workdayCheckBox)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Delivered on the main thread because applyTargetResult touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTargetEvent(event: GetTargetEvent) {
        applyTargetResult()
    }
}
