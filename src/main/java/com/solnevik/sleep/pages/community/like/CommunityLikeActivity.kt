/*
 * Shows a paged list of likes the user has received. initListeners makes the first load with
 * full-screen loading and error states. Pull-to-refresh calls getList(false), which restarts at
 * page 1 and replaces the items, and load-more appends the next page. Both paths share page and
 * items: page goes up only after a successful, non-empty response, so it always names the next
 * page to request. The state view switches between loading, error, empty (with a new-post button)
 * and content, and taps on a row open either the liker's profile or the liked post.
 */
package com.solnevik.sleep.pages.community.like

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import app.binding.ActivityCommunityLikeBinding
import extensions.setOnClick
import extensions.show
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils
import density.DensityUtils
/**
 * 点赞
 */
class CommunityLikeActivity: ViewBindingActivity<ActivityCommunityLikeBinding>() {

    /**
     * Lazy, so binding exists by the time the state view wraps refreshLayout.
     */
    val stateView by lazy {
        StateViewConfig.Builder().apply {
            emptyLayout(R.layout.layout_state_view_empty)
            errorLayout(R.layout.layout_state_view_network_error)
        }.build(binding.refreshLayout)
    }

    /**
     * Next page to request, counting from 1.
     */
    private var page = 1

    private val items = arrayListOf<CommunityLikeResult.DetailsData>()
    /**
     * The adapter keeps a reference to items, so every change to items must be followed by a
     * notify call.
     */
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ActivityCommunityLikeBinding {
        return ActivityCommunityLikeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.track("CM.LikeMessage.Show")
        StatusBarUtils.setTransparent(this)
        binding.ivBack.setOnClick {
            finish()
        }

        // The status bar is made transparent above, so the top padding is taken from the
        // status-bar insets to keep the content clear of it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clContent) { view, insets ->
            // Keep the content below the status bar
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, statusBar.top, view.paddingRight, view.paddingBottom)
            // The insets are returned unchanged, so they are passed on rather than consumed.
            insets
        }

        binding.refreshLayout.setOnRefreshListener {
            getList(false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // itemClickListener3 receives the whole item and opens the liker's profile by userId.
        // itemClickListener opens the post detail with the post id, which may be null, and the
        // comment id.
        adapter.register(CommunityLikeResult.DetailsData::class,CommunityLikesBinder().apply {
            itemClickListener3={
                CommunityMineActivity.start(requireActivity(),it.userId)
            }
            itemClickListener = {item,_->
                PostDetailActivity.start(requireActivity(),item.postData?.id,item.commentsId)
            }
        })

        binding.recyclerView.layoutManager=LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter=adapter

        // Divider between items
        LayoutHelpers.addDivider(
            binding.recyclerView,
            Color.parseColor("#F1F3FF"),
            DensityUtils.dp2px(this, 6f).toInt(),
            false,
            12
        )

    }

    override fun initData() {
    }

    override fun initListeners() {
        // Only this first load shows full-screen loading and error states; a refresh that fails
        // keeps the current list and only shows a toast.
        getList(true)
    }

    private fun getList(isLoading:Boolean){
        if (isLoading) {
            stateView.showLoading()
        }
        // Reset before the request so a refresh always starts again from the first page. For
        // example, after pages 1 and 2 have loaded, page is 3; a refresh sets it to 1, and on
        // success it becomes 2.
        page=1
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO){ ApiHelper.communityApi.getZanToMe(page) }
            // Ends the refresh indicator whether the request succeeded or not.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure) {
                if (isLoading) {
                    stateView.showError()
                }
                toast(result.msg)
                return@launchWithLoadingActivity
            }
            // A null detailsData counts as an empty list.
            val list=result.data!!.detailsData ?: emptyList()
            // On an empty first page only the empty state is shown; items and page keep their
            // earlier values.
            if (list.isEmpty()){
                stateView.showEmpty().apply {
                    setEmptyText(R.id.textView, "当前还没有获得过点赞呢，快去\n星空营地发布动态，与大家互动吧~")
                    findView<View>(R.id.btnNewPost)?.let {
                        it.show()
                        it.setOnClick {
                            PublishPostActivity.startNewPost(requireActivity())
                        }
                    }
                }
                return@launchWithLoadingActivity
            }

            stateView.showContent()
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            // The next loadMore then asks for the following page.
            page++
        }
    }

    /**
     * Leaves the state view alone. On failure it shows a toast and keeps page as it is, so the
     * next load-more asks for the same page again.
     */
    private fun loadMore(){
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO){ ApiHelper.communityApi.getZanToMe(page) }
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure) {
                toast(result.msg)
                return@launchWithLoadingActivity
            }
            val list=result.data!!.detailsData ?: emptyList()
            if (!list.isEmpty()){
                items.addAll(list)
                // The new rows start at the old size. For example, 10 existing items plus 10 new
                // ones gives size 20, so the range starts at 10 with a count of 10.
                adapter.notifyItemRangeInserted(items.size-list.size,list.size)
                page++
            }else{
                // An empty page marks the end of the list, and page is not incremented.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    companion object

}
