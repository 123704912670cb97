/*
 * Shows a dialog fragment with two horizontal wheel pickers, hours "00" to "23" and minutes "00"
 * to "59", with a separator item between them, and hands the chosen time to onTimeSelected as
 * "HH:mm" when save is tapped. createBinding inflates the layout and checks for the required child
 * views before building the binding. onViewCreated then seeds hour and minute from the
 * "extra_date" argument, sets up both wheels and wires the save button. The hour and minute fields
 * are the shared state: the wheel listeners write them, the posted scroll tasks are given this
 * dialog, and the save click reads them.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.R
import databinding.ChoiceTimeBinding
import app.binding.TextLabelBinding
import helpers.ScrollToHourTask
import helpers.ScrollToMinuteTask
import me.simple.building.BuildingRecyclerView
import me.simple.ui.WheelRecyclerView
import util.setDebouncedClick

class ChoiceTimeDialog : BaseBindingDialogFragment<ChoiceTimeBinding>() {

    /**
     * Receives the "HH:mm" result. If it is still null when save is tapped, the result is dropped
     * but the dialog still closes.
     */
    var onTimeSelected: ((String) -> Unit)? = null
    /**
     * Holds two-digit strings. Both stay "00" until the argument or a wheel selection changes
     * them; internal visibility makes them reachable from elsewhere in the module.
     */
    internal var hour: String = "00"
    internal var minute: String = "00"
    /**
     * Read once, on first access. It is null when there are no arguments or the key is absent.
     */
    private val extraDate: String? by lazy { arguments?.getString("extra_date") }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ChoiceTimeBinding {
        // The parent is passed only for layout params and is not attached, because the binding
        // needs this view as its own root.
        val view = inflater.inflate(R.layout.dialog_choice_time, group, false)
        //依次检查必需的子视图，缺失时报出其资源名
        var missingId = R.id.time_recycler
        // missingId is reassigned before each lookup, so on failure the message names the first
        // absent view; for example, a missing btn_save reports the resource name of btn_save.
        val timeRecycler = ViewBindings.findChildViewById<BuildingRecyclerView>(view, missingId)
        if (timeRecycler != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (btnSave != null) {
                missingId = R.id.cl_content
                // cl_content and view_divider must exist, but only their presence is checked;
                // neither is kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvTitle != null) {
                        missingId = R.id.view_divider
                        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            return ChoiceTimeBinding(view as ConstraintLayout, timeRecycler, btnSave, tvTitle)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle

        // Expects at least one ':' in the value; for example, "07:30" sets hour "07" and minute
        // "30". An empty string is handled like an absent one and leaves both at "00".
        extraDate?.takeIf {
            it.isNotEmpty()
        }?.also {
            val split = it.split(":")
            hour = split[0]
            minute = split[1]
        };

        //初始化时间轮盘
        binding.timeRecycler.apply {
            k(R.layout.item_time_choose).d = { holder ->
                val hourContent = ArrayList<String>()
                for (i in 0 until 24) {
                    // "%02d" pads single digits, so 5 becomes "05", matching the two-digit form
                    // used in hour and in the saved result.
                    val date = String.format("%02d", i)
                    hourContent.add(date)
                }

                val wheelView = holder.a(R.id.wheel_recycler) as WheelRecyclerView?
                wheelView?.apply {
                    f(hourContent, TimeWheelAdapter(), 1)
                    setOnItemSelectedListener {
                        // The selected index is looked up in the same list, so hour only ever
                        // receives one of the 24 padded values from here.
                        hour = hourContent[it]
                    }

                    if (hour.isNotEmpty()) {
                        //触发滑动到选中项
                        post(ScrollToHourTask(hourContent, this@ChoiceTimeDialog, this))
                    }
                }

                holder.a(R.id.iv_time_up)?.setDebouncedClick {
                    wheelView?.e()
                }

                holder.a(R.id.iv_time_down)?.setDebouncedClick {
                    wheelView?.d()
                }
            }

            // Separator column between hours and minutes; it has no setup block.
            k(R.layout.item_time_separator)

            // Minute column: it mirrors the hour setup but uses 60 entries and writes to minute
            // instead of hour.
            k(R.layout.item_time_choose).d = { holder ->

                val minuteContent = ArrayList<String>()
                for (i in 0 until 60) {
                    val date = String.format("%02d", i)
                    minuteContent.add(date)
                }

                val wheelView = holder.a(R.id.wheel_recycler) as WheelRecyclerView?
                wheelView?.apply {
                    f(minuteContent, TimeWheelAdapter(), 1)
                    setOnItemSelectedListener {
                        minute = minuteContent[it]
                    }

                    if (minute.isNotEmpty()) {
                        //触发滑动到选中项
                        post(ScrollToMinuteTask(minuteContent, this@ChoiceTimeDialog, this))
                    }
                }

                holder.a(R.id.iv_time_up)?.setDebouncedClick {
                    wheelView?.e()
                }

                holder.a(R.id.iv_time_down)?.setDebouncedClick {
                    wheelView?.d()
                }

            }

            // A horizontal, non-reversed layout places hour, separator and minute side by side.
            d(LinearLayoutManager(this@ChoiceTimeDialog.context, LinearLayoutManager.HORIZONTAL, false))
        }
        binding.btnSave.setDebouncedClick {
            // Reads the fields at click time; for example, hour "09" and minute "05" give "09:05".
            // The callback runs before dismiss.
            val formatDate = String.format("%s:%s", hour, minute)
            onTimeSelected?.invoke(formatDate)
            dismiss()
        }
    }

    //时间轮盘的适配器
    private class TimeWheelAdapter : WheelRecyclerView.c_2<String, TimeWheelAdapter.TimeViewHolder>() {
        /**
         * Builds one text label holder for each wheel row.
         */
        override fun b(parent: ViewGroup): TimeViewHolder {
            val binding = TextLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            return TimeViewHolder(binding)
        }

        override fun a(holder: TimeViewHolder, item: String) {
            // Shows the row's string, such as "07", in the label.
            holder.binding.label.text = item
        }

        inner class TimeViewHolder(val binding: TextLabelBinding) :
            RecyclerView.ViewHolder(binding.rootView)
    }


    companion object {
    }

}
