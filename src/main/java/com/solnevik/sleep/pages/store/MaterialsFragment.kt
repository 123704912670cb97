/*
 * Shows one store category as a paged three-column grid, with an optional discount card in front
 * of the items. The first page is fetched from setupListeners; each load-more swipe sets
 * loadingMore and fetches the next page, which is appended to the same list. getData chooses the
 * API from type, fills the shared items list and advances page only after a full page. Item taps
 * either pay with money through PayTypeDialog and PayHelper, or open BuyMaterialsNewDialog.
 * EventBus registration in initView lets DonateEvent remove the discount card.
 */
package com.solnevik.sleep.pages.store

import app.alarm.UserSession
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import binders.DetailItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.resp.StoreDiscount
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.store.dialogs.BuyMaterialsNewDialog
import com.solnevik.sleep.pages.store.dialogs.BuySuccessDialog
import app.binding.RecyclerRefreshPageBinding
import events.EventBusHelper
import holders.DiscountItemBinder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.BaseBindingPageFragment
import app.util.ViewUtils

/**
 * notifyDataSetChanged is used when the first page replaces the whole list.
 */
@SuppressLint("NotifyDataSetChanged")
class MaterialsFragment : BaseBindingPageFragment<RecyclerRefreshPageBinding>() {
    /**
     * Holds the latest response; its vipDiscount is read by the item label and passed to the buy
     * dialog.
     */
    private var detail: MallDetailResult? = null
    private val items = ArrayList<Any>()
    /**
     * The adapter wraps items itself, so every change to items must be followed by a notify call.
     */
    private val adapter = MultiTypeAdapter(items)

    //大分类ID
    val mainId: Int by lazy { arguments?.getInt("extra_main_id") ?: -1 }

    //小分类ID
    private val detailId: Int by lazy { arguments?.getInt("extra_detail_id") ?: -1 }

    /**
     * Type 1 or 6 fetches with getMallData and any other value with getMallPropsData; only type 1
     * shows BuySuccessDialog after a purchase.
     */
    private val type: Int by lazy { arguments?.getInt("extra_type") ?: 1 }

    /**
     * Added as the first row on the first page when isShow is true and UserSession.requireVip() is
     * false.
     */
    private val discount: StoreDiscount? by lazy { arguments?.getParcelable("extra_discount") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerRefreshPageBinding.inflate(inflater, container)

    /**
     * Set to true on the first load-more and never set back in this class, so every later fetch
     * appends.
     */
    private var loadingMore = false

    /**
     * Next page to request; stays the same after a short page.
     */
    private var page = 1

    private var pageSize = 15

    override fun initViews() {}

    override fun initView() {
        // Registration is needed for onDonateEvent to receive events.
        EventBusHelper.register(EventBus.getDefault(), this)
        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(false)
        //加载更多
        refreshLayout.setOnLoadMoreListener {
            loadingMore = true
            getData()
        }

        val detailItemBinder = DetailItemBinder()
        // Runs with the tapped item and its adapter position.
        detailItemBinder.onBind = { item, position ->
            if (item.payTypeIsRMB) {
                val payTypeDialog = PayTypeDialog(requireActivity())
                payTypeDialog.show()
                payTypeDialog.onPayClick = { payType ->
                    payTypeDialog.dismiss()
                    PayHelper.createDonateOrder(requireActivity() as BaseActivity, item.donateId, payType, null, { order ->
                        PayHelper.startPay(requireActivity() as BaseActivity, order, {
                            ViewUtils.showToast("支付失败，请重试")
                        }, {
                            ViewUtils.showToast("已取消支付")
                        }) {
                            ViewUtils.showToast("购买成功")
                            EventBusHelper.post(UpdateHostelEvent())
                        }
                    })
                }
            } else {
                // If payNum has reached maxNum, for example 1 of 1, the item is already owned and
                // no dialog opens.
                if (item.maxNum == item.payNum) {
                    ViewUtils.showToast("您已拥有该物品，无法再次购买~ ")
                } else {
                    // Before any response arrives, detail is null and the discount falls back to
                    // 10.
                    item.vipDiscount = detail?.vipDiscount ?: 10
                    val bundle = Bundle()
                    bundle.putParcelable("extra_data", item)
                    bundle.putInt("extra_type", type)
                    val dialog = BuyMaterialsNewDialog()
                    dialog.arguments = bundle
                    EventBusHelper.showDialog(dialog, parentFragmentManager)

                    TrackHelper.onEvent("G.Cashier.Show")
                    // On success payNum goes up and only that row is redrawn, so a 0-of-1 item
                    // becomes 1-of-1 and the next tap shows the owned toast.
                    dialog.onBuySuccess = {
                        item.addPayNum()
                        adapter.notifyItemChanged(position)
                        EventBusHelper.post(UpdateHostelEvent())
                        //购买成功弹框提示
                        if (type == 1) {
                            if (!StoreActivity.isShowing) {
                                BuySuccessDialog().show(requireActivity().supportFragmentManager, "BuySuccessDialog")
                            }
                        }
                    }
                    TrackHelper.onEventValue("G.ShopItem.Click", item.name)
                }
            }
            SoundPoolHelper.playButtonSound()
        }

        //折扣
        val viewTypeAdapter = DiscountItemBinder(17)
        // Tapping the discount card opens DonateActivity with the source "ShopCard".
        viewTypeAdapter.itemClickListener = { _: StoreDiscount, _: Int ->
            DonateActivity.start(requireActivity(), "ShopCard")
        }
        detailItemBinder.onCreate = {
            it.vipDiscountText.text = "VIP%s折".format(detail?.vipDiscount)
        }
        // Both row types need a binder because the list mixes the discount card with the items.
        adapter.register(MallDetailResult.DetailsData::class.java, detailItemBinder)
        adapter.register(StoreDiscount::class.java, viewTypeAdapter)

        binding.listView.run {
            clipChildren = false
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@MaterialsFragment.adapter
        }
    }

    /**
     * 赠送成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // The discount card is removed only if it is still at index 0.
        val first = items.firstOrNull()
        if (first is StoreDiscount) {
            items.removeAt(0)
            adapter.notifyItemRemoved(0)
        }
    }

    private fun getData() {
        // The handler reports the error and stops the load-more indicator so the list can be
        // swiped again.
        lifecycleScope.launch(CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
            NetHelper.handleError(throwable, true)
            binding.refreshLayout.finishLoadMore()
        }) {
            val result = withContext(Dispatchers.IO) {
                if (type == 1 || type == 6) ApiHelper.hostelApi.getMallData(mainId, detailId, page, pageSize) else
                    ApiHelper.hostelApi.getMallPropsData(mainId, detailId, page, pageSize)
            }
            // When the request fails, the toast shows the message and items stay unchanged.
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                binding.refreshLayout.finishLoadMore()
                return@launch
            }
            val data = result.data!!
            detail = data

            val list = data.detailsData
            // An empty page ends paging; the first load just marks no more data, and a load-more
            // also closes its indicator.
            if (list.isEmpty()) {
                //请求数据为空了
                if (!loadingMore) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (!loadingMore) {
                    // The first load replaces everything, so the discount card is put back before
                    // the items.
                    items.clear()
                    discount?.let {
                        if (it.isShow && !UserSession.requireVip()) {
                            items.add(it)
                        }
                    }
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                } else {
                    items.addAll(list)
                    // With a card and one full page, items has 16 entries; a second page of 15
                    // makes 31, so the insert starts at 16 with a count of 15.
                    adapter.notifyItemRangeInserted(items.size - list.size, list.size)
                    binding.refreshLayout.finishLoadMore()
                }

                // With pageSize 15, a page of 9 ends paging; a page of 15 moves page to the next
                // number.
                if (list.size < pageSize) {
                    //不足一页
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    page++
                }
            }
        }
    }

    override fun setupListeners() {
        // Loads the first page, with loadingMore still false.
        getData()
    }

    companion object
}
