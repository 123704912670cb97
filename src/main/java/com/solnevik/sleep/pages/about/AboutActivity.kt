/*
 * Builds the About screen: a transparent status bar and a title bar over a list of rows that show
 * the version, open the privacy and user agreement pages, toggle personalized recommendation and,
 * unless the current user is flagged as a visitor, offer account deletion and logout. Rows are
 * declared in initView in display order, and currentUser is read once there to decide whether the
 * account rows exist. The recommendation switch sends its new state through updateRecommend, and
 * only a successful reply changes and saves the cached user. Logo taps accumulate in clickCount to
 * open the inner settings page.
 */
package com.solnevik.sleep.pages.about

import account.currentUser
import account.saveUser
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.UpdateRecommendBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.inner.InnerSettingActivity
import com.solnevik.sleep.pages.logout.DelUserActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.widgets.TitleBar
import databinding.ActivityTitleBarBinding
import density.dpToPx
import extensions.show
import extensions.onClick
import extensions.onClickOnce
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import app.touch.StatusBarUtils

class AboutActivity : ViewBindingActivity<ActivityTitleBarBinding>() {

    companion object Launcher {
        /**
         * Opens the screen, then records a tracking event named after the page title with no extra
         * properties.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
            ThinkingHelper.track("关于我们", null)
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        binding.titleBar.setBarTitle("关于我们")
        binding.titleBar.setBack(this)

        binding.list.apply {
            k(R.layout.about_item_header).onBind {
                it.findView<View>(R.id.versionLabel)
                // The label joins AppConfig.channel with the fixed text 1.6.2, so a channel C
                // shows "C v1.6.2"; the number is a literal, not read from the package.
                val versionName = String.format("%s v%s", AppConfig.channel, "1.6.2")
                it.setText(R.id.versionText, versionName)
                // clickCount starts at 1, so the tenth tap raises it to 11 and passes the check;
                // resetting it to 1 means every further ten taps open the settings page again.
                it.findView<View>(R.id.logoImg)?.let { img ->
                    img.onClick {
                        // 连续点击 logo 超过 10 次进入内部设置
                        clickCount++
                        if (clickCount > 10) {
                            val context = this@AboutActivity.activity
                            context.startActivity(Intent(context, InnerSettingActivity::class.java))
                            clickCount = 1
                        }
                    }
                }
            }

            // 隐私协议
            k(R.layout.about_item_info).apply {
                setPadding(0, dpToPx(20f).toInt())
                setup {
                    it.setImage(R.id.about_ivLogo, R.drawable.icon_protocol)
                    it.setText(R.id.about_tvTitle, "隐私协议")
                }
                onClick {
                    WebActivity.openPrivacy(this@AboutActivity)
                }
            }
            // 用户协议
            k(R.layout.about_item_info).apply {
                setPadding(0, dpToPx(20f).toInt())
                setup {
                    it.setImage(R.id.about_ivLogo, R.drawable.icon_privacy)
                    it.setText(R.id.about_tvTitle, "用户协议")
                }
                onClick {
                    WebActivity.openUserAgreement(this@AboutActivity)
                }
            }
            // 个性化推荐
            k(R.layout.about_item_switch).apply {
                setPadding(0, dpToPx(20f).toInt())
                onBind {
                    it.setImage(R.id.about_ivLogo, R.drawable.icon_switch_personal)
                    it.setText(R.id.about_tvTitle, "个性化推荐")
                    // The switch layout must contain cbSwitch, otherwise binding this row throws.
                    val cbSwitch = it.findView<ImageCheckBox>(R.id.cbSwitch)!!
                    cbSwitch.setOnCheckedListener { _, isChecked ->
                        val recommendType = if (isChecked) 0 else -1
                        // The server value 0 means on and -1 off, matching the check below that
                        // treats personRecom == 0 as checked.
                        val body = UpdateRecommendBody(recommendType)
                        // The request runs through launchWithLoadingActivity tied to this
                        // activity; cached user state changes only inside updateRecommend after a
                        // successful reply.
                        launchWithLoadingActivity(
                            this@AboutActivity,
                            block = {
                                updateRecommend(recommendType, body)
                            }
                        )
                    }
                    // A null user or any personRecom other than 0 shows the switch as off.
                    cbSwitch.setChecked(currentUser?.personRecom == 0)
                }
                setupEmpty {

                }
            }
            // 注销账号
            val user: User? = currentUser

            // A null user also passes this check, so the delete and logout rows appear whenever
            // isVisitorsLogin is not true.
            if (user?.isVisitorsLogin != true) {
                k(R.layout.about_item_info).apply {
                    setup {
                        it.setImage(R.id.about_ivLogo, R.drawable.icon_del_account)
                        it.setText(R.id.about_tvTitle, "注销账号")
                    }
                    onClick {
                        startActivity(Intent(this@AboutActivity, DelUserActivity::class.java))
                    }
                }
                k(R.layout.about_item_footer)
                //退出登录
                k(R.layout.about_item_logout).onBind {
                    it.findView<View>(R.id.logoutTv)?.let { textView ->
                        textView.onClickOnce {
                            LogoutDialog()
                                .show(supportFragmentManager)
                        }
                    }
                }
            }
            g()
        }
    }

    override fun createBinding(): ActivityTitleBarBinding {
        val view = layoutInflater.inflate(R.layout.activity_title_bar, null, false)
        // missingId is updated before each lookup so the exception names the first view not found,
        // list first, then titleBar.
        var missingId = R.id.list
        val list = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.list)
        if (list != null) {
            missingId = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
            if (titleBar != null) {
                // The inflated root must be a ConstraintLayout, otherwise this cast throws.
                return ActivityTitleBarBinding(view as ConstraintLayout, list, titleBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * All setup happens in initView, so this hook and initListener have nothing to do.
     */
    override fun initData() {}

    override fun initListener() {}

    // 连续点击计数
    private var clickCount = 1

    private suspend fun updateRecommend(recommendType: Int, body: UpdateRecommendBody) {
        // The network call runs on the IO dispatcher; its result is examined back on the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            ApiHelper.userApi.updatePersonRecom(body)
        }
        // On failure the server message is shown and the cached user is left unchanged.
        if (result.respIsFail()) {
            result.msg.showToast()
            return
        }
        // With no cached user the server change stands, but nothing is stored locally.
        val user: User = currentUser ?: return
        user.personRecom = recommendType
        saveUser(user)
    }
}
