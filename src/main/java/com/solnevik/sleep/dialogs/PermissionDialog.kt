/*
 * Shows a permission checklist inside the dialog's content container. It has one row each for
 * drawing over other apps, app usage access (only in whitelist mode) and notifications. Each row's
 * tag shows whether that permission is granted and opens the matching settings screen when
 * clicked. Each onBind reads the permission state itself, so rebinding in onResume picks up
 * changes made in system settings. The confirm button repeats the same checks in the same order
 * and calls onSureListener only once every required permission is granted, while the left button
 * just closes the dialog.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.BuildingListBinding2
import me.simple.building.BuildingRecyclerView
import app.util.ViewUtils

/**
 * 权限开启弹窗
 */
class PermissionDialog : TopCatDialogView() {
    /**
     * Inflated on first access, which can come from onViewCreated or onResume. The view takes
     * layout params from contentContainer but is not attached to it, so onViewCreated adds it. If
     * a required child view is absent, missingId holds the id of the first one not found, so a
     * layout without titleTv fails with that resource name in the message.
     */
    val contentBinding: BuildingListBinding2 by lazy {
        val view = layoutInflater.inflate(2131493122, binding.contentContainer, false)
        // 记录缺失的视图 id，用于异常信息
        var missingId = 2131296435
        val buildingList = ViewBindings.findChildViewById<BuildingRecyclerView>(view, 2131296435)
        if (buildingList != null) {
            missingId = R.id.titleTv
            if (ViewBindings.findChildViewById<TextView>(view, R.id.titleTv) != null) {
                missingId = 2131297970
                if (ViewBindings.findChildViewById<SuYuanTextView>(view, 2131297970) != null) {
                    return@lazy BuildingListBinding2(view as ConstraintLayout, buildingList)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Defaults to a no-op. Only the confirm button invokes it, after every check passes and before
     * dismiss().
     */
    var onSureListener: () -> Unit = {}
    override fun onResume() {
        super.onResume()
        //重新绘制所有Item里所有的状态
        contentBinding.buildingList.i()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentContainer.addView(contentBinding.root)
        // Closes the dialog without checking permissions or calling onSureListener.
        setLeftText("稍后") {
            dismiss()
        }
        setRightText("确认已开启") {
            // The checks run in order, and the first failure shows a toast and returns, leaving
            // the dialog open. Usage access is required only in whitelist mode, matching the row
            // added below.
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                ViewUtils.showToast("请先开启悬浮窗权限哟")
                return@setRightText
            }
            if (!AppUsageService.hasUsageAccess() && SleepHelper.isWhiteListModel()) {
                ViewUtils.showToast("请先开启白名单权限哟")
                return@setRightText
            }
            if (!PermissionHelper.isNotificationEnabled()) {
                ViewUtils.showToast("请先开启通知权限哟")
                return@setRightText
            }
            onSureListener()
            dismiss()
        }

        contentBinding.buildingList.apply {
            k(2131493361).onBind = {
                InlineHelpers.fillRow(
                    it,
                    "h",
                    2131296985,
                    2131232213,
                    2131297813,
                    "悬浮窗权限"
                )
                it.setText(R.id.titleTv, "用于自律睡眠监督")
                if (PermissionUtils.isGrantedDrawOverlays()) {
                    it.setText(R.id.tagTv, "已开启")
                } else {
                    it.setText(R.id.tagTv, "去开启")
                }
                it.findView<View>(R.id.tagTv)?.let { tagView ->
                    ViewUtils.onClick(tagView) {
                        // 跳转到请求悬浮窗授权界面
                        WindowHelper.requestOverlayPermission(requireActivity())
                    }
                }
            }
            // The usage-access row exists only in whitelist mode, so the list has two rows
            // otherwise and three here.
            if (SleepHelper.isWhiteListModel()){
                k(2131493361).onBind = {
                    InlineHelpers.fillRow(
                        it,
                        "h",
                        2131296985,
                        2131232212,
                        2131297813,
                        "应用使用情况"
                    )
                    it.setText(R.id.titleTv, "用于睡眠时使用白名单内应用")
                    if (AppUsageService.hasUsageAccess()) {
                        it.setText(R.id.tagTv, "已开启")
                    } else {
                        it.setText(R.id.tagTv, "去开启")
                    }
                    it.findView<View>(R.id.tagTv)?.setOnClickListener {
                        // 跳转到应用使用情况授权界面
                        AppUsageService.openUsageSettings(requireActivity())
                    }
                }
            }
            k(2131493361).onBind = {
                InlineHelpers.fillRow(
                    it,
                    "h",
                    2131296985,
                    2131232214,
                    2131297813,
                    "消息推送权限"
                )
                it.setText(R.id.titleTv, "用于聊天消息和睡眠提醒推送")
                if (PermissionHelper.isNotificationEnabled()) {
                    it.setText(R.id.tagTv, "已开启")
                } else {
                    it.setText(R.id.tagTv, "去开启")
                }
                it.findView<View>(R.id.tagTv)?.let { tagView ->
                    ViewUtils.onClick(tagView) {
                        // 跳转到通知权限设置界面
                        PermissionHelper.openNotificationSettings(requireActivity())
                    }
                }
            }
            g()
        }

    }
}
