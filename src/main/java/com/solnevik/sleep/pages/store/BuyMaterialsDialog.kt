/*
 * Asks the user to confirm buying one store item. newInstance stores the item in the arguments
 * bundle, and onViewCreated reads it back to fill a price prompt inside the TopCatDialog frame.
 * The right button starts the purchase request. On success the coroutine shows a toast, passes the
 * item to onBuySuccess, and posts UpdateHostelEvent. On failure it only shows the server message.
 */
package com.solnevik.sleep.pages.store

import android.os.Bundle
import android.view.View

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.databinding.DialogBuyMaterialsBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.postEvent

class BuyMaterialsDialog : TopCatDialog(){

    /**
     * This is null when the dialog was built without newInstance; the texts then read "null" and
     * buy returns at once.
     */
    private val data by lazy {
        arguments?.getParcelable<MallDetailResult.DetailsData>(EXTRA_DATA)
    }

    private val contentBinding by lazy {
        DialogBuyMaterialsBinding.inflate(layoutInflater, binding.root, false)
    }

    var onBuySuccess:((MallDetailResult.DetailsData)->Unit)? = null

    companion object{
        private const val EXTRA_DATA = "extra_data"

        fun newInstance(item: MallDetailResult.DetailsData):BuyMaterialsDialog{
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, item)
            val dialog = BuyMaterialsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        val layoutParams = binding.contentLayout.layoutParams
        // The content area is fixed at 193 dp, converted to pixels for the screen's density.
        layoutParams.height = dp2px(requireContext(),193f).toInt()
        contentBinding.tvDesc.text = String.format("确认要购买%s吗？需要花费:",data?.name)
        contentBinding.tvCoinNum.text = data?.price.toString()
        // payType 1 shows the cat currency icon; any other value, including a missing item, shows
        // the coin icon.
        when(data?.payType){
            1->{
                contentBinding.ivCoin.setImageResource(R.drawable.ic_pay_type_cat)
            }
            else->{
                contentBinding.ivCoin.setImageResource(R.drawable.ic_pay_type_coin)
            }
        }

        setLeftText("再看看"){
            dismiss()
        }
        setRightText("结账") {
            buy(data?.id)
            dismiss()
        }
    }

    private fun buy(id:Long?){
        if(id == null){
            return
        }
        val body = BuyMaterialsBody(id, 1)
        launchWithLoading {
            // The request runs on the IO dispatcher, and the code after it resumes in the
            // launching context, which updates the UI.
            val result = withContext(Dispatchers.IO){
                ApiHelper.hostelApi.buy(body)
            }
            // A failed response shows the server's message and fires neither the callback nor the
            // event.
            if(result.respIsFail()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("购买成功")
            // The non-null assertion holds because id came from data?.id and was checked to be
            // non-null above.
            onBuySuccess?.invoke(data!!)
            dismiss()
            postEvent(UpdateHostelEvent())
        }
    }
}
