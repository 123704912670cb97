/*
 * Shows a privacy settings screen with a title bar and two list rows: one for who may send the
 * user slips, one that opens the blacklist. The binding is built by hand from the inflated views.
 * The current slip setting is loaded from the settings API into allowedType, which the first row's
 * subtitle reads. A new choice from the dialog is sent to the server, and allowedType changes only
 * after a successful response, which then passes the "allow_type" key to the recycler view.
 */
package com.solnevik.sleep.pages.privacy

import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.UpdatePaperConfigBody
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.black.BlackListActivity
import com.solnevik.sleep.widgets.TitleBar
import app.binding.RecyclerTitleTwoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import app.touch.StatusBarUtils
import app.util.ViewUtils

class PrivacySettingActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    companion object {
        //默认为所有人
        const val DEFAULT_ALLOWED_TYPE = 0
    }

    /**
     * Holds the server's slip setting and stays 0 (everyone) until the load in initListeners
     * succeeds. It is written only after a successful fetch or update.
     */
    private var allowedType = DEFAULT_ALLOWED_TYPE


    override fun createBinding(): ViewBinding {
        // Inflates with no parent and without attaching, so the returned binding's root is the
        // inflated view itself.
        val view = layoutInflater.inflate(2131492966, null, false)
        // Tracks the ID of the view being looked up, so the exception below names whichever
        // required view was missing first.
        var id = 2131296431
        val recyclerView = ViewBindings.findChildViewById<BuildingRecyclerView>(view, 2131296431)
        if (recyclerView != null) {
            id = 2131297667
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131297667)
            if (titleBar != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type fails the
                // cast.
                return RecyclerTitleTwoBinding(view as ConstraintLayout, recyclerView, titleBar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

    }

    override fun initView() {
        ThinkingHelper.track("隐私设定页", null)
        StatusBarUtils.setStatusBar(this)
        (binding as RecyclerTitleTwoBinding).run {
            titleBar.setBarTitle("隐私设置")
            titleBar.setBack(this@PrivacySettingActivity)
        }
        val recyclerView = (binding as RecyclerTitleTwoBinding).recyclerView
        val allowItem = recyclerView.k(R.layout.item_privacy_setting)
        allowItem.d = { holder ->
            holder.c(R.id.setting_privacy_title, "允许TA给我发小纸条")
            val allowText = when (allowedType) {
                // Values 1, 0 and -1 label the row as followers only, everyone, and slips turned
                // off. Any other value leaves the subtitle empty.
                1 -> "关注我的人"
                0 -> "所有人"
                -1 -> "关闭小纸条"
                else -> ""
            }
            holder.c(R.id.setting_privacy_sub_title, allowText)
        }
        allowItem.e = {
            DialogHelper.showPrivacySetting(context) { type ->
                showLoading()
                // The type chosen in the dialog is sent to the server as is.
                val body = UpdatePaperConfigBody(type)
                launchWithLoadingActivity {
                    val resp = withContext(Dispatchers.IO) {
                        ApiHelper.settingApi.updateSlipPaperConfig(body)
                    }
                    // Runs before the result check, so the loading indicator is dismissed on both
                    // success and failure.
                    hideLoading()
                    // On failure, the server message is shown and allowedType keeps its old value,
                    // so the row still shows the previous setting.
                    if (resp.respIsFail()) {
                        ViewUtils.showToast(resp.msg)
                        return@launchWithLoadingActivity
                    }
                    allowedType = type
                    (binding as RecyclerTitleTwoBinding).recyclerView.j("allow_type")
                }
            }
        }
        // Must match the key passed to the recycler view after each successful load or update.
        allowItem.b = "allow_type"
        val blackListItem = recyclerView.k(R.layout.item_privacy_setting)
        blackListItem.b { holder ->
            holder.c(R.id.setting_privacy_title, "黑名单")
        }
        // Opens the blacklist screen.
        blackListItem.e = {
            InlineHelpers.startActivity(context, BlackListActivity::class.java)
        }
        recyclerView.g()
    }

    override fun initListeners() {
        launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.settingApi.getSlipPaperConfig()
            }
            if (resp.respIsFail()) {
                ViewUtils.showToast(resp.msg)
                return@launchWithLoadingActivity
            }
            // A missing data payload falls back to everyone.
            allowedType = resp.data?.allowedType ?: DEFAULT_ALLOWED_TYPE
            (binding as RecyclerTitleTwoBinding).recyclerView.j("allow_type")
        }
    }
}
