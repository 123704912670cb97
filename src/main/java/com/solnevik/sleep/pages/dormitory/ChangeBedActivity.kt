/*
 * Runs the bed decoration screen: it loads the bed's categories, shows the items of the chosen
 * category in a grid and previews the selected items on the figure view. bindBed stores the loaded
 * BedResult and a JSON snapshot of it. Grid clicks change the isUse flags on those same objects.
 * So re-encoding bedResult later reveals unsaved changes, and decoding the snapshot restores the
 * loaded state. Saving sends every flagged id. If the server reports unowned items, the cashier
 * dialog buys them and saves again.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import app.clothes.ClothesGridDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import app.binding.ChangeBedBinding
import events.registerSafely
import fragments.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spans.SpanTextBuilder
import extensions.showToast
import app.touch.StatusBarUtils

/**
 * 床铺装扮
 */
class ChangeBedActivity : ViewBindingActivity<ChangeBedBinding>() {
    // 当前的床铺数据
    private var bedResult: BedResult? = null
    // 当前展示的装扮项
    private val currentItems: ArrayList<DetailsData> = arrayListOf()
    // 当前分类下的装扮项列表适配器
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(currentItems)
    // 加载床铺数据时的 JSON，用于判断是否有改动以及重置
    private var savedState: String = ""

    companion object {
        /**
         * Opens the screen and records the page view; the data is loaded later by initData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeBedActivity::class.java))
            ThinkingHelper.trackPage("床铺装扮", null)
        }
    }

    // 重置按钮事件
    private fun resetBed() {
        // savedState stays empty until bindBed has run once. Decoding the snapshot builds new
        // objects, so all isUse changes made in the grid are dropped, and the tabs go back to the
        // first category.
        if (savedState.isNotEmpty()) {
            bindBed(NetHelper.json.decodeFromString<BedResult>(savedState))
        }
    }

    // 保存按钮事件
    private fun saveBed() {
        // Nothing is saved before the bed data has loaded.
        val bedResultData = bedResult ?: return
        val typeDataScope = bedResultData.typeData.orEmpty()
        val allDetailsAppScope = ArrayList<DetailsData>().apply {
            typeDataScope.forEach {
                addAll(it.detailsData)
            }
        }
        // The selection is gathered across all categories, not only the one on screen, using the
        // isUse flags as the grid left them.
        val selectedItems = allDetailsAppScope.filter {
            it.isUse
        }
        val selectedIds = selectedItems.map {
            it.id
        }
        // A null first argument buys nothing and only asks to save the selection. The reply says
        // whether some selected items are still unowned.
        val body = BuyDressUpBody(null, selectedIds)
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.buyBedStore(body)
            }
            // 选择保存后，需要检查装扮是否购买完整，如不完整则打开收银台检查并购买
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }

            val data = result.data!!
            // When hasBuy is true, data.ids lists the unowned items. They go to the cashier
            // together with the full selection so the second request can rebuild the save list.
            if (data.hasBuy()) {
                openCashierDeskDialog(data.ids.orEmpty(), selectedIds)
                return@launchWithLoadingActivity
            }

            onSaveSuccess()
        }
    }

    /**
     * Shows a cashier dialog for the unowned items in ids. It then sends one request that buys the
     * items the user kept ticked and saves the rest of updateIds, which finishes the screen on
     * success. Nothing opens if no categories are loaded.
     */
    private fun openCashierDeskDialog(
        ids: List<Int>,
        updateIds: List<Int>,
    ) {
        val typeDataScope = bedResult?.typeData.orEmpty()
        if (typeDataScope.isEmpty()) {
            return
        }
        // 选择保存后，需要检查装扮是否购买完整，如不完整则打开收银台检查并购买
        val buyDialog = CashierDeskDialog(context, "床铺装扮")
        buyDialog.show()
        buyDialog.toggleListener = { _, _ ->

        }
        buyDialog.setOnSaveClick { buyIds ->
            // 传递需要购买的和以后需要保存的装扮
            val noNeedUpdates = ids.filterNot { buyIds.contains(it) }
            val otherUseIds = updateIds.filterNot { noNeedUpdates.contains(it) }
            val body = BuyDressUpBody(buyIds, otherUseIds)
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.buyBedStore(body)
                }
                // The member-only check and the coin check come before the generic failure check,
                // so those cases get their own dialogs instead of a plain toast.
                if (result.needOpenVip()) {
                    TrackHelper.track("AV.Vip.Show")
                    val dialog = CommonAlertDialog()
                    dialog.showDialog(getSupportFragmentManager())
                    dialog.setTitle("温馨提示")
                    val content = SpanTextBuilder()
                    content.append("当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～", ForegroundColorSpan(Color.parseColor("#6F594C")))
                    content.append("如果要购买其他装扮,需要先取消选择饲养员专属装扮~", ForegroundColorSpan(Color.parseColor("#F88282")))
                    dialog.setContent(content)
                    dialog.setLeftText("直接返回") {
                        dialog.dismiss()
                    }
                    dialog.setRightText("开通饲养员") {
                        DonateActivity.start(context, "ChangeBed")
                        dialog.dismiss()
                    }
                    return@launchWithLoadingActivity
                }
                // 金额不足
                if (result.coinNotEnough()) {
                    DialogHelper.showCurrencyNotEnoughHint(context, result, "人物装扮")
                    return@launchWithLoadingActivity
                }

                if (result.isFailure()) {
                    showToast(result.msg)
                    return@launchWithLoadingActivity
                }

                val data = result.data!!
                // 购买后还是不完整
                if (data.hasBuy()) {
                    showToast("还是有需要购买的装扮")
                    return@launchWithLoadingActivity
                }
                onSaveSuccess()
            }
        }

        // The cashier lists only the loaded items whose id the server reported as unowned.
        val allDetailsAppScope = ArrayList<DetailsData>().apply {
            typeDataScope.forEach {
                addAll(it.detailsData)
            }
        }
        val needBuyDetails = allDetailsAppScope.filter {
            ids.contains(it.id)
        }
        buyDialog.setItems(needBuyDetails)
    }


    private fun onSaveSuccess() {
        showToast("保存成功")
        // Other subscribers learn of the change through the event before the screen closes.
        EventBus.getDefault().post(ChangeBedEvent())
        TrackHelper.track("DR.BedSave.Success")
        finish()
    }

    override fun initView() {
        StatusBarUtils.setup(this)
        // Registration is needed for the DonateEvent subscriber below.
        EventBus.getDefault().registerSafely(this)
        // 埋点
        TrackHelper.track("DR.ChangeBed.Show")
        // 顶部栏避开状态栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.topLayout) { _, insets ->
            binding.topLayout.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // The grid shows three items per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter.register(DetailsData::class.java, ClothesGridDelegate().apply {
            // One item per category: clearing isUse on currentItems touches only the visible
            // category, because it holds just that category's items. Clicking an item that is
            // already in use does not deselect it; it only plays the sound and tracks the click.
            itemClickListener = { item, position ->
                if (!item.isUse) {
                    // 取消当前分类下其他装扮项的选中
                    currentItems.forEach { it.isUse = false }
                    //显示即穿
                    item.isUse = true
                    //刷新床铺部件
                    binding.figureView.loadDetails(mutableListOf(item))
                    adapter.notifyDataSetChanged()
                }
                SoundPoolHelper.playButtonSound()
                TrackHelper.track("DR.Bed.Click")
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        //更新床铺状态
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getBedStore()
            }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A successful reply is expected to carry data; bindBed takes a snapshot of it.
            bindBed(result.data!!)
        }

        // 获取金币和猫爪
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            binding.goldTextView.text = data.tipNum.toString()
            binding.catPawTextView.text = data.goldNum.toString()
        }
    }

    override fun initListener() {
        binding.ivBack.setSoundClickListener { onBackPressed() }
        binding.btnSave.setSoundClickListener {
            saveBed()
            TrackHelper.track("DR.BedSave.Click")
        }
        binding.btnReset.setSoundClickListener { resetBed() }
        binding.goldTextView.setSoundClickListener {
            CurrencyHintDialog.showGoldDialog(context, "人物装扮")
        }
        binding.catPawTextView.setSoundClickListener {
            CurrencyHintDialog.showCatPawDialog(context, "人物装扮")
        }
    }

    override fun createBinding() = ChangeBedBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // 检查床铺装扮是否有改动，有就弹出未保存提示框
        val body = NetHelper.json.encodeToString(bedResult)
        if (bedResult != null && body != savedState) {
            val dialog = DecorNotSaveDialog()
            dialog.showDialog(getSupportFragmentManager())
            // Restores the loaded state before closing, without saving.
            dialog.onReturnDirect = {
                resetBed()
                dialog.dismiss()
                finish()
            }
            // The screen closes only if the save succeeds, through onSaveSuccess. On failure or a
            // cashier purchase, the user stays here.
            dialog.onSaveAndReturn = {
                saveBed()
                dialog.dismiss()
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * Used both for the first load and for reset. It replaces bedResult and retakes the snapshot,
     * so the state bound here becomes the baseline for the unsaved-change check.
     */
    private fun bindBed(bedData: BedResult) {
        bedResult = bedData
        savedState = NetHelper.json.encodeToString(bedResult)

        binding.figureView.canvasWidth = 98
        binding.figureView.canvasHeight = 156
        // The preview starts with the items in use from every category, not only the first tab.
        val usingDetails = bedData.typeData.map { item ->
            ArrayList<DetailsData>().apply {
                this.addAll(item.detailsData)
            }
        }.flatten().filter {
            it.isUse
        }
        binding.figureView.loadDetails(usingDetails)
        val typeDataScope = bedData.typeData
        // At least one category is expected; with none, the index lookup in selectType throws.
        selectType(typeDataScope, 0)
        val titles = typeDataScope.map {
            it.name.orEmpty()
        }
        binding.tabIndicator.checkedPosition = 0
        binding.tabIndicator.setTitles(titles, isWrap = true)
        // The click handler captures this bind's category list, so each rebind replaces it with
        // one that points at the new objects.
        binding.tabIndicator.onItemClick = {
            selectType(typeDataScope, it)
            SoundPoolHelper.playButtonSound()
        }
    }

    private fun selectType(
        typeDataScope: List<TypeData>,
        position: Int,
    ) {
        // position must be a valid index into typeDataScope.
        val data = typeDataScope[position]
        currentItems.clear()
        // The adapter shows the same objects that bedResult holds, which is why grid clicks show
        // up in saves and in the back-press check.
        currentItems.addAll(data.detailsData.orEmpty())
        adapter.notifyDataSetChanged()
        data.name
    }

    /**
     * EventBus calls this on the main thread only while the registration from initView is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {

    }
}
