package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityDreamHostelBinding
import app.messaging.EventHub
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.HostelDataChangedEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 梦之旅店页面
 */
class DreamHostelActivity : ViewBindingActivity<ActivityDreamHostelBinding>() {

    private var hostelResult: HostelResult? = null
    private var typeDataList: List<AllHallDecorResult.TypeData> = emptyList()

    /**
     * The adapter is set up first because every loader below pushes its results into
     * binding.adapter.
     */
    override fun doInitView(binding: ActivityDreamHostelBinding, savedInstanceState: Bundle?) {
        hideStatusBar()
        setupAdapter()
        setupListeners()
        loadData()
    }

    override fun initEvent() {
        super.initEvent()
    }

    override suspend fun onData() {
        // Each request is launched on its own, so one failure shows its toast without stopping the
        // others. Gold and tip text are written by both getHostelData and getGoldNum, and
        // whichever finishes last wins.
        launchWithLoading {
            getHostelData()
        }
        launchWithLoading { getGoldNum() }
        launchWithLoading {
            getAllDecor {
            }
        }
        launchWithLoading { getLodgerQueue() }
    }

    private fun setupAdapter() {
        binding.adapter = HostelAdapter { event ->
            when (event) {
                is HostelAdapter.HostelEventModel.ItemClick -> onDecorItemClick(event.bean)
                is HostelAdapter.HostelEventModel.TypeTabClick -> onTypeTabClick(event.typeId)
                is HostelAdapter.HostelEventModel.CpClick -> onCpSlotClick(event.position)
                is HostelAdapter.HostelEventModel.LodgerClick -> onLodgerInfoClick()
                is HostelAdapter.HostelEventModel.EnterRoomClick -> {
                    // loadMyRoom suspends, so it runs in lifecycleScope and is cancelled when this
                    // page is destroyed.
                    lifecycleScope.launch { loadMyRoom() }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.llmGoldJar.setOnClickListener { collectGoldJar() }
        binding.llmTipJar.setOnClickListener { collectTipJar() }
        binding.addGoldBtn.setOnClickListener {
            RxUtils.click(this) {
                PayCenter.openGoldCharge()
            }
        }
        binding.expandBtn.setOnClickListener { toggleDrawer() }
    }

    // --------------- 网络请求 ---------------

    private suspend fun getAllDecor(block: () -> Unit) {
        // Only the request runs on IO; binding updates resume on the calling dispatcher.
        val result = withContext(Dispatchers.IO) {
            getAllDecorResult()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        // A success result is assumed to carry data; null data here throws.
        val data = result.data!!
        binding.adapter.setAllDecor(data)
        // 默认选中 id 为 201 的类型
        data.catClothesData?.firstOrNull { it.id == 201 }?.let {
         binding.adapter.selectType(it)
        }
        block()
        // block runs before this assignment, so it still sees the previous list.
        typeDataList = data.hallDecorationData?.toList() ?: emptyList()
    }

    private suspend fun getHostelData() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.hostelApi.getHotelData()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        val data = result.data!!
        // Other subscribers get the new hostel data before this page updates its views.
        EventHub.getDefault().post(HostelDataChangedEvent(data))
        hostelResult = data
        // 金币数和 tip 数
        binding.goldNumText.text = data.goldNum.toString()
        binding.tipNumText.text = data.tipNum.toString()

        // 等级和经验条
        binding.levelText.text = String.format("Lv%s", data.level)
        // The bar spans only the current level. E.g. nowMinExp 100, nextMinExp 300, exp 150 gives
        // max 200 and progress 50.
        val maxExp = (data.nextMinExp - data.nowMinExp)
        val currentExp = (data.exp - data.nowMinExp)
        binding.expProgress.max = maxExp.toInt()
        binding.expProgress.progress = currentExp.toInt()
        updateTipJar(receiveTip = hostelResult?.receiveTip)
        updateLodgerUnread()
    }

    private suspend fun getHallDecorResult() = ApiHelper.dressUpApi.getHallDecoration()

    private suspend fun saveHallDecorResult(body: BuyDressUpBody) = ApiHelper.dressUpApi.buyHallDecoration(body)

    private suspend fun getGoldNum() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.hostelApi.getGoldNum()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        val data = result.data!!
        binding.goldNumText.text = data.goldNum.toString()
        binding.tipNumText.text = data.tipNum.toString()
    }

    private suspend fun getLodgerQueue() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.getGuestQueue()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        // Unlike the other loaders, a success with null data is silently ignored.
        val data = result.data ?: return
        binding.adapter.setLodgerQueue(data)
    }
}
