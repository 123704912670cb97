/*
 * Shows a dialog with two permission rows, one for the battery-optimization exemption and one for
 * notification permission. Each row shows that the permission is granted, or offers a button that
 * opens the matching system setting, and logs a tracking event for the state it finds.
 * onViewCreated attaches the lazily inflated content, then registers both rows. The right button
 * checks both permissions again before it dismisses the dialog and calls onConfirm.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.dialogs.TopCatDialogView
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.widgets.SuYuanTextView

import app.binding.SuYuanRecyclerBinding

import extensions.setClickListener
import extensions.showToast

import me.simple.building.BuildingRecyclerView

class AlarmClockPermissionDialog: TopCatDialogView() {

    /**
     * Invoked only from the right button, after dismissal, once both permissions are found
     * granted; when null, confirming just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    // Inflates the content layout into the dialog's root and binds its required views
    val contentBinding: SuYuanRecyclerBinding by lazy {
        // The root is passed only for layout params; addViewToContainer attaches the view later in
        // onViewCreated.
        val view = layoutInflater.inflate(R.layout.su_yuan_recycler, binding.root, false)
        // id always holds the last ID looked up, so the exception below names whichever required
        // view was missing first.
        var id = R.id.building_list
        val buildingList = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id)
        if (buildingList != null) {
            id = R.id.suyuan_tips
            // The tips view is only required here; the binding does not keep it.
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<SuYuanTextView>(view, id)
                if (tvTitle != null) {
                    return@lazy SuYuanRecyclerBinding(view as ConstraintLayout, buildingList, tvTitle)
                }
            }
        }
        // For example, if building_list and suyuan_tips exist but tv_title does not, id is
        // R.id.tv_title and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the settings screens that the row
        // buttons open.
        contentBinding.buildingList.i()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(contentBinding)

        contentBinding.buildingList.k(R.layout.su_yuan_setting_list_item).d = { holder -> with(holder) {
            (getView(R.id.iv_icon) as? ImageView)?.setImageResource(R.drawable.ic_setting_hmzx)
            setText(R.id.tv_name, "关闭电池优化")
            setText(
                R.id.suyuan_tips,
                "系统设置-电池-电池优化-选择梦境旅店-选择不优化"
            )
            val powerManager =
                (App.instance().getSystemService(Context.POWER_SERVICE) as PowerManager)
            // The exemption is read when this block runs, and the click listener is attached only
            // in the not-exempt branch.
            if (powerManager.isIgnoringBatteryOptimizations(App.context!!.packageName)) {
                setText(R.id.suyuan_action, "已开启")
                TrackHelper.track("OpenBattery")
            } else {
                setText(R.id.suyuan_action, "去设置")
                TrackHelper.track("CloseBattery")
                getView(R.id.suyuan_action)?.setClickListener {
                    val activity = requireActivity()
                    // If no activity handles this action, startActivityForResult throws; any
                    // Throwable is caught and turned into a toast.
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:" + App.instance().packageName)
                        activity.startActivityForResult(intent, 110)
                    } catch (e: Throwable) {
                        showToast("未找到设置页面")
                    }
                }
            }
        } }

        contentBinding.buildingList.k(R.layout.su_yuan_setting_list_item).d = { holder -> with(holder) {
            (getView(R.id.iv_icon) as? ImageView)?.setImageResource(R.drawable.ic_setting_tjgl)
            setText(R.id.tv_name, "开启推送权限")
            // The tracking events fire each time this block runs, once in whichever branch matches
            // the current permission state.
            if (PermissionHelper.isNotificationEnabled()) {
                setText(R.id.suyuan_action, "已开启")
                TrackHelper.track("AgreeMessage")
                ThinkingHelper.trackEvent("推送允许", null)
            } else {
                setText(R.id.suyuan_action, "去开启")
                TrackHelper.track("RefuseMessage")
                getView(R.id.suyuan_action)?.setClickListener {
                    PermissionHelper.openNotificationSettings(requireActivity())
                }
                ThinkingHelper.trackEvent("推送拒绝", null)
            }
        } }

        contentBinding.buildingList.g()

        setLeftText("稍后") {
            dismiss()
        }

        setRightText("确认已开启") {
            val powerManager =
                (App.instance().getSystemService(Context.POWER_SERVICE) as PowerManager)
            // Battery optimization is checked first, so when both permissions are missing only its
            // toast is shown.
            if (!powerManager.isIgnoringBatteryOptimizations(App.context!!.packageName)) {
                showToast("请先忽略电池优化")
            } else if (!PermissionHelper.isNotificationEnabled()) {
                showToast("请先打开推送权限")
            } else {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }
}
