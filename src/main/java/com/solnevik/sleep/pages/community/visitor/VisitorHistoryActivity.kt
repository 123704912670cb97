/*
 * Shows the list of users who visited the current user. initView registers one row binder per
 * element class in a flat list and sets up the follow toggle. initData then fetches the visitor
 * sections and fills that list with headers, spacers, visitor items and an optional footer, so the
 * binders must be registered first. Non-VIP users see a mask after the seven-day section, and a
 * DonateEvent delivered through EventBus removes it.
 */
package com.solnevik.sleep.pages.community.visitor

import android.graphics.Color
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ViewTypeAdapter
import app.sleep.adapters.MultiItemBinder
import databinding.ActivityVisitorHistoryBinding
import app.ui.height.HeightAdapter
import events.EventBusHelper
import app.touch.StatusBarUtils
import app.alarm.UserSession
import app.util.ViewUtils

import com.drakeet.multitype.MultiTypeAdapter

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.VisitorsListResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity

import density.DensityUtils
import span.SpanTextBuilder
import stateconfig.StateViewConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

//访客记录
class VisitorHistoryActivity : ViewBindingActivity<ActivityVisitorHistoryBinding>() {

    /**
     * Lazy so that it is built only after binding exists, and only if the empty state is actually
     * shown.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().setLayoutRes(R.layout.layout_state_empty)
            .attach(binding.stateContainer)
    }

    /**
     * Holds headers, spacers, visitors and the footer in display order; the adapter shares this
     * list, so every change here must be followed by a notify call.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)


    override fun initView() {
        TrackHelper.track("CM.VisitPage.Show")
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        StatusBarUtils.setTransparent(this)
        // Rows are chosen by element class: String rows are section headers, Float rows are spacer
        // heights in pixels, visitor items use the binder below, and Boolean rows are the footer.
        adapter.register(String::class.java, ViewTypeAdapter(3))
        adapter.register(Float::class.javaObjectType, HeightAdapter())
        val binder = VisitorHistoryItemBinder()
        binder.onItemClick = {
            CommunityMineActivity.start(context, it.id)
        }
        // Calls cancelFocus if the visitor is already followed, otherwise setFocus. On failure it
        // shows the message and leaves the item unchanged.
        binder.onFollowClick = { item, position ->
            val body = UserIdBody(item.id)
            launchWithLoadingActivity(false) {
                val resp = withContext(Dispatchers.IO) {
                    if (item.isFocus) {
                        ApiHelper.visitApi.cancelFocus(body)
                    } else {
                        ApiHelper.visitApi.setFocus(body)
                    }
                }
                if (resp.respIsFail()) {
                    ViewUtils.showToast(resp.msg)
                    return@launchWithLoadingActivity
                }

                // The item is flipped locally after the server succeeds, and only that position is
                // rebound, so the rest of the list is not reloaded.
                item.isFocus = !item.isFocus
                adapter.notifyItemChanged(position)

            }
        }
        adapter.register(VisitorsListResult.Item::class.java, binder)

        // MultiItemBinder binds Any; the footer rows are Booleans.
        @Suppress("UNCHECKED_CAST")
        adapter.register(Boolean::class.javaObjectType as Class<Any>, MultiItemBinder(1))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        ViewUtils.setClickListener(binding.ivBack) {
            finish()
        }
    }

    override fun createBinding(): ActivityVisitorHistoryBinding =
        ActivityVisitorHistoryBinding.inflate(layoutInflater)


    /**
     * Rebuilds items from a single request that returns two sections: the last seven days and
     * everything earlier.
     */
    override fun initData() {
        launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) { ApiHelper.communityApi.getVisitorsList() }
            if (resp.isFailure()) {
                ViewUtils.showToast(resp.msg)
                return@launchWithLoadingActivity
            }
            // A null section counts as empty, so an empty-state view appears only when both
            // sections are null or empty.
            val sevenDays = resp.data!!.sevenDays ?: emptyList()
            val veryEarlyDays = resp.data!!.veryEarlyDays ?: emptyList()
            // Cleared before rebuilding so that a repeated load does not append duplicate rows.
            items.clear()
            if (sevenDays.isEmpty() && veryEarlyDays.isEmpty()) {
                stateView.showEmpty().setText(R.id.tv_empty, "还没有任何人访\n问过你哦～")
                return@launchWithLoadingActivity
            }
            items.add("近7日")
            items.add(DensityUtils.dpToPx(this@VisitorHistoryActivity, 1f))
            // With three recent visitors the rows are: header, 1dp, A, 4dp, B, 4dp, C, 10dp. The
            // larger trailing gap separates this section from whatever follows.
            sevenDays.forEachIndexed { index, item ->
                items.add(item)
                if (index != sevenDays.lastIndex) {
                    items.add(DensityUtils.dpToPx(this@VisitorHistoryActivity, 4f))
                } else {
                    items.add(DensityUtils.dpToPx(this@VisitorHistoryActivity, 10f))
                }
            }
            // For non-VIP users the list stops after the seven-day section. The earlier section is
            // never added, and the mask with an upgrade button covers the view.
            if (!UserSession.requireVip()) {
                ViewUtils.show(binding.maskLayout)
                binding.tvTip.setText(SpanTextBuilder().apply {
                    appendSpan("开通饲养员VIP,即可\n解锁", ForegroundColorSpan(Color.parseColor("#71594C")))
                    appendSpan("全部访客记录", ForegroundColorSpan(Color.parseColor("#F88282")))
                })
                ViewUtils.setClickListener(binding.btnOpen) {
                    DonateActivity.start(context, "visit")
                }
                adapter.notifyDataSetChanged()
                return@launchWithLoadingActivity
            }

            if (veryEarlyDays.isNotEmpty()) {
                items.add("更早")
                items.add(DensityUtils.dpToPx(this@VisitorHistoryActivity, 1f))
                // Items in the earlier section get 4dp gaps between them, but no trailing spacer.
                veryEarlyDays.forEachIndexed { index, item ->
                    items.add(item)
                    if (index != veryEarlyDays.lastIndex) {
                        items.add(DensityUtils.dpToPx(this@VisitorHistoryActivity, 4f))
                    }
                }
            }
            // The footer row is added only at 50 or more visitors in total; for example, 30 recent
            // plus 20 earlier adds it.
            val dataCount = sevenDays.size + veryEarlyDays.size
            if (dataCount >= 50) {
                items.add(true)
            }
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Runs on the main thread and only hides the mask. It does not reload, so the earlier section
     * stays absent until initData runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: DonateEvent) {
        ViewUtils.hide(binding.maskLayout)
    }

    companion object

}
