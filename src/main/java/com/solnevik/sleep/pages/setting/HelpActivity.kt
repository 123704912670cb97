/*
 * Builds the help screen: a title bar with back navigation and a recycler view holding two
 * item_setting entries, one for feedback and one for contacting us. The feedback entry opens
 * WebActivity.openFeedback. The contact entry first calls Repo.getConfig and opens customer
 * service from its callback. createBinding inflates activity_help and looks up both required child
 * views by hand.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerTitleBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.widgets.TitleBar
import common.ActivityUtils
import me.simple.building.BuildingRecyclerView
import app.touch.StatusBarUtils

class HelpActivity : ViewBindingActivity<RecyclerTitleBinding>() {

    override fun initView() {
        StatusBarUtils.applyStatusBar(this)
        binding.titleBar.setBarTitle("帮助")
        binding.titleBar.setBack(this)
        binding.recyclerView.run {
            k(R.layout.item_setting).apply {
                b { h ->
                    h.c(R.id.title, "意见反馈")
                    h.b(R.id.icon, R.mipmap.ic_help_feedback)
                }
                e = {
                    WebActivity.openFeedback(this@HelpActivity)
                }
            }
            k(R.layout.item_setting).apply {
                b { h ->
                    h.c(R.id.title, "联系我们")
                    h.b(R.id.icon, R.mipmap.ic_help_contact_us)
                }
                e = {
                    Repo.getConfig {
                        ActivityUtils.openCustomerService(this@HelpActivity)
                    }
                }
            }
            e()
        }

    }

    override fun createBinding(): RecyclerTitleBinding {
        val view = layoutInflater.inflate(R.layout.activity_help, null, false)
        // missingId is set to each ID just before that view is looked up, so the exception names
        // the first view that was not found.
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
            if (titleBar != null) {
                // The cast assumes activity_help has a ConstraintLayout root; any other root type
                // throws ClassCastException here.
                return RecyclerTitleBinding(view as ConstraintLayout, recyclerView, titleBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpActivity::class.java))
            // The page-view event is tracked after startActivity has been called on the passed
            // context.
            ThinkingHelper.trackEvent("帮助页", null)
        }
    }
}
