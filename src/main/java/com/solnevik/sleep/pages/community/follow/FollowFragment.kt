/*
 * Shows a paged list of users tied to one user id: the focus list when type is 1, otherwise the
 * focus-me list, in a refreshable RecyclerView with a StateView for loading and empty states.
 * newInstance packs the id and type into arguments, and lazy fields read them back. initView wires
 * up refresh, load-more and the item binder, and initData starts the first load. getList and
 * loadMore share the page counter and the items list that backs the MultiTypeAdapter. Focus
 * toggles call the visit API, flip the item locally and post a FollowEvent, and onFollowEvent
 * applies such events from the default EventBus to matching rows.
 */
package com.solnevik.sleep.pages.community.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.InlineHelpers
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import app.binding.RefreshRecyclerBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import stateview.StateView
import app.util.ViewUtils
import density.DensityUtils
class FollowFragment : BaseBindingPageFragment<RefreshRecyclerBinding>() {

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_TYPE = "extra_type"

        fun newInstance(
            userId: String?,
            type: Int
        ): FollowFragment {
            val args = Bundle().apply {
                putString(EXTRA_USER_ID, userId)
                putInt(EXTRA_TYPE, type)
            }
            return FollowFragment().apply {
                arguments = args
            }
        }
    }

    private val userId: String? by lazy { arguments?.getString(EXTRA_USER_ID) }
    /**
     * When the argument is missing, this reads as 0 or null, and both select the focus-me list and
     * the fans tracking event.
     */
    private val type: Int? by lazy { arguments?.getInt(EXTRA_TYPE) }

    private val items = ArrayList<CommunityFollowResult.DetailsData>()
    /**
     * The adapter holds this same list, so every change to items needs a matching notify call.
     */
    private val adapter = MultiTypeAdapter(items)
    /**
     * This is built on first use, after the binding exists, and it attaches to the refresh layout
     * so loading, empty and content states can be swapped in.
     */
    private val stateView: StateView by lazy {
        StateViewConfig.Builder()
            .setLoadingLayout(2131493471)
            .setEmptyLayout(2131493456)
            .attach(binding.refreshLayout)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        if (type == 1) {
            TrackHelper.track("CM.Follow.Show")
        } else {
            TrackHelper.track("CM.Fans.Show")
        }
        // Registering here is what lets onFollowEvent receive events.
        EventBusHelper.register(EventBus.getDefault(), this)
        binding.run {
            refreshLayout.setOnRefreshListener {
                getList(true)
            }
            refreshLayout.setOnLoadMoreListener {
                loadMore()
            }

            val binder = FollowItemBinder().apply {
                clickListener = { item, position ->
                    if (item.id.isNotEmpty()) {
                        val userIdBody = UserIdBody(item.id)
                        launchWithLoadingFragment {
                            // The request is chosen from the item's current flag: a followed item
                            // is unfollowed, and an unfollowed item is followed.
                            val resp = withContext(Dispatchers.IO) {
                                if (item.isFocus) {
                                    ApiHelper.getVisitApi().cancelFocus(userIdBody)
                                } else {
                                    ApiHelper.getVisitApi().setFocus(userIdBody)
                                }
                            }
                            // On failure the item keeps its old state and only the message is
                            // shown.
                            if (resp.respIsFail()) {
                                ViewUtils.showToast(resp.msg)
                                return@launchWithLoadingFragment
                            }
                            // The flag flips only after the server call succeeds, and then only
                            // this row is redrawn.
                            item.isFocus = !item.isFocus
                            this@FollowFragment.adapter.notifyItemChanged(position)
                            EventBus.getDefault().post(
                                FollowEvent(
                                    item.isFocus,
                                    item.id,
                                    false
                                )
                            )
                        }
                    }
                    InlineHelpers.track("location", "关注/粉丝列表", "CM.Follow.Click")
                }
                itemClickListener = { item, position ->
                    CommunityMineActivity.start(requireActivity(), item.id)
                }
            }
            adapter.register(CommunityFollowResult.DetailsData::class.java, binder)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            LayoutHelpers.addDivider(recyclerView, 0, DensityUtils.dp2px(this@FollowFragment, 4.0f).toInt(), false, 12)
        }
    }

    override fun setupListeners() {

    }

    /**
     * This is the next page to request. getList resets it to 1 and, after a non-empty first page,
     * leaves it at 2, so loadMore asks for 2, then 3, and so on.
     */
    private var page = 1

    override fun initData() {
        getList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Only events flagged canRefresh update rows; all others are dropped.
        if (!event.canRefresh) {
            return
        }
        // Every row with a matching user id is updated, and then the whole list is redrawn.
        items.forEach {
            if (it.id == event.userId) {
                it.isFocus = event.isFollow
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun getList(isFirst: Boolean) {
        // The full-page loading view appears only for a first load; pull-to-refresh relies on the
        // refresh header instead.
        if (isFirst) {
            stateView.showLoading()
        }
        page = 1
        launchWithLoadingFragment {
            val res = if (type == 1) {
                ApiHelper.getCommunityApi().getMyFocusList(userId, page)
            } else {
                ApiHelper.getCommunityApi().getFocusMeList(userId, page)
            }
            // The refresh header is finished whether or not the request succeeded.
            binding.refreshLayout.finishRefresh()
            if (res.isFailure) {
                // On failure the current rows stay visible rather than switching to an empty
                // state.
                stateView.showContent()
                ViewUtils.showToast(res.msg)
                return@launchWithLoadingFragment
            }

            val list = res.data?.detailsData.orEmpty()
            // An empty first page shows the empty layout with a hint chosen by type, and items is
            // left unchanged.
            if (list.isEmpty()) {
                stateView.showEmpty().let {
                    if (type != 1) {
                        it.setText(R.id.ssv_empty_hint, "现在还没有粉丝关注呢")
                    } else {
                        it.setText(R.id.ssv_empty_hint, "还没有关注任何人~")
                    }

                }
                return@launchWithLoadingFragment
            }

            stateView.showContent()
            // The list is replaced, not appended to, because this is always page 1.
            this@FollowFragment.items.clear()
            this@FollowFragment.items.addAll(list)
            adapter.notifyDataSetChanged()
            page++
        }

    }

    private fun loadMore() {
        launchWithLoadingFragment {
            val res = if (type == 1) {
                ApiHelper.getCommunityApi().getMyFocusList(userId, page)
            } else {
                ApiHelper.getCommunityApi().getFocusMeList(userId, page)
            }
            if (res.isFailure) {
                binding.refreshLayout.finishLoadMore()
                ViewUtils.showToast(res.msg)
                return@launchWithLoadingFragment
            }

            val list = res.data?.detailsData.orEmpty()
            // An empty page ends paging: the footer switches to no-more-data and page is not
            // advanced.
            if (list.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingFragment
            } else {
                binding.refreshLayout.finishLoadMore()
            }

            this@FollowFragment.items.addAll(list)
            // For example, with 20 rows already shown and 10 new ones, items.size is 30, so
            // positions 20 through 29 are reported as inserted.
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)
            page++
        }
    }
}
