/*
 * Lets the user pick installed apps for a whitelist and saves that choice. initView registers the
 * row binder and the search watcher, then, inside the install-app permission callback, runs
 * fetchWhiteList and getAppList to fill allApps, pre-checking apps found in the stored whitelist
 * JSON. filteredApps backs the adapter and is refilled from allApps by the search box. Checkbox
 * taps and Save are gated by UserSession.requireVip(); otherwise only one app may be chosen and
 * showLimitDialog opens. saveApps writes the checked apps as JSON, posts UpdateWhiteAppEvent and
 * finishes, while DonateEvent refreshes the bottom bar.
 */
package com.solnevik.sleep.pages.whitelist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

import app.binding.SearchFormBinding
import dialog.VipDialog
import events.EventBusHelper
import spans.SpanTextBuilder
import stateconfig.StateViewConfig
import stateview.StateView
import app.touch.StatusBarUtils
import app.alarm.UserSession
import utils.WhiteListCache
import extensions.click
import ext.clicks
import extensions.hide
import extensions.show
import com.drakeet.multitype.MultiTypeAdapter

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.beans.resp.WhiteListResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.logD
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.fetchWhiteList
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.whitelist.binders.WhiteListAppBinder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class AddWhiteListActivity : ViewBindingActivity<SearchFormBinding>() {
    /**
     * Built on first access, which is the showLoading call in getAppList. It wraps the list view
     * and uses layout_empty as its empty layout.
     */
    private val stateView: StateView by lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.layout_empty)
        }.build(vbInit.list)
    }

    /**
     * allApps holds every listable app with its checked state, and is the source for filtering,
     * limits and saving. filteredApps is only the visible subset.
     */
    private val allApps = mutableListOf<AppItem>()
    private val filteredApps = mutableListOf<AppItem>()
    /**
     * The adapter keeps a reference to filteredApps, so updates must change that list in place and
     * then call a notify method; assigning a new list would leave the adapter showing the old one.
     */
    private val adapter = MultiTypeAdapter(filteredApps)

    /**
     * Set to true for the length of one filter pass. A text change that arrives while it is set is
     * skipped rather than queued.
     */
    private val filtering = AtomicBoolean(false)


    override fun initView() {
        // Registration is needed for onDonateEvent to be delivered to this activity.
        EventBusHelper.register(EventBus.getDefault(), this)

        StatusBarUtils.setTransparent(this)
        vbInit.run {
            adapter.run {
                register(
                    AppItem::class.java,
                    WhiteListAppBinder().apply {
                        // isChecked is the row's state before the tap. Each accepted tap flips it
                        // on the item and redraws only that row. When requireVip() returns true,
                        // any number of apps can be toggled.
                        checkListener = { name, isChecked, position ->
                            if (UserSession.requireVip()) { // vip
                                name.isChecked = !isChecked
                                adapter.notifyItemChanged(position)
                            } else {
                                // Checking a new app is refused if any app in allApps is already
                                // checked, including apps hidden by the current search. Unchecking
                                // is always allowed. For example, with A checked, tapping B opens
                                // the dialog; unchecking A first lets B be checked.
                                if (!isChecked) {
                                    val selectedApps = allApps.filter { it.isChecked }
                                    // 不是会员 判断是否已选应用
                                    if (selectedApps.isNotEmpty()) {
                                        showLimitDialog()
                                    } else {
                                        name.isChecked = !isChecked
                                        adapter.notifyItemChanged(position)
                                    }
                                } else {
                                    name.isChecked = !isChecked
                                    adapter.notifyItemChanged(position)
                                }

                            }


                        }
                    }
                )
            }
            list.adapter = adapter
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // An empty or null query restores the full list. Otherwise the match is a
                // case-insensitive substring test on the name, and items with a null name are
                // dropped. For example, "ma" keeps "Maps" and "Gmail".
                override fun afterTextChanged(editable: Editable?) {
                    val query = editable?.toString()
                    synchronized(this@AddWhiteListActivity) {
                        if (!filtering.get()) {
                            filtering.set(true)
                            if (query.isNullOrEmpty()) {
                                filteredApps.clear()
                                filteredApps.addAll(allApps)
                                adapter.notifyDataSetChanged()
                                filtering.set(false)
                            } else {
                                filteredApps.clear()
                                filteredApps.addAll(allApps.filter {
                                    it.name?.contains(
                                        query, ignoreCase = true
                                    ) == true
                                })
                                adapter.notifyDataSetChanged()
                                filtering.set(false)
                            }
                        }
                    }
                }
            })
            // Runs before any data loads, so the bar reflects membership as soon as the screen
            // opens.
            updateBottomBar()

            PermissionHelper.requestGetInstallAppPermission(this@AddWhiteListActivity) {
                // Both lists are cleared before loading, so a repeated permission callback does
                // not append duplicates. fetchWhiteList and getAppList then run in that order in
                // one loading block.
                allApps.clear()
                filteredApps.clear()
                launchWithLoadingActivity {
                    fetchWhiteList()
                    getAppList()
                }
            }
        }
    }

    override fun initListener() {
        vbInit.run {
            ivBack.clicks {
                finish()
            }
            btnSave.clicks {
                // Members can save any selection. Other users are stopped only when more than one
                // app is checked, so saving zero apps or one app goes through.
                if (UserSession.requireVip()) {
                    launchWithLoadingActivity {
                        saveApps()
                    }
                } else {
                    val selectedApps = allApps.filter { it.isChecked }
                    // 不是会员 判断已选数量是否大于1
                    if (selectedApps.size > 1) {
                        showLimitDialog()
                    } else {
                        launchWithLoadingActivity {
                            saveApps()
                        }
                    }

                }
            }
        }
    }


    override fun initData() {

    }

    /**
     * Scans installed applications on the IO dispatcher, filling allApps and marking apps whose
     * package matches a saved item. Only then does it copy them into filteredApps and show
     * content.
     */
    private suspend fun getAppList() {
        stateView.showLoading()
        withContext(Dispatchers.IO) {
            val packageManager = packageManager
            val installedApplications = packageManager.getInstalledApplications(0)
            val whiteListApp = KVConfig.whiteListApp
            // A null or empty stored value means nothing is pre-checked.
            val appItemsList: List<AppItem> = if (!whiteListApp.isNullOrEmpty()) {
                NetHelper.KTJson.decodeFromString<MutableList<AppItem>>(whiteListApp)
            } else {
                emptyList()
            }
            for (app in installedApplications) {
                val pkgName = app.packageName
                // 系统应用只有在系统白名单内才可添加
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) == 1 || (app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1) {
                    val appName = app.loadLabel(packageManager).toString()
                    logD("appName == $appName")
                    logD("pkgName == $pkgName")
                    val whiteListResult = WhiteListCache.whiteListResult
                    // sysData comes from the in-memory result first, then from the
                    // "white_list_result" pref, which is decoded and cached back into
                    // WhiteListCache. If both are empty, no system app is listed.
                    val sysData = if (!whiteListResult?.sysData.isNullOrEmpty()) {
                        whiteListResult?.sysData ?: emptyList()
                    } else {
                        val data = KVConfig.prefs.getString("white_list_result", "")
                        if (data.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            val json = KVConfig.prefs.getString("white_list_result", "")!!
                            val whiteListResult1 = NetHelper.KTJson.decodeFromString<WhiteListResult>(json)
                            WhiteListCache.whiteListResult = whiteListResult1
                            whiteListResult1.sysData ?: emptyList()
                        }

                    }

                    if (sysData.contains(pkgName)) {
                        val item = AppItem(
                            app.loadIcon(packageManager),
                            app.loadLabel(packageManager).toString(),
                            pkgName
                        )
                        // The item is checked if any saved entry has the same package name.
                        // Duplicate saved entries have no further effect.
                        appItemsList.forEach {
                            if (it.pkgName == pkgName) {
                                item.isChecked = true
                            }
                        }
                        allApps.add(item)
                    }
                } else {
                    val item = AppItem(
                        app.loadIcon(packageManager),
                        app.loadLabel(packageManager).toString(),
                        pkgName
                    )
                    appItemsList.forEach {
                        if (it.pkgName == pkgName) {
                            item.isChecked = true
                        }
                    }
                    allApps.add(item)
                }
            }
        }

        // Runs after withContext returns, so the adapter sees the list only once the IO scan has
        // completed.
        filteredApps.addAll(allApps)
        stateView.showContent()
        adapter.notifyDataSetChanged()
    }

    /**
     * Serializes only the checked items from allApps, so apps hidden by the search are still
     * saved. It tracks their count and stores the JSON under "white_list_app".
     */
    private suspend fun saveApps() {
        withContext(Dispatchers.IO) {
            val selectedItems = allApps.filter { it.isChecked }
            TrackHelper.track("AddAppNumber", selectedItems.size.toString())
            val appItemsJson = NetHelper.KTJson.encodeToString(selectedItems)
            logD("appItemsJson -- $appItemsJson")
            KVConfig.prefs.putString("white_list_app", appItemsJson).apply()
        }
        // Posted only after the write has been issued, so subscribers that reload the whitelist
        // read the new selection; the activity then closes.
        EventBus.getDefault().post(UpdateWhiteAppEvent())
        finish()
    }


    /**
     * Hides the upsell bar when requireVip() returns true. Otherwise it shows the bar with a
     * three-part coloured hint and points btnVip at DonateActivity with the "WhiteList" source.
     * Called at start-up and again on each DonateEvent.
     */
    fun updateBottomBar() {
        if (UserSession.requireVip()) {
            vbInit.bottomBar.hide()
        } else {
            vbInit.bottomBar.show()
            vbInit.hint.text = SpanTextBuilder().apply {
                append(
                    "开通饲养员可",
                    ForegroundColorSpan(Color.parseColor("#996138"))
                )
                append(
                    "无限添加",
                    ForegroundColorSpan(Color.parseColor("#F88282"))
                )
                append(
                    "白名单应用",
                    ForegroundColorSpan(Color.parseColor("#996138"))
                )
            }
            vbInit.btnVip.click {
                DonateActivity.start(hostActivity, "WhiteList")
            }
        }
    }

    override fun createBinding(): SearchFormBinding {
        return SearchFormBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread, so it can update views directly after a donation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        updateBottomBar()
    }

    fun showLimitDialog() {
        this@AddWhiteListActivity.run {
            // The dialog is shown before its title, message and buttons are filled in. The left
            // button only dismisses it.
            val vipDialog = VipDialog(this@AddWhiteListActivity)
            vipDialog.show()

            vipDialog.binding.title.text = "解锁白名单上限"
            val spanStyle = SpanTextBuilder().apply {
                append(
                    "白名单应用仅可添加 1 个哦,开通饲养员即可解锁白名单上限,",
                    ForegroundColorSpan(Color.parseColor("#6F594C"))
                )
                append(
                    "无限添加",
                    ForegroundColorSpan(Color.parseColor("#F88282"))
                )
                append(
                    "白名单应用~",
                    ForegroundColorSpan(Color.parseColor("#6F594C"))

                )
            }
            vipDialog.binding.message.text = spanStyle
            val dismissDialog: () -> Unit = { vipDialog.dismiss() }
            vipDialog.binding.btnLeft.apply {
                show()
                text = "取消"
                clicks { dismissDialog() }

            }

            val spanStyle6 = SpanTextBuilder().apply {
                append("", ForegroundColorSpan(Color.parseColor("#F88282")))
                append(
                    "特惠开通",
                    ForegroundColorSpan(Color.parseColor("#6F594C"))
                )
            }
            // Opens DonateActivity with the same "WhiteList" source as the bottom bar, then closes
            // the dialog.
            val openVip = {
                DonateActivity.start(hostActivity, "WhiteList")
                vipDialog.dismiss()
            }
            vipDialog.binding.btnRight.apply {
                show()
                text = spanStyle6
                clicks { openVip() }
            }
            vipDialog.binding.ivVip.show()
        }
    }

    /**
     * launch is an alias for start; both open this screen from any Context.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddWhiteListActivity::class.java))
        }

        fun launch(context: Context) = start(context)
    }
}
