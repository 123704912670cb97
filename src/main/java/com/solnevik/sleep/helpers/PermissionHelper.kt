package com.solnevik.sleep.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.binding.FrameTwoTextBinding
import cache.TaskCache
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.dialogs.CommonAlertDialog3
import config.FocusEndDialogBinding
import coroutine.CoroutineUtils
import debug.PermissionConfig
import installed.InstalledAppsTask
import items.TaskItem
import manifest.ManifestInfo
import manifest.ManifestParser
import org.xmlpull.v1.XmlPullParserException
import permissions.AppUtils
import app.ui.helpers.TwoLineDialog
import request.EventBusHelper
import starter.ActivityCallback
import util.CheckUtils
import app.util.ViewUtils
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

object PermissionHelper {

    private val spConfig by lazy { FocusEndDialogBinding.of("config_permission") }

    fun openNotificationSettings(context: Activity) {
        val intent = Intent()
        // Both branches send the same settings action; on releases before 8.0 the package and uid
        // are passed as plain "app_package" and "app_uid" extras instead of EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else { //8.0以下
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Not wrapped in try/catch, so a missing settings screen throws to the caller, unlike
        // openDateSettings.
        context.startActivity(intent)
    }

    fun openDateSettings() {
        try {
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            // NEW_TASK is required because the start goes through the application context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.contextHolder.context.startActivity(intent)
        } catch (e: Throwable) {

            // Any failure to open the screen is swallowed and only logged.
            e.printStackTrace()
        }
    }

    //主动唤醒录音授权
    fun requestRecordPermission(activity: Activity, onGranted: () -> Unit) {
        requestRecordPermissionWithCallbacks(activity, onGranted = onGranted)
    }

    fun requestRecordPermissionWithCallbacks(
        activity: Activity,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit,
    ) {
        if (!PermissionUtils.d(Manifest.permission.RECORD_AUDIO)) {
            //权限未授权

            val deniedForever =
                spConfig.prefs.getStringSet("deniedForever", emptySet<String>())
            // An entry in the stored "deniedForever" set ends the call here: no explanation dialog
            // is shown and neither onDenied nor onGranted runs.
            if (deniedForever.contains(Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.f()
                return
            }
        }

        // The explanation dialog stays visible during the system request; both result callbacks
        // dismiss it.
        val dialog = showPermissionDialog(
            activity,
            "录音权限使用说明",
            "用于录制您的梦话和鼾声"
        )
        AppUtils.requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            {
                dialog.dismiss()
                onDenied()
            },
            {
                dialog.dismiss()
                onGranted()
            }
        )
    }

    //获取已安装应用权限
    fun requestGetInstallAppPermission(
        activity: Activity,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit
    ) {

        val dialog = showPermissionDialog(
            activity,
            "应用列表权限使用说明",
            "用于获取已安装的应用信息，以添加白名单"
        )

        val tasks = ArrayList<TaskItem>()
        val taskCache = TaskCache.cache
        // The task is cached under the permission string, so later calls reuse the same TaskItem
        // instance.
        var installedAppsTask: TaskItem? = taskCache.get("com.android.permission.GET_INSTALLED_APPS")
        if (installedAppsTask == null) {
            installedAppsTask = InstalledAppsTask()
            taskCache.put("com.android.permission.GET_INSTALLED_APPS", installedAppsTask)
        }
        tasks.remove(installedAppsTask)
        tasks.add(installedAppsTask)
        val callback: (List<TaskItem>, List<TaskItem>) -> Unit = { granted, denied ->
            onInstallAppDialogResult(activity, dialog, onGranted, onDenied, granted, denied)
        }
        val permissionRequest = EventBusHelper()
        val coroutineUtils = CoroutineUtils()
        // Always holds exactly the installed-apps task here.
        val requestTasks = ArrayList(tasks)

        //从Context中找到所属的Activity
        var context: Context? = activity
        var requestActivity: Activity? = null
        // Unwraps ContextWrapper layers until an Activity is found; requestActivity stays null if
        // none is.
        while (context != null) {
            if (context is Activity) {
                requestActivity = context
                break
            }
            context = if (context is ContextWrapper) context.baseContext else null
        }

        // Computed once from the first caller's FLAG_DEBUGGABLE and kept for the rest of the
        // process.
        if (PermissionConfig.debugMode == null) {
            PermissionConfig.debugMode =
                (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        //调试包下校验请求参数
        if (PermissionConfig.debugMode == true) {
            if (requestActivity == null) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
            if (requestActivity.isFinishing) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
            if (requestActivity.isDestroyed) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }

            //查找当前APK的资源cookie，用于解析清单文件
            val sourceDir = activity.applicationInfo.sourceDir
            val assets = activity.assets
            val cookie: Int = try {
                var found: Int? = null
                // On API 28–29 with targetSdk 28 or higher, findCookieForPath is reached by
                // calling getDeclaredMethod through reflection; elsewhere, or if that gives null,
                // addAssetPath's result is used.
                if (activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.P) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P && sdk < Build.VERSION_CODES.R) {
                        val declaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            Array<Class<*>>::class.java
                        )
                        declaredMethod.isAccessible = true
                        val method = declaredMethod.invoke(
                            AssetManager::class.java,
                            "findCookieForPath",
                            arrayOf<Class<*>>(String::class.java)
                        ) as Method?
                        if (method != null) {
                            method.isAccessible = true
                            found = method.invoke(activity.assets, sourceDir) as Int?
                        }
                    }
                }
                found ?: (assets.javaClass.getDeclaredMethod("addAssetPath", String::class.java)
                    .invoke(assets, sourceDir) as Int?) ?: 0
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                0
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                0
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                0
            }

            var manifestInfo: ManifestInfo? = null
            // A cookie of 0 skips parsing, and checkManifest then receives a null ManifestInfo.
            if (cookie != 0) {
                try {
                    val parsed = ManifestParser.parse(activity, cookie)
                    // A manifest for another package is dropped, as is one that fails to parse.
                    manifestInfo =
                        if (CheckUtils.isEqual(activity.packageName, parsed.packageName)) parsed else null
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
            }

            if (requestTasks.isEmpty()) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
            //校验每个权限类的CREATOR字段
            for (task in requestTasks) {
                val taskClass = task.javaClass
                val name = taskClass.name
                // getDeclaredField does not search superclasses, so a task class must declare
                // CREATOR itself.
                val creatorField: Field? = try {
                    task.javaClass.getDeclaredField("CREATOR")
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    null
                }
                if (creatorField == null) {
                    throw IllegalArgumentException("This permission class does not define the CREATOR field")
                }
                val creator: Any? = try {
                    // get(null) works only for a static field; anything thrown is rethrown as
                    // IllegalArgumentException.
                    creatorField.get(null)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "The CREATOR field in the " + name +
                                " has an access exception. Please modify CREATOR field with \"public static final\""
                    )
                }
                if (creator !is Parcelable.Creator<*>) {
                    throw IllegalArgumentException(
                        "The CREATOR field in this " + name + " is not of type " + Parcelable.Creator::class.java.name
                    )
                }
                val genericType = creatorField.genericType
                if (genericType !is ParameterizedType) {
                    throw IllegalArgumentException(
                        "The generic type defined for the CREATOR field in this " + name + " is empty"
                    )
                }
                val typeArguments = genericType.actualTypeArguments
                if (typeArguments.size != 1) {
                    throw IllegalArgumentException(
                        "The number of generics defined in the CREATOR field of this " + name + " can only be one"
                    )
                }
                val type = typeArguments[0]
                // The creator's type argument must be the task class or a subclass of it.
                if (type !is Class<*> || !taskClass.isAssignableFrom(type)) {
                    throw IllegalArgumentException(
                        "The generic type defined in the CREATOR field of this " + name + " is incorrect"
                    )
                }
                if (creator.newArray(0) == null) {
                    throw IllegalArgumentException(
                        "The newArray method of the CREATOR field in this " + name +
                                " returns an empty value. This method cannot return an empty value"
                    )
                }
                task.checkManifest(requestActivity, manifestInfo)
            }
        }

        if (!CheckUtils.isUnavailable(requestActivity)) {
            // prepareRequest runs for all tasks while holding the ViewUtils class lock.
            synchronized(ViewUtils::class.java) {
                for (task in requestTasks) {
                    task.prepareRequest()
                }
            }
            if (ViewUtils.isAllGranted(activity, requestTasks)) {
                // When everything is already granted, the callback gets an empty denied list and
                // no request is started.
                permissionRequest.dispatchResult(requestTasks, ArrayList(), callback)
            } else {
                permissionRequest.startRequest(
                    requestActivity,
                    requestTasks,
                    PermissionConfig.requestHost(requestActivity),
                    coroutineUtils,
                    callback
                )
            }
        }
    }

    private fun onInstallAppDialogResult(
        activity: Activity,
        dialog: TwoLineDialog,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        granted: List<TaskItem>,
        denied: List<TaskItem>
    ) {
        if (denied.isNotEmpty()) {
            // onDenied fires on any denial, before the forever check and even when the settings
            // prompt follows.
            onDenied.invoke()
            val hasDenyForever = denied.any { it.isDeniedForever(activity) }
            if (hasDenyForever) {
                // Every denied item is recorded under the single installed-apps key; the set keeps
                // one copy.
                val deniedListForever = denied.map {
                    it.markDeniedForever()
                    "com.android.permission.GET_INSTALLED_APPS"
                }
                saveDeniedForever(deniedListForever)
                // The explanation dialog remains open under this prompt; both buttons dismiss both
                // dialogs.
                val permissionDialog = CommonAlertDialog3(activity)
                val cancelAction = {
                    permissionDialog.dismiss()
                    dialog.dismiss()
                }
                val confirmAction = {
                    //跳转设置页面
                    activity.let { context ->
                        val manifestPermissions = ViewUtils.collectPermissions(context, ArrayList(0), true)
                        EventBusHelper.launchPermissionActivity(
                            context,
                            ActivityCallback(context, 11),
                            manifestPermissions,
                            1025,
                            null
                        )
                    }
                    permissionDialog.dismiss()
                    dialog.dismiss()
                }
                permissionDialog.show()
                permissionDialog.setTitle("提示")
                permissionDialog.setContent("添加白名单功能需要使用到读取应用列表权限，请前往设置页面打开相关权限。")
                permissionDialog.setLeftBtnClick(
                    "取消", cancelAction

                )
                permissionDialog.setRightBtnClick("确定", confirmAction)
                return
            }
            // A plain denial only closes the explanation dialog.
            dialog.dismiss()
            return
        }
        //权限All granted情况下走此回调
        dialog.dismiss()
        onGranted.invoke()
    }

    fun saveDeniedForever(deniedForever: List<String>) {

        val savedDeniedForever =
            spConfig.prefs.getStringSet("deniedForever", emptySet<String>())
        // The set from getStringSet must not be modified, so a copy is changed and written back as
        // a new instance.
        val deniedForeverList = savedDeniedForever.toMutableSet()
        deniedForeverList.addAll(deniedForever)
        spConfig.prefs.edit {
            putStringSet("deniedForever", deniedForeverList)
        }
    }

    private fun showPermissionDialog(
        context: Activity,
        title: String,
        content: String
    ): TwoLineDialog {
        val dialog = TwoLineDialog(context)
        dialog.show()
        val binding = dialog.getBinding<FrameTwoTextBinding>()
        binding.subtitleText.text = title
        binding.titleText.text = content
        return dialog
    }

    /** The check under the call form most callers use. */
    fun isNotificationEnabled(): Boolean = isNotificationEnabled

    @get:JvmName("notificationEnabled")
    val isNotificationEnabled
        get() = with(NotificationManagerCompat.from(App.contextHolder.context)) {
            areNotificationsEnabled()
        }


}
