/*
 * Shows a dialog listing clothing items that the user can toggle on or off, and keeps coin and mao
 * totals for the items in use. setItems fills the shared item list and calls refreshSummary, which
 * recomputes the totals, updates the labels and the VIP marker, and sends a tracking event. Each
 * row click notifies toggleListener, flips the item's isUse, redraws that row and recomputes the
 * totals. initView also fetches gold and tip counts on an IO coroutine and shows them on the main
 * thread. setOnSaveClick hands the ids of the in-use items to a callback.
 */
package com.solnevik.sleep.pages.dressup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clothes.ClothesItemDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.others.BuyItem
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.textview.CatPawTextView
import com.solnevik.sleep.widgets.textview.GoldTextView
import com.solnevik.sleep.widgets.textview.MWTextView
import app.coroutine.SilentExceptionHandler
import databinding.CashierDeskBinding
import dialog.BaseBindingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import extensions.onClick
import util.stopAnimation

@SuppressLint("NotifyDataSetChanged")
class CashierDeskDialog(context: Context, private val source: String) :
    BaseBindingDialog<CashierDeskBinding>(context) {

    /**
     * The adapter is built on this same list object, so it is only cleared and refilled in place,
     * never reassigned.
     */
    private val items = arrayListOf<MyClothesResult.TypeData.DetailsData>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * This is called before the item's isUse is flipped, so it receives the item with its state
     * from before the click.
     */
    var toggleListener: ((MyClothesResult.TypeData.DetailsData, Int) -> Unit)? = null

    // 最近一次计算的汇总结果
    var coinTotal = 0
    var maoTotal = 0
    var hasVip = false

    override fun getDialogHeight(): Int = -1
    override fun getDialogWidth(): Int = -1
    private var goldJob: Job?=null

    override fun createBinding(): CashierDeskBinding {
        val view = layoutInflater.inflate(2131493053, null, false)
        // Holds the id currently being looked up, so that when a lookup breaks out of the loop,
        // the exception names the view that is missing.
        var missingId = 2131296544
        // 逐个查找子 View，缺失时记下其 id 并抛出异常
        do {
            val btnSave = ViewBindings.findChildViewById<MWTextView>(view, 2131296544) ?: break
            missingId = 2131296601
            val catPawTextView = ViewBindings.findChildViewById<CatPawTextView>(view, 2131296601) ?: break
            missingId = 2131296783
            val goldTextView = ViewBindings.findChildViewById<GoldTextView>(view, 2131296783) ?: break
            missingId = 2131296912
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912) ?: break
            missingId = 2131297110
            ViewBindings.findChildViewById<ImageView>(view, 2131297110) ?: break
            missingId = 2131297332
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332) ?: break
            missingId = 2131297591
            ViewBindings.findChildViewById<MWTextView>(view, 2131297591) ?: break
            missingId = 2131297685
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297685) ?: break
            missingId = 2131297738
            val tvMao = ViewBindings.findChildViewById<MWTextView>(view, 2131297738) ?: break
            missingId = 2131297797
            val tvCoin = ViewBindings.findChildViewById<MWTextView>(view, 2131297797) ?: break
            missingId = 2131298113
            val viewHasVip = ViewBindings.findChildViewById<MWTextView>(view, 2131298113) ?: break
            missingId = 2131298156
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298156) ?: break
            missingId = 2131298157
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298157) ?: break
            // Reached only when every lookup found its view. Some views are only checked for
            // presence and are not passed to the binding.
            return CashierDeskBinding(
                view as ConstraintLayout, btnSave, catPawTextView,
                goldTextView, ivClose, recyclerView, tvMao, tvCoin, viewHasVip
            )
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setItems(list: List<MyClothesResult.TypeData.DetailsData>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
        refreshSummary()
    }
    private fun refreshSummary() {
        // Only items in use count. A payType of 1 adds to mao and any other value adds to coin, so
        // in-use prices 30 (payType 0) and 12 (payType 1) give coin 30 and mao 12. An empty list
        // gives 0 and 0 and hides the VIP marker.
        val used = items.filter { it.isUse }
        val vip = used.any { it.isVipItems }
        val coin = used.filter { it.payType != 1 }.sumOf { it.price }
        val mao = used.filter { it.payType == 1 }.sumOf { it.price }
        coinTotal = coin
        maoTotal = mao
        hasVip = vip

        binding.tvCoin.text = coin.toString()
        binding.tvMao.text = mao.toString()
        binding.viewHasVip.visibility = if (vip) View.VISIBLE else View.GONE

        // The event fires on every recompute, including each toggle. Its item list comes from
        // buildBuyItems, which covers every item, not only those in use.
        ThinkingHelper.trackCashierDesk(scene = "展现", source, coinTotal, maoTotal, vip = hasVip, items = buildBuyItems())
    }

    /**
     * Maps every item whether or not it is in use. A null name becomes an empty string, and the
     * price goes into mao when payType is 1 and into coin otherwise.
     */
    fun buildBuyItems(): List<BuyItem> = items.map {
        BuyItem(it.name ?: "", vip = it.isVipItems).also { bi ->
            if (it.payType == 1) bi.mao = it.price else bi.coin = it.price
        }
    }

    /**
     * Stops both counter animations and cancels the gold fetch right away, then posts the real
     * dismiss to run 50 ms later.
     */
    override fun dismiss() {
        binding.catPawTextView.stopAnimation()
        binding.goldTextView.stopAnimation()
        goldJob?.cancel()
        binding.root.postDelayed({ super.dismiss() }, 50)
    }

    override fun initView() {

        val exceptionHandler = SilentExceptionHandler()

        // The job is kept so dismiss can cancel it. The handler receives any exception thrown by
        // the request.
        goldJob = CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            val response = ApiHelper.hostelApi.getGoldNum()

            withContext(Dispatchers.Main) {
                // On failure, the two counters keep whatever text they already had.
                if (response.isFailure) return@withContext
                val result = response.data!!

                binding.run {
                    catPawTextView.setText(result.goldNum.toString())
                    goldTextView.setText(result.tipNum.toString())

                }
            }
        }
        binding.root.postDelayed({ }, 500)
        binding.ivClose.onClick { dismiss() }

        adapter.register(MyClothesResult.TypeData.DetailsData::class.java, ClothesItemDelegate().apply {
            // The order is: notify the listener, flip isUse, redraw the row, then recompute the
            // totals and send the tracking event.
            itemClickListener = { item, position ->
                toggleListener?.invoke(item, position)
                // 必须同步翻转本地状态，否则 refreshSummary 算新汇总时还是旧值
                item.isUse = !item.isUse
                adapter.notifyItemChanged(position)
                refreshSummary()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setOnSaveClick(onSave: (List<Int>) -> Unit) {
        // 先关闭弹框，再把选中的 id 交给回调
        binding.btnSave.onClick {
            // The ids are collected in list order before dismiss runs, so the callback gets the
            // selection exactly as it was at the moment of the click.
            val ids = items.filter { it.isUse }.map { it.id }.toList()
            dismiss()
            onSave(ids)
        }
    }
}
