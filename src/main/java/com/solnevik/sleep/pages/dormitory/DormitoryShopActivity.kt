/*
 * Shows the dormitory shop: it fetches the mall list once, shows the coin balance in the header
 * and lists the shop entries in a RecyclerView. Tapping a shop entry that is not locked opens a
 * purchase dialog with that entry. When the purchase is confirmed, the page posts a buy event,
 * fetches the mall list again to update only the coin count, and sends a tracking event for the
 * category. The shared `items` list belongs to the adapter, so it is changed in place and the
 * adapter is then told to redraw.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ActivityDormitoryShopBinding
import fragments.showDialog
import app.touch.StatusBarUtils
import app.util.click
import app.util.showToast
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DromitoryShopBuyEvent
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.DormitoryShopItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.BuyPropDialog
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DormitoryShopActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    /**
     * Backing list handed to the adapter; initData replaces its contents in place rather than
     * swapping the list, so the adapter keeps the same reference.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ViewBinding {
        return ActivityDormitoryShopBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.fitStatusBar(this)
        (binding as ActivityDormitoryShopBinding).apply {
            ivBack.click { finish() }
            // Adds the status-bar height as top padding on every insets pass, keeping the side and
            // bottom padding, and returns the insets unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                // Keep the header below the status bar
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
                insets
            }
            val binder = DormitoryShopItemBinder().apply {
                // typeId comes from the binder and picks the tracking label after a purchase; the
                // item is passed to the dialog under "extra_data".
                this.onTypeClick = { item, typeId ->
                    if (item.isUnlock != false) {
                        val bundle = Bundle().apply { putParcelable("extra_data", item) }
                        val dialog = BuyPropDialog().apply { arguments = bundle }
                        dialog.showDialog(supportFragmentManager)
                        // On confirm the buy event is posted first, then the balance is fetched
                        // again; the list entries themselves are not reloaded here.
                        dialog.onConfirm = {
                            EventBus.getDefault().post(DromitoryShopBuyEvent())
                            refreshCoinNum()
                            // Track the purchase by item category
                            when (typeId) {
                                // Only these three typeId values send a tracking event, each with
                                // its own label; any other id tracks nothing.
                                401L -> TrackHelper.track(
                                    "B.shopbuy",
                                    "道具购买"
                                )
                                501L -> TrackHelper.track(
                                    "B.shopbuy",
                                    "头像框购买"
                                )
                                601L -> TrackHelper.track(
                                    "B.shopbuy",
                                    "聊天框购买"
                                )
                            }
                        }
                    }
                }
            }
            // Registered for ShopDataResult.DetailsData, so any other type placed in items has no
            // binder.
            adapter.register<ShopDataResult.DetailsData>(binder)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    override fun initListener() {}

    override fun initData() {
        // Fetches on the IO dispatcher and handles the result back in the launching scope; a
        // failed request shows its message and leaves the list and balance unchanged.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryMallList() }
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            (binding as ActivityDormitoryShopBinding).apply {
                // A null balance shows as "0"; for example, dormCoin = 250 shows "250".
                tvCoin.text = (data.dormCoin ?: 0L).toLong().toString()
            }
            items.clear()
            // A null detailsData clears the list, so the page shows no entries.
            items.addAll(data.detailsData ?: emptyList())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Calls the same mall-list endpoint as initData but uses only dormCoin, leaving the list as it
     * was.
     */
    private fun refreshCoinNum() {
        launchWithLoadingActivity(false) {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryMallList() }
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            (binding as ActivityDormitoryShopBinding).apply {
                tvCoin.text = (data.dormCoin ?: 0L).toLong().toString()
            }
        }
    }

    companion object {
        /**
         * Starts the shop page and also sends the page's tracking event.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DormitoryShopActivity::class.java))
            ThinkingHelper.track("宿舍小卖部", null)
        }
    }
}
