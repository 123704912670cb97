/*
 * Pages through random players from the server into one list: a refresh restarts at page 1 and
 * replaces the list, and load-more appends the next page. Only the row binder's callbacks are set
 * here. A row tap shows the user dialog, onFollowClick opens that user's hall, and onItemClick
 * flips the follow state on the server. The page counter moves only when a page comes back
 * non-empty.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.UserSession
import app.binding.RecyclerRefreshItemBinding
import app.ui.base.BaseBindingPageFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.showToast
/**
 * 逛一逛: other players picked at random by the server, a page at a time; a refresh draws a new
 * set. A row can be followed or unfollowed, its user shown, or its inn visited.
 */
@SuppressLint("NotifyDataSetChanged")
class StrollFragment : BaseBindingPageFragment<RecyclerRefreshItemBinding>() {

    /**
     * The page the next request asks for; it starts at 1.
     */
    private var page = 1
    /**
     * Shared with the adapter, so it is changed in place.
     */
    private val userList = arrayListOf<DormitoryMainResult.UserData>()
    private val adapter = MultiTypeAdapter(userList)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshItemBinding =
        RecyclerRefreshItemBinding.inflate(inflater, container)

    override fun initData() {
        ThinkingHelper.trackPage("逛一逛列表", null)
        val binder = VisitItemBinder()
        binder.itemClickListener = { data, _ ->
            val dialog = UserDialog(requireActivity())
            dialog.show()
            dialog.setData(data)
        }
        // The current user's own row opens nothing.
        binder.onFollowClick = { user ->
            if (user.id != UserSession.currentUser?.id) {
                VisitHallActivity.start(requireActivity(), user.id, "逛一逛")
            }
        }
        // Nothing is sent when the row has no id.
        binder.onItemClick = { user, position ->
            val id = user.id
            if (!id.isNullOrEmpty()) {
                val body = UserIdBody(id)
                launchWithLoadingFragment {
                    val result = withContext(Dispatchers.IO) {
                        // Already followed sends cancel; otherwise it sends follow.
                        if (user.isFocus) ApiHelper.getVisitApi().cancelFocus(body) else ApiHelper.getVisitApi().setFocus(body)
                    }
                    if (result.respIsFail()) {
                        showToast(result.msg)
                        return@launchWithLoadingFragment
                    }
                    // The local flag flips only after the server accepts, and only that row is
                    // redrawn.
                    user.isFocus = !user.isFocus
                    adapter.notifyItemChanged(position)
                }
            }
        }
        adapter.register(DormitoryMainResult.UserData::class.java, binder)

        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadPage(refresh = true) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(refresh = false) }
        // The first page loads as soon as the fragment sets up.
        loadPage(refresh = true)
    }

    /** A refresh starts again at page 1 and replaces the list; otherwise the next page is added. */
    private fun loadPage(refresh: Boolean) {
        // Only a refresh resets the counter; load-more keeps the current page.
        if (refresh) page = 1
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) { ApiHelper.getVisitApi().getRandomFriends(page) }
            // Both indicators stop before the result is checked, so a failure does not leave one
            // spinning.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!.userData
            // Cleared only after a successful reply, so a failed refresh keeps the old rows.
            if (refresh) userList.clear()
            userList.addAll(data)
            adapter.notifyDataSetChanged()
            // An empty page ends load-more and leaves page unchanged; otherwise page moves on,
            // e.g. after page 1 loads, load-more asks for 2.
            if (data.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                page++
            }
        }
    }
}
