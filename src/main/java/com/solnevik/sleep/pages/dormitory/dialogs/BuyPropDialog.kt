/*
 * Confirms and carries out the purchase of the single dormitory shop item passed in the arguments.
 * On view creation it logs a display event, fills in the picture, price, name, description and
 * validity, and wires up the buttons. The right button sends the buy request on the IO dispatcher
 * behind a loading indicator. It then toasts the result, logs success or failure, and on success
 * calls onConfirm before dismissing.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.others.BuyItem
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import app.binding.BuyPropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils
import app.util.ViewUtils.onClick

class BuyPropDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    private val pageName: String = "寝室小卖部"
    /**
     * Set by the caller; it is invoked only after the server reports a successful purchase.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * Null when there are no arguments or no extra_data entry; every use below reads it
     * null-safely.
     */
    private val data: ShopDataResult.DetailsData.TypeData? by lazy {
        arguments?.getParcelable<ShopDataResult.DetailsData.TypeData>("extra_data")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return BuyPropBinding.bind(inflater.inflate(R.layout.buy_prop, container, false))
    }

    /**
     * 构建商品列表
     */
    fun buildItems(): List<BuyItem> {
        val result = mutableListOf<BuyItem>()
        val item = data
        // Yields zero or one item: a missing name becomes an empty string and a missing price
        // becomes 0, so a null item gives an empty list to the tracker.
        if (item != null) {
            result.add(BuyItem(item.name ?: "", zuan = item.price ?: 0))
        }
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The display, failure and success events all send the price, defaulting to 0, together
        // with the same item list.
        ThinkingHelper.track(
            "展现", pageName, null, null,
            data?.price ?: 0,
            false,
            buildItems(),
        )
        getBinding<BuyPropBinding>().apply {

            ivMaterial.load(data?.picture)
            tvPrice.text = "${data?.price}"
            tvConfirm.text =
                String.format("确认要购买%s吗？", data?.name)

            tvDescribe.text = data?.describe
            ViewUtils.visible(tvAddition)

            btnLeft.onClick {
                dismiss()
            }
            btnRight.onClick {
                // No request is sent when the item has no id.
                data?.id?.let { itemId ->
                    val body = LongIdBody(itemId)
                    launchWithLoadingFragment {
                        val result =
                            withContext(Dispatchers.IO) {
                                ApiHelper.getDormitoryApi().dormitoryMallBuy(body)
                            }
                        // On failure the server's message is toasted and onConfirm is not called.
                        if (result.respIsFail()) {
                            ViewUtils.showToast(result.msg)
                            ThinkingHelper.track(
                                "购买失败", pageName, null, null,
                                data?.price ?: 0,
                                false,
                                buildItems(),
                            )
                        } else {
                            ViewUtils.showToast("购买成功，记得去背包查看哦")
                            ThinkingHelper.track(
                                "购买成功", pageName, null, null,
                                data?.price ?: 0,
                                false,
                                buildItems(),
                            )
                            onConfirm?.invoke()
                            dismiss()
                        }
                    }
                }
                dismiss()
            }

            // A missing overdueType counts as 0, which means permanent. A value of 1 shows the day
            // count, so overdueDays 30 gives 有效期:30天, and any other value shows 本月有效.
            val content = when (data?.overdueType ?: 0) {
                0 -> {//永久有效
                    "永久有效"
                }
                1 -> {
                    String.format("%s天", data?.overdueDays)
                }
                else -> {
                    "本月有效"
                }
            }
            tvValidity.text = String.format("有效期:%s", content)
        }
    }

    companion object {

    }
}
