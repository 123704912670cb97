package com.solnevik.sleep.pages.model

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import autostart.AutoStartIntents
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.services.LiveWallpaperService
import databinding.ActivityModelSettingBinding
import app.drawable.bitmap.ZigzagPatternDrawable
import extensions.doClick
import extensions.notifyError
import extensions.onClick
import insets.TitleBarInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.ActivityLauncher
import me.simple.ui.ImageCheckBox
import org.greenrobot.eventbus.EventBus
import span.SpanTextBuilder
import app.touch.StatusBarUtils
import vip.requireVip

/**
 * Screen for choosing between normal and force mode, plus a separate strict flag; each accepted
 * checkbox tap updates the fields below and immediately sends both through saveSetting.
 */
class ModelSettingActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    companion object

    /**
     * Both flags start from defaults and are overwritten from the current target in initView; they
     * drive the checkboxes and are the only source for the saved request body.
     */
    var strictMode = false //是否开启严格自律模式
    var normalMode = true //是否开启常规模式

    /**
     * Created lazily by showProtectDialog and kept so onResume and the auto-boot tip can refresh
     * the same instance.
     */
    private var protectDialog: ProtectDialog? = null

    /**
     * Every "binding as ActivityModelSettingBinding" cast in this class depends on this returning
     * that binding type.
     */
    override fun createBinding(): ViewBinding {
        return ActivityModelSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.init(this)

        //获取当前目标
        SleepHelper.withTarget {
            strictMode = it.isStrict
            normalMode = it.isNormal
            // A target already in force mode with the live wallpaper service not running or
            // overlay drawing not granted opens the protect dialog; e.g. isNormal false, service
            // running, overlay not granted gives true and the dialog appears. It is queued with
            // post on the root view instead of being shown directly inside the target callback.
            if (!normalMode && !(LiveWallpaperService.getServiceState() && PermissionUtils.isGrantedDrawOverlays())){
                (binding as ActivityModelSettingBinding).root.post {
                    showProtectDialog()
                }
            }
        }

        val viewBinding = binding as ActivityModelSettingBinding
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.titleBar, TitleBarInsetsListener(this))

        (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        viewBinding.recyclerView.apply {
            //严格自律模式
            val strictItem = k(2131493350)
            strictItem.b = "model_strict"
            strictItem.d = { holder ->
                val tvDesc = holder.a<TextView>(2131297772)
                tvDesc?.text = SpanTextBuilder().apply {
                    appendSpan("严格自律模式下，开始睡眠后将",
                        ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    appendSpan("无法取消或放弃睡眠",
                        ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    appendSpan("，手机将会被锁屏至起床时间。",
                        ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    appendSpan("保证睡眠期间不再使用手机！",
                        ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                }
                val checkBox = holder.a<ImageCheckBox>(2131296623)!!
                checkBox.setChecked(strictMode)
                checkBox.setAutoChecked(false)
                checkBox.setOnCheckedListener{ _, isChecked ->
                    val checked = !isChecked
                    // Only enabling strict mode needs VIP; without it the user is sent to
                    // DonateActivity and strictMode stays unchanged, while disabling skips the
                    // check and saves directly.
                    if (checked && !requireVip()){
                        DonateActivity.start(activity, null)
                    }else{
                        strictMode = checked
                        saveSetting()
                    }
                }
            }

            //强自律模式
            val forceItem = k(2131493348)
            forceItem.b = "model_force"
            forceItem.d = { holder ->
                val tvDesc = holder.a<TextView>(2131297772)
                tvDesc?.text = SpanTextBuilder().apply {
                    appendSpan("强自律模式时，到达睡眠时间时无论在任何页面",
                        ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    appendSpan("手机都将自动锁屏",
                        ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    appendSpan("开始睡眠，且无法再使用白名单以外应用。",
                        ForegroundColorSpan(Color.parseColor("#FF634F44")))
                }
                holder.a<TextView>(2131297724)?.text = buildString {
                    append("1.开启后请确保页面右上角的【加固权限】全部开启，否则可能导致到时间后无法自动开始睡眠。")
                    append("\n")
                    append("2.如果您开启手机的【省电模式】也将有可能导致定时失效。")
                }

                val checkBox = holder.a<ImageCheckBox>(2131296623)!!
                checkBox.setChecked(!normalMode)
                checkBox.setAutoChecked(false)
                checkBox.setOnCheckedListener{ _, isChecked ->
                    val checked = !isChecked
                    // Only the enabling direction is handled; a checked value of false is ignored,
                    // so leaving force mode happens through the normal row.
                    if (checked){
                        //权限未开启时弹出加固权限弹窗
                        if (!(LiveWallpaperService.getServiceState() && PermissionUtils.isGrantedDrawOverlays())){
                            showProtectDialog()
                            return@setOnCheckedListener
                        }
                        normalMode = false
                        // Both mode rows are passed to j by key because both of them display
                        // normalMode, which just changed.
                        viewBinding.recyclerView.j("model_normal")
                        viewBinding.recyclerView.j("model_force")
                        saveSetting()
                    }
                }
            }

            //普通模式
            val normalItem = k(2131493349)
            normalItem.b = "model_normal"
            normalItem.d = { holder ->
                val tvDesc = holder.a<TextView>(2131297772)
                tvDesc?.text = SpanTextBuilder().apply {
                    appendSpan("普通模式时，到达睡眠时间时需要",
                        ForegroundColorSpan(Color.parseColor("#FF634F44")))
                    appendSpan("手动打开应用点击开始睡眠",
                        ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                }
                val checkBox = holder.a<ImageCheckBox>(2131296623)!!
                checkBox.setChecked(normalMode)
                checkBox.setAutoChecked(false)
                checkBox.setOnCheckedListener{ _, isChecked ->
                    if (!isChecked){
                        normalMode = true
                        j("model_normal")
                        j("model_force")
                        saveSetting()
                    }
                }
            }

            g()
        }


        viewBinding.titleBarBack.doClick {
            finish()
        }
        viewBinding.titleBarTitle.text = "自律模式设置"


        // The permission icon reopens the same protect dialog used by the force-mode checks.
        viewBinding.ivPermission.onClick{
            showProtectDialog()
        }

        viewBinding.root.background = ZigzagPatternDrawable().apply {
                setBackgroundColor(Color.parseColor("#FFC7CCF8")) }

    }

    private fun saveSetting(){
        // Mode is encoded as 0 for normal and 1 for force; e.g. strictMode true with normalMode
        // false sends (true, 1).
        val modelBody = SaveModelBody(strictMode, if (normalMode) 0 else 1)
        launchWithLoadingActivity{
            // The API call runs on the IO dispatcher and its result is handled back in the
            // launching coroutine.
            val res = withContext(Dispatchers.IO){
                ApiHelper.getSleepApi().saveSleepPatterns(modelBody)
            }
            // On failure the server message is shown and the row refresh and event below are
            // skipped.
            if (res.respIsFail()){
                res.msg.notifyError()
                return@launchWithLoadingActivity
            }
            (binding as ActivityModelSettingBinding).recyclerView.j("model_strict")
            EventBus.getDefault().post(UpdateTargetEvent())
        }
    }

    private fun showProtectDialog(){
        // One dialog instance is reused and show is called only when it is not already showing, so
        // repeated triggers do not stack dialogs.
        if (protectDialog == null){
            protectDialog = ProtectDialog(activity)
        }
        if (protectDialog?.isShowing == false){
            protectDialog?.show()
        }
        // onConfirm is reassigned on every call; it opens the auto-start intent for this app's
        // package with request code 111 and an AutoBootTipResultListener bound to this activity.
        protectDialog?.onConfirm = {
            ActivityLauncher.of(activity, AutoStartIntents.create(App.context!!.packageName))
                .launch(111, AutoBootTipResultListener(this))
        }
    }

    /**
     * Confirming stores auto_boot_enable as true in KVConfig and refreshes the protect dialog's
     * items; cancelling only dismisses.
     */
    fun showAutoBootDialogTipDialog(){
        val dialog = AutoBootTipDialog(activity)
        dialog.onCancel = {
            dialog.dismiss()
        }
        dialog.onConfirm = {
            KVConfig.editor().putBoolean("auto_boot_enable", true).apply()
            dialog.dismiss()
            protectDialog?.refreshItems()
        }
        dialog.show()
    }

    override fun initData() {
    }

    override fun initListeners() {

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the protect dialog, if it was ever created, so permission changes made while
        // the activity was paused are reflected.
        protectDialog?.refreshItems()
    }
}
