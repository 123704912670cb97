/*
 * Shows phone area codes as a list grouped by letter and returns the tapped code to the caller.
 * initData fetches the groups off the main thread and flattens them into the shared details list,
 * copying each group's index onto its entries. It then refreshes the adapter and posts a scroll
 * task built from the group indexes. When a scroll comes to rest, the side bar's selected letter
 * follows the first visible entry. The companion start registers a one-shot result callback and
 * then launches this screen.
 */
package com.solnevik.sleep.pages.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.AreaCodeHeader
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.AZWaveSideBarView
import app.util.setSafeClickListener
import app.util.showToast
import app.adapter.ViewTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.binding.ActivityAreaCodeBinding
import app.touch.applyStatusBar
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.login.AreaCodeItemBinder
import app.login.AreaCodeScrollTask
import app.login.AreaCodeSideBarListener

@SuppressLint("NotifyDataSetChanged")
class AreaCodeActivity : ViewBindingActivity<ActivityAreaCodeBinding>() {
    /**
     * The adapter and the scroll listener share this list, so a list position is used directly as
     * an index into it. Only initData fills it.
     */
    val details = ArrayList<AreaCodeResult.Detail>()
    private val adapter = AreaCodeAdapter(details)
    override fun initView() {
        this.applyStatusBar()
        TrackHelper.trackEvent("U.UserArea")
        adapter.register(AreaCodeHeader::class.java, ViewTypeAdapter(11))
        adapter.register(AreaCodeResult.Detail::class.java, AreaCodeItemBinder().apply {
            // A tap returns the entry's code under the "areaCode" extra with RESULT_OK and closes
            // the screen. start reads that same key.
            onItemClick = { detail, _ ->
                val intent = Intent()
                intent.putExtra("areaCode", detail.code)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this@AreaCodeActivity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
        binding.sideBar.setOnLetterChangeListener(AreaCodeSideBarListener(this, binding))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The side bar is updated only when scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManage = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition =
                        layoutManage.findFirstVisibleItemPosition()
                    // NO_POSITION comes back when nothing is visible, for example before the data
                    // loads.
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        val detail = details[firstVisiblePosition]
                        // Select the side bar letter of the first visible item
                        val sideBar = binding.sideBar
                        // If this index equals letters[2], selectedIndex becomes 2 and the bar
                        // redraws. If no letter matches, the previous selection stays.
                        val index = detail.index
                        for (i in 0 until sideBar.letters.size) {
                            if (index == sideBar.letters[i]) {
                                sideBar.selectedIndex = i
                                sideBar.invalidate()
                                return
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        binding.ivBack.setSafeClickListener {
            finish()
        }
    }

    /**
     * Each lookup sets id before it checks the view, so the exception names the first required
     * view that is missing. The root must be a ConstraintLayout for the cast.
     */
    override fun createBinding(): ActivityAreaCodeBinding {
        // Inflates the layout and looks up the required views by id
        val view = layoutInflater.inflate(2131492899, null, false)
        var id = 2131296879
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
        if (ivBack != null) {
            id = 2131297332
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
            if (recyclerView != null) {
                id = 2131297449
                val sideBar = ViewBindings.findChildViewById<AZWaveSideBarView>(view, 2131297449)
                if (sideBar != null) {
                    id = 2131297685
                    // This view is only checked for presence and is not passed into the binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297685) != null) {
                        return ActivityAreaCodeBinding(view as ConstraintLayout, ivBack, recyclerView, sideBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        launchWithLoadingActivity {
            val userInfoResult = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getPhoneAreaCode()
            }
            // On failure the server message is shown, and details keep whatever they held before.
            if (userInfoResult.isFailure()) {
                showToast(userInfoResult.msg)
                return@launchWithLoadingActivity
            }
            // A successful result is assumed to carry data; a null here throws.
            val areaCodeResult = userInfoResult.data!!
            val detailData = areaCodeResult.detailData
            // Clearing first keeps a repeated load from duplicating entries.
            details.clear()
            detailData.forEach {
                // Copying the group's index onto every entry lets the scroll listener map a
                // position back to its letter.
                it.details.forEach { d ->
                    d.index = it.index
                }
                details.addAll(it.details)
            }
            adapter.notifyDataSetChanged()
            // The task is queued on the side bar, so it runs later on the UI thread rather than
            // inside this data update.
            binding.sideBar.post(AreaCodeScrollTask(this@AreaCodeActivity, detailData.map { it.index }))
        }
    }

    companion object {
        /** Opens the picker; a chosen code (sent without "+") comes back to onPicked, leaving without a pick calls nothing. */
        fun start(activity: ComponentActivity, onPicked: (String) -> Unit) {
            // The launcher is declared before registration so the callback can refer to it and
            // unregister itself.
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register("areaCode", ActivityResultContracts.StartActivityForResult()) { result ->
                launcher?.unregister()
                val code = result.data?.getStringExtra("areaCode")
                if (result.resultCode == Activity.RESULT_OK && code != null) onPicked(code)
            }
            launcher.launch(Intent(activity, AreaCodeActivity::class.java))
        }
    }
}
