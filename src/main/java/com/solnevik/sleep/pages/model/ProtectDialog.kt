/*
 * Builds a dialog that cannot be cancelled and lists permission rows, each with an icon, title,
 * description and a checkbox whose state is read from the system or stored config inside the row's
 * block. createBinding inflates the layout and confirms that four child views exist, and initViews
 * and refreshItems then rely on binding being a RecyclerImageFourBinding. initViews sets up a
 * required group (wallpaper, background popup on Xiaomi, OPPO or vivo only, overlay) and then a
 * recommended group (auto-start, battery optimization). Each row also gets a handler that requests
 * a permission, opens a settings screen or calls onConfirm.
 */
package com.solnevik.sleep.pages.model

import androidx.viewbinding.ViewBindings
import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.widget.ImageView
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.pages.wallpaper.WallpaperPermissionCallback
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.RecyclerImageFourBinding
import density.DensityUtils
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import extensions.setOnClick
import extensions.showToast

class ProtectDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    /**
     * Set by the host. The auto-start row's handler invokes it, and nothing happens while it is
     * null.
     */
    var onConfirm: (() -> Unit)? = null
    override fun initViews() {
        // Back presses and outside touches do not close the dialog, so it closes through the close
        // image's handler, which calls dismiss.
        setCancelable(false)
        // This cast only works because createBinding returns a RecyclerImageFourBinding. Any other
        // binding type would throw ClassCastException here.
        with(binding as RecyclerImageFourBinding) {
            imageView.setOnClick {
                dismiss()
            }
            recyclerView.h()
            recyclerView.k(R.layout.group_item_title).b {
                it.c(R.id.tvGroupTitle, "必选权限")
            }
            val adapterWallpaper = recyclerView.k(R.layout.check_box_item)
            //壁纸守护
            adapterWallpaper.b {
                InlineHelpers.fillRow(
                    it,
                    "holder",
                    R.id.ivIcon,
                    R.drawable.ic_item_wallpaper,
                    R.id.tvGroupTitle,
                    "壁纸守护"
                )
                it.c(R.id.tvContent, "APP运行更加稳定,防止后台失效")
                it.a<ImageCheckBox?>(R.id.checkbox)?.run {
                    // Checked mirrors whether LiveWallpaperService's helper reports itself active
                    // when this block runs.
                    isChecked = LiveWallpaperService.helper.isActive()
                }

            }
            adapterWallpaper.apply {
                // Asks for external storage read and write. WallpaperPermissionCallback receives
                // the outcome, built with the list's context.
                e = {
                    // request storage permissions for the wallpaper page
                    val permissionUtils = PermissionUtils.permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    permissionUtils.callback(WallpaperPermissionCallback(recyclerView.context))
                    permissionUtils.request()
                }
            }
            // The manufacturer match ignores case, so "Xiaomi" or "OPPO" also qualify. On any
            // other maker the background-popup row is never created.
            if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) || Build.MANUFACTURER.equals(
                    "oppo",
                    ignoreCase = true
                ) || Build.MANUFACTURER.equals("vivo", ignoreCase = true)
            ) {
                val adapterPopup = recyclerView.k(R.layout.check_box_item)
                adapterPopup.d = {
                    //后台弹出界面
                    InlineHelpers.fillRow(
                        it,
                        "holder",
                        R.id.ivIcon,
                        R.drawable.ic_item_win,
                        R.id.tvGroupTitle,
                        "后台弹出界面"
                    )
                    it.c(R.id.tvContent, "小米,OPPO,VIVO等手机需要开启此权限")
                    it.a<ImageCheckBox?>(R.id.checkbox)?.run {
                        val context = recyclerView.context
                        val manufacturer = Build.MANUFACTURER
                        // granted starts true. The Xiaomi and vivo branches can only lower it,
                        // while the OPPO branch assigns the overlay result directly.
                        var granted = true
                        if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                            try {
                                // checkOpNoThrow taking an int op code is looked up by reflection.
                                // If the lookup or the invoke fails, the catch leaves the row
                                // unchecked.
                                val method = ops.javaClass.getMethod(
                                    "checkOpNoThrow",
                                    Int::class.java,
                                    Int::class.java,
                                    String::class.java
                                )
                                // 10021: background start op on Xiaomi, 0 means allowed
                                val mode = method.invoke(ops, 10021, Process.myUid(), context.packageName) as Int
                                // Any mode other than 0, such as 1, leaves the row unchecked.
                                if (mode != 0) {
                                    granted = false
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                granted = false
                            }
                        } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                            val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
                            // vivo permission manager state, 0 means allowed
                            var state = 1
                            try {
                                context.contentResolver.query(
                                    uri,
                                    null,
                                    "pkgname = ?",
                                    arrayOf(context.packageName),
                                    null
                                )?.use { cursor ->
                                    state = if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndex("currentstate")) else 1
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (state != 0) {
                                granted = false
                            }
                        } else if (manufacturer.equals("oppo", ignoreCase = true)) {
                            // OPPO is judged by the overlay permission alone.
                            granted = Settings.canDrawOverlays(context)
                        }
                        isChecked = granted
                    }
                }
                adapterPopup.c {
                    // Opens this app's system details screen, where the user must grant the
                    // permission by hand. The checkbox does not change from this call.
                    PermissionUtils.launchAppDetailsSettings()
                }
            }

            val adapterWindow = recyclerView.k(R.layout.check_box_item)
            adapterWindow.b {
                //悬浮窗权限
                InlineHelpers.fillRow(it, "holder", R.id.ivIcon, R.drawable.ic_item_win, R.id.tvGroupTitle, "悬浮窗权限")
                it.c(R.id.tvContent, "将用于自动锁机/自动开始睡眠")
                it.a<ImageCheckBox>(R.id.checkbox)?.run {
                    // Read from PermissionUtils when this block runs, so a grant made in settings
                    // shows only once the block runs again.
                    this.isChecked = PermissionUtils.isGrantedDrawOverlays()
                }
            }
            adapterWindow.c {
                // Starts the overlay request from ActivityUtils' top activity rather than from the
                // dialog's own context.
                WindowHelper.requestOverlayPermission(ActivityUtils.getTopActivity())
            }
            // 6 dp is converted to pixels for the list's display, for example 12 px at a density
            // of 2.0.
            adapterWindow.a(0, DensityUtils.dpToPx(recyclerView, 6f).toInt())
            recyclerView.k(R.layout.group_item_title).b {
                it.c(R.id.tvGroupTitle, "防异常权限(推荐开启)")
            }
            val adapterBoot = recyclerView.k(R.layout.check_box_item)
            adapterBoot.b {
                InlineHelpers.fillRow(it, "holder", R.id.ivIcon, R.drawable.ic_item_boot, R.id.tvGroupTitle, "自启动权限")
                it.c(R.id.tvContent, "APP运行更加稳定,防止后台失效")
                it.a<ImageCheckBox?>(R.id.checkbox)?.run {
                    // Reflects a stored flag under auto_boot_enable, which defaults to false. The
                    // handler below never writes it and only calls onConfirm.
                    isChecked = KVConfig.storage().getBoolean("auto_boot_enable", false)
                }
            }
            adapterBoot.e = {
                onConfirm?.invoke()

            }
            val adapterPower = recyclerView.k(R.layout.check_box_item)
            adapterPower.b {
                InlineHelpers.fillRow(it, "holder", R.id.ivIcon, R.drawable.ic_item_power, R.id.tvGroupTitle, "关闭电池优化")
                it.c(R.id.tvContent, "APP运行更加稳定,防止后台失效")
                it.a<ImageCheckBox?>(R.id.checkbox)
                    ?.run {
                        val manager =
                            App.contextHolder.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
                        // App.instance!! throws NullPointerException if instance is null, even
                        // though the PowerManager itself comes from App.contextHolder.
                        isChecked = manager.isIgnoringBatteryOptimizations(App.instance!!.packageName)

                    }

            }
            adapterPower.c {
                // The settings screen starts from the top activity, so its result with request
                // code 110 goes to that activity, not to this dialog.
                val appActivity: Activity = ActivityUtils.getTopActivity()
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data =
                        Uri.parse("package:" + App.contextHolder.getApp().packageName)
                    appActivity.startActivityForResult(intent, 110)
                } catch (e: Throwable) {
                    showToast("未找到设置页面")
                }
            }
            recyclerView.g()
        }

    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_protect, null, false)
        // missingId is updated before each lookup, so the exception names the first required view
        // that is absent. clContent and tvTitle are only checked for presence and are never passed
        // to the binding.
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as BuildingRecyclerView?
        if (recyclerView != null) {
            missingId = R.id.clContent
            if ((ViewBindings.findChildViewById(view, R.id.clContent) as ConstraintLayout?) != null) {
                missingId = R.id.ivClose
                val imageView = ViewBindings.findChildViewById(view, R.id.ivClose) as ImageView?
                if (imageView != null) {
                    missingId = R.id.tvTitle
                    if ((ViewBindings.findChildViewById(view, R.id.tvTitle) as XLTextView?) != null) {
                        return RecyclerImageFourBinding(view as ConstraintLayout, recyclerView, imageView)
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Uses the same cast as initViews, so it depends on createBinding having produced a
     * RecyclerImageFourBinding.
     */
    fun refreshItems() {
        (binding as RecyclerImageFourBinding).recyclerView.i()

    }

}
