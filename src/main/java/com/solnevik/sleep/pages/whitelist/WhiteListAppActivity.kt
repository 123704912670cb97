/*
 * Shows the user's whitelisted apps in a four-column grid and launches an app when its item is
 * tapped. The list is stored as a JSON string in KVConfig. It is decoded off the main thread,
 * given icons from the package manager, and copied into appList, which the adapter reads. getApps
 * runs from initData and again on every UpdateWhiteAppEvent, so the grid reloads whenever that
 * event is posted. A null, empty or empty-decoding list shows the empty state instead of the grid.
 */
package com.solnevik.sleep.pages.whitelist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import binders.AppItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.AppUsageService
import databinding.ActivityWhiteListAppBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils
import text.SpanTextBuilder
import app.util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class WhiteListAppActivity : ViewBindingActivity<ActivityWhiteListAppBinding>() {

    /**
     * The adapter holds this same instance, so it is refilled in place rather than reassigned;
     * otherwise the grid would keep showing the old list.
     */
    val appList: ArrayList<AppItem> = ArrayList()
    val adapter = MultiTypeAdapter(appList, 6)
    /**
     * Built on first access, which happens inside getApps or showEmptyView after the binding and
     * rvApps exist.
     */
    val stateView by lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.include_list_empty)
            setErrorLayout(R.layout.activity_error)
        }.build(viewBinding.rvApps)
    }

    companion object {
    }

    override fun initView() {
        // Registration lets onUpdateEvent receive UpdateWhiteAppEvent and reload the list.
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.transparent(this)
        viewBinding.rvApps.layoutManager = GridLayoutManager(this, 4)
        adapter.register(
            AppItem::class.java,
            AppItemBinder(22).apply {
                // AppUsageService is started before the launch intent, and any Throwable from
                // either call is reported and answered with a toast. The track event fires on
                // every tap, even when pkgName is null or empty.
                onItemClick = { data: AppItem, position: Int ->
                    val context: Context = this@WhiteListAppActivity
                    val pkgName = data.pkgName
                    if (!pkgName.isNullOrEmpty()) {
                        try {
                            AppUsageService.start(App.instance)
                            context.startActivity(context.packageManager.getLaunchIntentForPackage(pkgName))
                        } catch (e: Throwable) {
                            NetHelper.reportError(e)
                            ViewUtils.showToast("打开应用失败")
                        }
                    }
                    TrackHelper.track("WL.LaunchAPP")
                }
            })
        viewBinding.rvApps.adapter = adapter
    }

    override fun initListener() {

        ViewUtils.onClick(viewBinding.ivBack) {
            finish()
        }

        ViewUtils.onClick(viewBinding.ivEdit) {
            AddWhiteListActivity.start(this)
            TrackHelper.track("WL.AddAPP")
        }
    }

    override fun createBinding() = ActivityWhiteListAppBinding.inflate(layoutInflater)

    fun getApps() {

        val appsJson = KVConfig.getAppsJson()
        // With no stored JSON, the method returns before starting a coroutine or showing the
        // loading state.
        if (appsJson.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        launchWithLoadingActivity {
            stateView.showLoading()
            // Decoding and icon lookups run on the IO dispatcher; the finished list returns to the
            // launching coroutine before any view is touched.
            val appItems = withContext(Dispatchers.IO) {
                NetHelper.json.decodeFromString<List<AppItem>>(appsJson).apply {
                    // Only icon loading failures are swallowed; a parse failure propagates.
                    try {
                        // The whole loop sits in one try, so the first failing lookup ends icon
                        // loading for the remaining items. For example, if item 2 of 5 throws,
                        // items 3 to 5 keep no icon, but all five are still shown.
                        forEach {
                            it.pkgName?.let { pn ->
                                it.icon = packageManager.getApplicationIcon(pn)
                            }
                        }
                    } catch (e: Throwable) {
                        NetHelper.reportError(e)
                    }
                }
            }
            // A stored value that decodes to an empty list, such as "[]", ends in the same empty
            // state as missing JSON.
            if (appItems.isEmpty()) {
                showEmptyView()
                return@launchWithLoadingActivity
            }
            stateView.hideLoading()
            appList.clear()
            appList.addAll(appItems)
            adapter.notifyDataSetChanged()
        }
    }

    fun showEmptyView() {
        // showEmpty returns a state whose view may be null, so both lookups below are null-safe
        // and are skipped if it is absent.
        val emptyState = stateView.showEmpty()
        emptyState.view?.findViewById<TextView>(R.id.tv_desc)?.let {
            // The description is built from four segments whose colours alternate between two
            // values.
            SpanTextBuilder().apply {
                append("添加应用至白名单后", ForegroundColorSpan(Color.parseColor("#F88282")))
                append(",就可以", ForegroundColorSpan(Color.parseColor("#6F594C")))
                append("在睡眠状态下使用", ForegroundColorSpan(Color.parseColor("#F88282")))
                append(
                    "啦,并且不会导致自律失败~",
                    ForegroundColorSpan(Color.parseColor("#6F594C"))
                )
            }.let { ss ->
                it.text = ss
            }
        }

        emptyState.view?.findViewById<View>(R.id.iv_need_add)?.let {
            ViewUtils.onClick(it) {
                AddWhiteListActivity.start(getActivity())
            }
        }
    }

    override fun initData() {
        getApps()
    }

    /**
     * MAIN thread mode keeps getApps, which touches stateView and the adapter, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateWhiteAppEvent) {
        getApps()
    }


}
