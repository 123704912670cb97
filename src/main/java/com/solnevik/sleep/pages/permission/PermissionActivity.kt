/*
 * Lists the permissions the sleep feature depends on in three groups (required, whitelist, other),
 * and each row shows whether its permission is granted. The rows are declared on
 * binding.buildingGrid inside onResume, so these calls run again whenever the activity comes back
 * to the front, for example after a settings page. All four permission rows use setIsOpen for
 * their status label, and tapping a label that is not granted opens the matching system page.
 */
package com.solnevik.sleep.pages.permission

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.services.AppUsageService
import app.binding.BuildingGridBinding2
import extensions.setOnSingleClickListener
import extensions.showToast
import app.touch.StatusBarUtils

class PermissionActivity : ViewBindingActivity<BuildingGridBinding2>() {

    companion object {
        /**
         * 显示权限开启状态，未开启时点击执行 onClick
         */
        fun setIsOpen(
            activity: PermissionActivity,
            view: TextView,
            isOpen: Boolean?,
            onClick: () -> Unit
        ) {
            // Only true counts as granted. Both false and null show the "去开启" state.
            if (isOpen == true) {
                view.text = "已开启"
                view.setTextColor(Color.parseColor("#B9B7B0"))
                view.setBackgroundResource(R.drawable.bg_bdb9a2)
            } else {
                view.text = "去开启"
                view.setTextColor(Color.parseColor("#6F594C"))
                view.setBackgroundResource(R.drawable.bg_8ee3ce)
                // A listener is attached only in this branch. The granted branch leaves any
                // listener the view already had in place.
                view.setOnSingleClickListener {
                    onClick()
                }
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        // The back arrow just closes the screen and sets no result.
        binding.ivBack.setOnSingleClickListener { finish() }
    }

    override fun createBinding(): BuildingGridBinding2 {
        return BuildingGridBinding2.inflate(layoutInflater)
    }

    override fun initData() {

    }

    /**
     * Suppresses the API-level lint check for PowerManager.isIgnoringBatteryOptimizations and
     * ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS below. Both were added in API 23.
     */
    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        binding.buildingGrid.apply {
            h()
            k(R.layout.building_item_permission_status).b { holder ->
                holder.setText(R.id.statusTitleTv, "一.必要权限：")
            }
            k(R.layout.building_item_permission_text_content).b { holder ->
                holder.setText(
                    R.id.contentTv,
                    "必要权限是应用正常使用所必须的权限,只有开启后才可以开始睡眠。"
                )
            }
            k(R.layout.building_item_permission_line)
            // Each permission row assigns its binding code to d as a lambda that takes the row
            // holder h. Because of this, the permission check for the row is evaluated inside that
            // lambda and not at this point.
            k(R.layout.building_item_permission_item).d = { h ->
                h.setText(R.id.contentTitleTv, "悬浮窗权限")
                h.setText(R.id.contentTv, "用于自律睡眠时监督手机使用情况")
                val statusTv = h.findView(R.id.statusTv)!! as TextView
                setIsOpen(
                    activity = this@PermissionActivity,
                    view = statusTv,
                    isOpen = PermissionUtils.isGrantedDrawOverlays()
                ) {
                    // Runs only from the click listener that setIsOpen sets in its not-granted
                    // branch.
                    WindowHelper.requestOverlayPermission(this@PermissionActivity)
                }
            }
            k(R.layout.building_item_permission_space)
            k(R.layout.building_item_permission_status).b { holder ->
                holder.setText(R.id.statusTitleTv, "二.白名单所需权限：")
            }
            k(R.layout.building_item_permission_text_content).b { holder ->
                holder.setText(
                    R.id.contentTv,
                    "开启白名单后,可在睡眠状态中使用白名单内的应用。为保证正常使用白名单功能,需要开启以下权限："
                )
            }
            k(R.layout.building_item_permission_line)
            k(R.layout.building_item_permission_item).d = { h ->
                h.setText(R.id.contentTitleTv, "应用使用情况权限")
                h.setText(R.id.contentTv, "监督睡眠时是否使用的是白名单内应用")
                val statusTv = h.findView(R.id.statusTv)!! as TextView
                setIsOpen(
                    this@PermissionActivity,
                    statusTv,
                    AppUsageService.isUsageAccessEnabled()
                ) {
                    AppUsageService.requestUsageAccess(this@PermissionActivity)
                }
            }
            k(R.layout.building_item_permission_space)
            k(R.layout.building_item_permission_status).b { holder ->
                holder.setText(R.id.statusTitleTv, "三.其余权限：")
            }
            // Unlike the first two groups, this group has no intro text row and no line before its
            // first item.
            k(R.layout.building_item_permission_item).d = { h ->
                h.setText(R.id.contentTitleTv, "消息推送权限")
                h.setText(R.id.contentTv, "用于聊天消息和睡眠提醒推送")
                val statusTv = h.findView(R.id.statusTv)!! as TextView
                setIsOpen(
                    this@PermissionActivity,
                    statusTv,
                    PermissionHelper.isNotificationEnabled
                ) {
                    PermissionHelper.openNotificationSettings(this@PermissionActivity)
                }
            }
            k(R.layout.building_item_permission_line)
            k(R.layout.building_item_permission_item).d = { h ->
                h.setText(R.id.contentTitleTv, "关闭电池优化")
                h.setText(R.id.contentTv, "避免应用被后台清理,确保闹钟按时响起")
                val statusTv = h.findView(R.id.statusTv)!! as TextView
                val powerManager = App.context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val context = App.instance!!
                setIsOpen(
                    this@PermissionActivity,
                    statusTv,
                    powerManager.isIgnoringBatteryOptimizations(context.packageName)
                ) {
                    // The catch covers devices where no activity handles the battery-optimization
                    // request, which makes startActivityForResult throw. The user then sees a
                    // toast instead of a crash.
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // This settings action needs the target app given as a package: URI, here
                        // this app's own package.
                        intent.data = Uri.parse("package:" + App.context.packageName)
                        startActivityForResult(intent, 110)
                    } catch (e: Throwable) {
                        showToast("未找到设置页面")
                    }
                }
            }
            k(R.layout.building_item_permission_line)
            k(R.layout.building_bottom)
            g()
        }
    }

    override fun initListeners() {

    }

}
