/*
 * Builds a settings list inside a dialog for a tomato-timer mode and a plain focus mode, reading
 * each shown value from TomatoConfig or FocusModeConfig and writing edits straight back to those
 * config stores. Number rows open a wheel picker through showPicker or showPickerFor, whose
 * callback saves the chosen integer. Switch rows save a boolean each time they are toggled. After
 * a save, handlers call j with a string equal to the tag set on one of the rows, and only the
 * duration row also reports through onValueChanged. initView casts contentBinding to the list
 * binding that createContentBinding inflates.
 */
package com.solnevik.sleep.pages.focus.dialogs

import app.ui.picker.PickerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.Utils
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.dialogs.BaseBindingDialog
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import app.binding.BuildingListOnlyBinding
import density.DensityUtils
import app.ui.helpers.TextPickerDialog
import me.simple.ui.ImageCheckBox

/**
 * The type parameter is the generic ViewBinding, so the list binding returned by
 * createContentBinding is reached only through the cast in initView.
 */
class FocusSettingDialog : BaseBindingDialog<androidx.viewbinding.ViewBinding>() {

    /**
     * 回调：目前只处理“番茄钟时长”变更
     */
    var onValueChanged: ((Int) -> Unit)? = null

    override fun initView() {
        // Reports a page view under a fixed page name, with null for the extra properties.
        ThinkingHelper.trackPageView("专注设置页", null)
        binding.captionText.text = "专注设置"
        refreshContentView()
        (contentBinding as BuildingListOnlyBinding).buildingList.apply {
            k(R.layout.view_section_item).bind { holder ->
                holder.setText(R.id.section_title, "番茄钟模式")
            }
            val durationItem = k(R.layout.item_content)
            durationItem.bind { holder ->
                holder.setText(R.id.title, "番茄器时长")
                holder.setText(R.id.content, "${TomatoConfig.tomatoTime}分钟")
            }
            // The duration picker runs from 10 to 60 minutes in steps of 5, which gives 11 entries
            // (10, 15, …, 60) and starts at the current tomatoTime.
            durationItem.onClick = {
                val current = TomatoConfig.tomatoTime
                val initial = INITIAL_POSITION
                showPicker(
                    "番茄钟时长",
                    "分钟",
                    10,
                    60,
                    current,
                    5
                ) {
                    // Picking the value already shown returns early, so nothing is written,
                    // onValueChanged is not fired and j is not called.
                    if (it == TomatoConfig.tomatoTime) return@showPicker
                    TomatoConfig.config.putInt("tomato_time", it)
                    onValueChanged?.invoke(it)
                    j("type_duration")
                }
            }
            // This tag string equals the one passed to j in the handler above, and the same
            // pairing holds for the other tagged rows, so renaming only one side breaks the match.
            durationItem.tag = "type_duration"
            val shortRestItem = k(R.layout.item_content)
            shortRestItem.bind { holder ->
                holder.setText(R.id.title, "短休息")
                holder.setText(R.id.content, "${TomatoConfig.shortRestTime}分钟")
            }
            // Short rest uses a step of 1 from 1 to 10, and unlike the duration row it saves the
            // pick even when it equals the stored value.
            shortRestItem.onClick = {
                showPickerFor(
                    "短休息",
                    "分钟",
                    1,
                    10,
                    TomatoConfig.shortRestTime
                ) { min: Int ->
                    TomatoConfig.config.putInt("short_rest_time", min)
                    j("short_rest")
                }
            }
            shortRestItem.tag = "short_rest"
            val tomatoCountItem = k(R.layout.item_content)
            tomatoCountItem.bind { holder ->
                holder.setText(R.id.title, "番茄钟个数")
                holder.setText(R.id.content, "${TomatoConfig.tomatoCount}个")
            }
            // The count picker offers 1 to 5 and stores the result under tomato_count.
            tomatoCountItem.onClick = {
                showPickerFor(
                    "番茄钟个数",
                    "个",
                    1,
                    5,
                    TomatoConfig.tomatoCount
                ) { min: Int ->
                    TomatoConfig.config.putInt("tomato_count", min)
                    j("tomato_count")
                }
            }
            tomatoCountItem.tag = "tomato_count"
            val longRestItem = k(R.layout.item_content)
            longRestItem.bind { holder ->
                holder.setText(R.id.title, "长休息")
                holder.setText(R.id.content, "${TomatoConfig.longRestTime}分钟")
            }
            // Long rest offers 5 to 20 minutes in steps of 1, which is 16 entries.
            longRestItem.onClick = {
                showPickerFor(
                    "长休息",
                    "分钟",
                    5,
                    20,
                    TomatoConfig.longRestTime
                ) { min: Int ->
                    TomatoConfig.config.putInt("long_rest_time", min)
                    j("long_rest")
                }
            }
            longRestItem.tag = "long_rest"
            // This switch is set up through onBind instead of bind and gets no tag.
            k(R.layout.item_switch).onBind = { holder ->
                holder.setText(R.id.title, "番茄钟下一阶段通知提醒")
                holder.findView<ImageCheckBox>(R.id.action_image)?.let { checkBox ->
                    checkBox.setChecked(TomatoConfig.config.getBoolean("tomato_next_notify", true))
                    // Turning the switch on while the app's notifications are disabled opens
                    // notification settings, unchecks the box and returns, so nothing is saved in
                    // that case.
                    checkBox.setOnCheckedListener { view, checked ->
                        if (checked && !NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()) {
                            //没有权限，要先申请权限
                            PermissionHelper.openNotificationSettings(requireActivity())
                            view.setChecked(false)
                            return@setOnCheckedListener
                        }
                        // An allowed change writes the same value to three keys, so this switch
                        // also overwrites the stored sound and vibration choices before j is
                        // called with both of their tags.
                        TomatoConfig.config.putBoolean("tomato_next_notify", checked)
                        TomatoConfig.config.putBoolean("tomato_success_sound", checked)
                        TomatoConfig.config.putBoolean("tomato_success_vibrate", checked)
                        j("notify_sound")
                        j("notify_vibrate")
                    }
                }
            }
            val soundItem = k(R.layout.item_switch)
            soundItem.bind { holder ->
                holder.setText(R.id.title, "专注成功后声音提醒")
                holder.findView<ImageCheckBox>(R.id.action_image)?.let { checkBox ->
                    checkBox.setChecked(TomatoConfig.config.getBoolean("tomato_success_sound", true))
                    // The sound switch writes only its own key, so it can differ from the
                    // notification switch until that switch is toggled again.
                    checkBox.setOnCheckedListener { _, checked ->
                        TomatoConfig.config.putBoolean("tomato_success_sound", checked)
                    }
                }
            }
            soundItem.tag = "notify_sound"
            val vibrateItem = k(R.layout.item_switch)
            vibrateItem.bind { holder ->
                holder.setText(R.id.title, "专注成功后震动提醒")
                holder.findView<ImageCheckBox>(R.id.action_image)?.let { checkBox ->
                    checkBox.setChecked(TomatoConfig.config.getBoolean("tomato_success_vibrate", true))
                    checkBox.setOnCheckedListener { _, checked ->
                        TomatoConfig.config.putBoolean("tomato_success_vibrate", checked)
                    }
                }
            }
            // The vibrate row gets margins of 0 and 10 dp, with the 10 dp converted to pixels for
            // this context.
            vibrateItem.margins(0, DensityUtils.dpToPx(this, 10f).toInt())
            vibrateItem.tag = "notify_vibrate"
            k(R.layout.view_section_item).bind { holder ->
                holder.setText(R.id.section_title, "普通专注模式")
            }
            // The plain focus-mode switch stores its value under push_enable in FocusModeConfig
            // and defaults to true, like the tomato switches.
            k(R.layout.item_switch).bind { holder ->
                holder.setText(R.id.title, "专注成功后消息提醒")
                holder.findView<ImageCheckBox>(R.id.action_image)?.let { checkBox ->
                    checkBox.setChecked(FocusModeConfig.config.getBoolean("push_enable", true))
                    checkBox.setOnCheckedListener { _, checked ->
                        FocusModeConfig.config.putBoolean("push_enable", checked)
                    }
                }
            }
            // g is called once, after every row has been set up.
            g()
        }
    }

    /**
     * The view is inflated with attachToRoot set to false, and the cast in initView depends on
     * this return type.
     */
    override fun createContentBinding(inflater: LayoutInflater, root: ViewGroup?): ViewBinding {
        return BuildingListOnlyBinding.inflate(inflater, root, false)
    }

    /**
     * 弹出 TextPickerDialog 进行滚轮选择。
     * @param title 对话框标题
     * @param unit 内容单位
     * @param minValue 最小选择值
     * @param maxValue 最大选择值
     * @param value 初始选中值
     * @param stepValue 步进值
     * @param onSelected 选中后的回调, 回调方法回传选中的数字
     */
    fun showPicker(
        title: String,
        unit: String,
        minValue: Int,
        maxValue: Int,
        value: Int,
        stepValue: Int,
        onSelected: (min: Int) -> Unit
    ) {
        val picker = TextPickerDialog(requireContext())
        picker.show()
        picker.binding.title.text = title
        picker.binding.unit.text = unit
        val data = ArrayList<String>()
        // Entries start at minValue and rise by stepValue without going past maxValue, each padded
        // to two digits. With 1..10 and a step of 1 this gives "01" through "10".
        for (i in minValue..maxValue step stepValue) {
            data.add(String.format("%02d", i))
        }
        picker.binding.picker.adapter = PickerAdapter(
            data,
            paddingTop = DensityUtils.dialogDpToPx(picker, 3f).toInt(),
            paddingBottom = DensityUtils.dialogDpToPx(picker, 4f).toInt()
        )
        picker.binding.picker.setData(data)
        // The start value is formatted with the same %02d pattern, so 5 becomes "05". It matches
        // an entry only when it lies on the minValue-plus-step grid.
        picker.binding.picker.g(String.format("%02d", value))
        // The picker keeps onSelected as its own onValueChanged handler, and this dialog never
        // calls it directly.
        picker.onValueChanged = onSelected
    }

    /**
     * A shortcut for pickers with a step of 1 that passes every other argument through unchanged.
     */
    fun showPickerFor(title: String, unit: String, minValue: Int, maxValue: Int, value: Int, onSelected: (min: Int) -> Unit) {
        showPicker(
            title,
            unit,
            minValue,
            maxValue,
            value,
            1,
            onSelected
        )
    }


    companion object {
        const val INITIAL_POSITION = 0
    }
}
