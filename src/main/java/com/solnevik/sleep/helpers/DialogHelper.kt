/*
 * Decides when app-wide popups may appear and builds them: the MPW and challenge dialogs,
 * currency-shortage prompts, delete, unbind and unblock confirmations, a storage-permission notice
 * and a four-row privacy picker. Activities add and remove their simple class names in a shared
 * set, which showMpwDialogIfNeeded checks to skip pages. Timing state lives in KVConfig.kv: a
 * boolean flag switches between the MPW branch and the challenge branch on successive eligible
 * calls, a timestamp keeps MPW dialogs at least ten minutes apart, and a date string limits forced
 * challenge dialogs to one per day.
 */
package com.solnevik.sleep.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.MPW146Result
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ChallengeDialog
import com.solnevik.sleep.dialogs.CoinNotEnoughDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog3
import com.solnevik.sleep.dialogs.CommonAlertDialogFragment2
import com.solnevik.sleep.dialogs.CommonAlertDialogFragment3
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.MPWDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.splash.SplashActivity
import app.alarm.AppState
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.BuildingRecyclerImageBinding
import app.ui.helpers.RecyclerDialog
import display.dip2
import extensions.show
import java.util.Calendar
import kotlinx.serialization.decodeFromString
import recycler.DividerStyle
import spannable.SpanTextBuilder
import views.isBold

object DialogHelper {

    /**
     * Keyed by simple class name, so two live instances of the same activity share one entry, and
     * removing either one clears it for both.
     */
    private val shownActivityNames = hashSetOf<String>()//当前展示的activity

    fun addShowingActivity(activity: Activity) {
        val simpleName = activity.javaClass.simpleName
        // Failures while changing the set are reported through NetHelper.reportError and never
        // thrown to the caller.
        runCatching {
            shownActivityNames.add(simpleName)
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    // 有些页面不应该弹出MPW弹窗
    fun showMpwDialogIfNeeded(activity: Activity) {
        // Every gate must pass: logged in, protocol agreed, not a visitor login, requireVip false,
        // sleep mode off and AppState.enabled false.
        if (UserSession.isLoggedIn()) {
            if (AppConfig.isAgreeProtocol && UserSession.currentUser?.isVisitorsLogin != true && !UserSession.requireVip()) {
                if (!SleepHelper.isSleepMode() && !AppState.enabled) {
                    // Anonymous classes have no simpleName, so the method returns without showing
                    // anything.
                    val pageName = activity::class.simpleName ?: return
                    val currentCas =
                        listOf(
                            SplashActivity::class,
                            LoginActivity::class,
                            DonateActivity::class,
                            NapIngActivity::class,
                            PhoneLoginActivity::class
                        ).map { it.simpleName }
                    // Pages in the fixed list and pages currently registered through
                    // addShowingActivity are both skipped.
                    if (pageName in currentCas || pageName in shownActivityNames) return
                    // The flag makes eligible calls take turns. With the default false, the first
                    // call takes the MPW branch and sets the flag to true. The next call shows the
                    // challenge dialog and sets the flag back to false.
                    if (KVConfig.kv.getBoolean("is_show_mpw_dialog", false)) {
                        // 挑战弹窗
                        showChallengeDialog(false)
                        KVConfig.kv.putBoolean("is_show_mpw_dialog", false).apply()
                    } else {
                        if (UserSession.isLoggedIn()){
                            if (AppConfig.isAgreeProtocol && !UserSession.requireVip()) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // The window is 10 × 60,000 = 600,000 ms. When no time is stored
                                // the default is 0, so the first check always passes.
                                if (currentTimeMillis - KVConfig.kv.getLong("mpw_dialog_show_time", 0L) >= 10 * 60_000L) {
                                    // The dialog attaches to the current top activity, which may
                                    // not be the activity passed in.
                                    val topActivity = ActivityUtils.getTopActivity()
                                    if (topActivity != null && topActivity is FragmentActivity){
                                        MPWDialog().show(topActivity.supportFragmentManager)
                                        KVConfig.kv.putLong("mpw_dialog_show_time", currentTimeMillis).apply()
                                    }
                                }
                            }
                        }
                        // The flag is set even when the ten-minute window blocked the MPW dialog,
                        // so the next eligible call still goes to the challenge branch.
                        KVConfig.kv.putBoolean("is_show_mpw_dialog", true).apply()
                    }
                }
            }
        }
    }


    fun removeShowingActivity(activity: Activity) {
        val simpleName = activity.javaClass.simpleName
        runCatching {
            shownActivityNames.remove(simpleName)
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    /**
     * [forceShow] 为 true 时一天只展示一次
     */
    fun showChallengeDialog(forceShow: Boolean) {
        // When requireVip is true, no challenge dialog is shown.
        if (UserSession.requireVip()) return
        val nowDay =
            DateUtils.formatDate(Calendar.getInstance(), DateUtils.dateFormat)
        val lastShowTime = KVConfig.kv.getString("challenge_dialog_show_time", "") ?: ""
        // The same-day check applies only when forceShow is true. With false, the dialog can
        // appear again on the same day.
        if (lastShowTime == nowDay && forceShow) return // 已经一天显示一次

        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity !is FragmentActivity) return
        // 取出缓存的状态，不要再次请求
        var data = CacheHelper.memoryCache.get("MPW146Result") as? MPW146Result
        if (data == null) {
            val json = CacheHelper.diskCache.kv.getString("MPW146Result", "")
            if (!json.isNullOrEmpty()) {
                data = NetHelper.json.decodeFromString<MPW146Result>(json)
                CacheHelper.memoryCache.put("MPW146Result", data)
            }
        }
        // When data is missing or lacks syytxz, the method returns before the date is stored, so a
        // later call that same day can still show the dialog.
        if (data?.syytxz == null) return
        ChallengeDialog().show(topActivity.supportFragmentManager)
        // The date is stored even for unforced calls, so any forced call later that day returns
        // early.
        KVConfig.kv.putString("challenge_dialog_show_time", nowDay).apply()
    }

    fun showCoinNotEnoughDialog(context: Context, result: BaseResult<*>, sceneKey: String) =
        showCurrencyNotEnoughHint(context, result, sceneKey)

    //余额不足时提示
    fun showCurrencyNotEnoughHint(context: Context, result: BaseResult<*>, sceneKey: String) {
        // Cat-paw shortage is checked first. If both shortages are flagged, only the cat-paw
        // prompt appears.
        if (result.catPawNotEnough()) {
            if (UserSession.requireVip()) {
                CurrencyHintDialog.showCatPawDialog(context, sceneKey)
            } else {
                // When requireVip is false, one CoinNotEnoughDialog serves both shortages: type 2
                // for cat paw here and type 1 for gold below, each set after show.
                CoinNotEnoughDialog(context).apply {
                    show()
                    setCoinType(2)
                }
                // An event is tracked only when sceneKey is non-empty.
                if (sceneKey.isNotEmpty()) TrackHelper.onEvent("CA.GlodDeficiency.Show", sceneKey)
            }
            return
        }
        if (result.goldNotEnough()) {
            if (UserSession.requireVip()) {
                CurrencyHintDialog.showGoldDialog(context, sceneKey)
            } else {
                CoinNotEnoughDialog(context).apply {
                    show()
                    setCoinType(1)
                }
                if (sceneKey.isNotEmpty()) TrackHelper.onEvent("CA.TipDeficiency.Show", sceneKey)
            }
        }
    }

    fun showDelNoiseLikeDialog(
        fm: FragmentManager,
        onDismiss: (() -> Unit)?,
        onSure: () -> Unit
    ) {
        // Title and content go through the private tvTitle and tvContent extension properties at
        // the end of the file.
        CommonAlertDialogFragment3().let {
            it.show(fm)
            it.contentBinding.tvTitle.text = "提示"
            it.contentBinding.tvTitle.isBold()
            it.contentBinding.tvTitle.setBackgroundResource(R.drawable.bg_con_noise)
            it.contentBinding.tvContent.text = SpanTextBuilder().apply {
                // Only the action word "移除" is colored #F88282, while the text around it uses
                // #6F594C.
                this.append("确定要从喜欢列表中", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
                this.append("移除", span = ForegroundColorSpan(Color.parseColor("#F88282")))
                this.append("吗？", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
            }
            it.setLeftButton("取消") {
                it.dismissAllowingStateLoss()
            }
            it.setRightButton("确定") {
                // onSure runs before the dialog is dismissed.
                onSure()
                it.dismissAllowingStateLoss()
            }
            // onDismiss is optional and runs from the fragment's own dismiss listener.
            it.onDismissListener = {
                onDismiss?.invoke()
            }
        }
    }

    fun showDelSelfCreateDialog(
        fm: FragmentManager,
        onSure: () -> Unit
    ) {
        // Same confirm pattern as the like-removal dialog, but without a dismiss callback, bold
        // title or title background.
        CommonAlertDialogFragment2().let {
            it.show(fm)
            it.contentBinding.tvTitle.text = "提示"
            it.contentBinding.tvContent.text = SpanTextBuilder().apply {
                this.append("确定要", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
                this.append("删除", span = ForegroundColorSpan(Color.parseColor("#F88282")))
                this.append("这条音频吗？", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
            }
            it.setLeftButton("取消") {
                it.dismissAllowingStateLoss()
            }
            it.setRightButton("确定") {
                onSure()
                it.dismissAllowingStateLoss()
            }
        }
    }

    // 读取存储权限
    fun showExternalPermissionDialog(context: Context, block: () -> Unit) {
        val permissions = Manifest.permission.READ_EXTERNAL_STORAGE
        // block runs right away when permission is already granted. Otherwise it runs only after
        // the user confirms the notice, and cancelling skips it.
        if (PermissionUtils.isGranted(permissions)) {
            block()
        } else {
            // 需要权限
            CommonAlertDialog3(context = context).apply {
                show()
                setTitle("申请权限")
                setContent("${context.getString(R.string.app_name)}申请存储权限，以便你可以使用更改头像，保存图片等功能。")
                setLeftButton("取消") {
                    dismiss()
                }
                setRightButton("确定") {
                    // The dialog is dismissed before block runs.
                    dismiss()
                    block()
                }
            }
        }
    }

    // 小纸条设置
    fun showPrivacySetting(context: Context, block: (Int) -> Unit) {
        // Rows pass 0 for everyone, 1 for followers and -1 for turning notes off. The cancel row
        // calls block not at all.
        RecyclerDialog(context).apply {
            show()
            (binding as BuildingRecyclerImageBinding).imageView.setBackgroundResource(R.drawable.shape_bg_white_top15dp)
            // The divider thickness is 0.5 dp converted to pixels and truncated to an Int. The
            // same style object is shared by the first three rows.
            val bundle = DividerStyle(Color.parseColor("#FFF5ED"), context.dip2(0.5f).toInt(), 12)
            getItemAt(R.layout.item_privacy_setting).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvDes, "所有人")
                }
                onClick = {
                    dismiss()
                    block(0)
                }
                decoration = bundle
            }
            getItemAt(R.layout.item_privacy_setting).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvDes, "关注我的人")
                }
                onClick = {
                    dismiss()
                    block(1)
                }
                decoration = bundle
            }
            getItemAt(R.layout.item_privacy_setting).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvDes, "关闭小纸条")
                }
                onClick = {
                    dismiss()
                    block(-1)
                }
                decoration = bundle
            }
            // The cancel row is drawn in gray and has no divider decoration.
            getItemAt(R.layout.item_privacy_setting).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvDes, "取消")
                    val view: TextView? = holder.holderAt<TextView>(R.id.tvDes)
                    view?.setTextColor(Color.parseColor("#999999"))
                }
                onClick = {
                    dismiss()
                }
            }
            (binding as BuildingRecyclerImageBinding).brv.g()
        }
    }

    /**
     * tip is inserted into the content line, as in "更换" + tip + "要先取消绑定哦".
     */
    fun showUnBindDialog(fm: FragmentManager, tip: String, block: () -> Unit) {
        CommonAlertDialog().run {
            // shown at once: its views are filled right after
            showNow(fm, "CommonAlertDialog")
            setTitle("确定要解除绑定吗?")
            setContent("更换${tip}要先取消绑定哦")
            setLeftText("取消") {
                dismissAllowingStateLoss()
            }
            setRightText("确定") {
                // block runs before dismissal here, unlike the unblock dialog, which dismisses
                // first.
                block()
                dismissAllowingStateLoss()
            }
        }
    }

    //取消拉黑弹窗
    fun showUnBlackAlertDialog(context: Context, name: String, unBlack: () -> Unit) {
        CommonAlertDialog3(context = context).apply {
            show()
            setTitle("提示")
            setContent(SpanTextBuilder().apply {
                this.append("确定要取消拉黑", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
                // The user name is the highlighted part of the message.
                this.append(name, span = ForegroundColorSpan(Color.parseColor("#F88282")))
                this.append("吗?", span = ForegroundColorSpan(Color.parseColor("#6F594C")))
            })
            setLeftButton("取消") {
                dismiss()
            }
            setRightButton("确定") {
                // The dialog is dismissed before unBlack runs.
                dismiss()
                unBlack()
            }
        }
    }
}

// The alert fragments' title and text under the names used above, as their dialogs fill them.
private val app.binding.TextXlTextBinding.tvTitle: TextView get() = xlTextView
private val app.binding.TextXlTextBinding.tvContent: TextView get() = textView
/**
 * On this binding, the title maps to secondText and the content to firstText, the reverse of their
 * names' order.
 */
private val app.binding.XlTextPairBinding.tvTitle: TextView get() = secondText
private val app.binding.XlTextPairBinding.tvContent: TextView get() = firstText
