/*
 * Lets the user pick one bed decoration per category, previews it on a figure view and saves the
 * choice, first buying unowned items through a cashier dialog. bindBed takes a BedResult from the
 * server, keeps it in bedResult and stores a JSON snapshot of it in savedBedState. Grid clicks
 * flip isUse on the same DetailsData objects that bedResult holds, so encoding bedResult again and
 * comparing it with the snapshot shows whether anything changed. Reset decodes the snapshot and
 * binds it again. A successful save posts ChangeBedEvent and closes the screen.
 */
package com.solnevik.sleep.pages.dormitory

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.LoversChangeBedBinding
import app.clothes.ClothesGridDelegate
import com.drakeet.multitype.MultiTypeAdapter
import events.EventBusHelper
import app.touch.StatusBarUtils
import text.SpanTextBuilder
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.widgets.RecyclerViewIndicator
import com.solnevik.sleep.widgets.dressup.FigureView
import com.solnevik.sleep.widgets.textview.CatPawTextView
import com.solnevik.sleep.widgets.textview.GoldTextView
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 寝室-情侣床 */
class LoversChangeBedActivity : ViewBindingActivity<LoversChangeBedBinding>() {
    /**
     * The live bed state. Grid selections change its DetailsData items in place, so it always
     * reflects the current choice.
     */
    private var bedResult: BedResult? = null
    /**
     * Backing list of the adapter, refilled with the items of the selected category. It holds the
     * same objects as bedResult, not copies.
     */
    private val currentItems = arrayListOf<DetailsData>()
    private val adapter = MultiTypeAdapter(currentItems, 6)
    /**
     * JSON snapshot of the last bound BedResult; stays empty until the first bindBed.
     */
    private var savedBedState = ""
    /**
     * Read from the launching intent under "extra_data" on first access; may be null.
     */
    private val dormitoryData by lazy { intent.getParcelableExtra<DormitoryMainResult>("extra_data") }

    companion object {
        /**
         * Declared as private extensions in the companion, so instance code calls them with the
         * activity as implicit receiver.
         */
        private fun LoversChangeBedActivity.saveBedSelection() {
            val data = bedResult ?: return
            // Collects the ids of every in-use item across all categories, not just the one shown.
            val useIds = (data.typeData ?: emptyList()).flatMap { typeData -> typeData.detailsData }
               .filter { it.isUse }.map { it.id }
            // The first request sends only update ids; the response says through hasBuy and ids
            // which of them still have to be bought.
            val reqBody = BuyDressUpBody(buyIds = null, updateIds = useIds)
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.buyBedStore(reqBody) }
                if (result.respIsFail()) {
                    ViewUtils.showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                val data = result.data!!
                //判断是否有需要购买的装扮
                if (data.hasBuy()) {
                    val needBuyIds = data.ids ?: emptyList()
                    val typeDataList = bedResult?.typeData ?: emptyList()
                    // With no categories no dialog opens and neither success nor an error follows.
                    if (typeDataList.isEmpty().not()) {
                        //调起收银台
                        val cashierDeskDialog = CashierDeskDialog(getActivityContext(), "床铺装扮")
                        cashierDeskDialog.show()
                        cashierDeskDialog.toggleListener = { item, _ ->

                        }
                        cashierDeskDialog.setOnSaveClick {
                            val buyIds = it
                            // Items the user left unticked are dropped from the update list.
                            // Example: useIds [1,2,3], needBuyIds [2,3], ticked [2] gives noBuyIds
                            // [3] and hasBuyIds [1,2], so buyIds [2] and updateIds [1,2] are sent.
                            val noBuyIds = needBuyIds.filter { buyId -> it.contains(buyId).not() }
                            val hasBuyIds = useIds.filter { useId -> noBuyIds.contains(useId).not() }
                            val reqSaveBody = BuyDressUpBody(buyIds = buyIds, updateIds = hasBuyIds)
                            launchWithLoadingActivity {
                                val reqBuyResult =
                                    withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.buyBedStore(reqSaveBody) }
                                // The outcomes are checked in order: membership needed, not enough
                                // currency, any other failure, then success.
                                if (reqBuyResult.needOpenVip()) {
                                    TrackHelper.track("AV.Vip.Show")
                                    val confirmDialog = CommonAlertDialog()
                                    EventBusHelper.showDialog(confirmDialog, supportFragmentManager)
                                    confirmDialog.setTitle("温馨提示")
                                    val spanText = SpanTextBuilder()
                                    // The text is built from two differently coloured spans.
                                    spanText.append("当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～", ForegroundColorSpan(Color.parseColor("#6F594C")))
                                    spanText.append("如果要购买其他装扮,需要先取消选择饲养员专属装扮~", ForegroundColorSpan(Color.parseColor("#F88282")))
                                    confirmDialog.setContent(spanText)
                                    //「直接返回」
                                    confirmDialog.setLeftText("直接返回") {
                                        confirmDialog.dismiss()
                                    }
                                    //「开通饲养员」
                                    confirmDialog.setRightText("开通饲养员") {
                                        DonateActivity.start(getActivityContext(), "ChangeBed")
                                        confirmDialog.dismiss()
                                    }
                                } else if (reqBuyResult.coinNotEnough()) {
                                    DialogHelper.showCurrencyNotEnoughHint(getActivityContext(), reqBuyResult, "人物装扮")
                                    return@launchWithLoadingActivity
                                } else if (reqBuyResult.isFailure()) {
                                    ViewUtils.showToast(reqBuyResult.msg)
                                    return@launchWithLoadingActivity
                                } else {
                                    val saveBuyData = reqBuyResult.data!!
                                    // Even a successful reply can still list items to buy; the
                                    // screen then stays open.
                                    if (saveBuyData.hasBuy()) {
                                        ViewUtils.showToast("还是有需要购买的装扮")
                                        return@launchWithLoadingActivity
                                    }
                                    //保存成功
                                    onSaveSuccess()
                                }
                            }
                        }
                        //展示装扮
                        val allDetailData = typeDataList.flatMap { data -> data.detailsData }
                        // The dialog lists only the in-use items that the server marked as needing
                        // purchase.
                        val selectDatas = allDetailData.filter { detailData -> needBuyIds.contains(detailData.id) }
                        cashierDeskDialog.setItems(selectDatas)
                    }
                }else {
                    //保存成功
                    onSaveSuccess()
                }
            }
        }

        /**
         * Runs only when nothing is left to buy. It notifies subscribers through ChangeBedEvent
         * and closes the activity.
         */
        private fun LoversChangeBedActivity.onSaveSuccess() {
            ViewUtils.showToast("保存成功")
            EventBus.getDefault().post(ChangeBedEvent())
            TrackHelper.track("DR.BedSave.Success")
            finish()
        }

        private fun LoversChangeBedActivity.resetBed() {
            // Before the first bind the snapshot is empty and reset does nothing. Decoding gives
            // fresh objects, so later clicks cannot change the snapshot.
            if (savedBedState.isNotEmpty()) {
                val savedData = NetHelper.KTJson.decodeFromString<BedResult>(savedBedState)
                bindBed(savedData)
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        // Registers this activity on the default bus; onDonateEvent is its subscriber method.
        EventBusHelper.register(EventBus.getDefault(), this)
        TrackHelper.track("DR.ChangeBed.Show")
        // The status bar is transparent, so the root layout is padded by the status bar height to
        // keep content below it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = statusBarInsets.top)
            insets
        }
        binding.recyclerView.layoutManager = GridLayoutManager(getActivityContext(), 3)
        binding.recyclerView.adapter = adapter
        adapter.register(DetailsData::class.java, ClothesGridDelegate().apply {
            // Keeps one selection per category by clearing isUse only on the items of the category
            // shown. Clicking an item that is already in use changes nothing but still plays the
            // sound and is tracked.
            itemClickListener = { item, _ ->
                if (item.isUse.not()) {
                    currentItems.forEach { it.isUse = false }
                    item.isUse = true
                    // The preview shows only the clicked item; the full set is loaded again in
                    // bindBed.
                    binding.figureView.loadDetails(listOf(item))
                    adapter.notifyDataSetChanged()
                }
                SoundPoolHelper.playButtonSound()
                TrackHelper.track("DR.Bed.Click")
            }
        })

        binding.daysView.text = dormitoryData?.sleepTogetherDays.toString()
    }

    override fun initListeners() {
        // The bed data and the currency counts load in separate coroutines, so neither waits for
        // the other.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getBedStore() }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            bindBed(data)
        }

        launchWithLoadingActivity {
            val req = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getGoldNum() }
            if (req.isFailure()) {
                ViewUtils.showToast(req.msg)
                return@launchWithLoadingActivity
            }
            val result = req.data!!
            // goldTextView shows tipNum and catPawTextView shows goldNum.
            binding.goldTextView.text = result.tipNum.toString()
            binding.catPawTextView.text = result.goldNum.toString()
        }
    }

    override fun initData() {
        binding.ivBack.setSoundClickListener { onBackPressed() }
        binding.btnSave.setSoundClickListener {
            saveBedSelection()
            TrackHelper.track("DR.BedSave.Click")
        }
        binding.btnReset.setSoundClickListener { resetBed() }
        binding.goldTextView.setSoundClickListener {
            CurrencyHintDialog.showGoldDialog(getActivityContext(), "人物装扮")
        }
        binding.catPawTextView.setSoundClickListener {
            CurrencyHintDialog.showCatPawDialog(getActivityContext(), "人物装扮")
        }
    }

    override fun createBinding(): LoversChangeBedBinding {
        // Looks up each required child view in a fixed order before building the binding.
        val view = layoutInflater.inflate(2131492947, null, false)
        // Every required view must exist in the layout, otherwise the missing id is reported
        var missingId = 2131296398
        run {
            val figureView = ViewBindings.findChildViewById<FigureView>(view, 2131296398) ?: return@run
            missingId = 2131296409
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296409) ?: return@run
            missingId = 2131296539
            val btnReset = ViewBindings.findChildViewById<MWTextView>(view, 2131296539) ?: return@run
            missingId = 2131296544
            val btnSave = ViewBindings.findChildViewById<MWTextView>(view, 2131296544) ?: return@run
            missingId = 2131296601
            val catPawTextView = ViewBindings.findChildViewById<CatPawTextView>(view, 2131296601) ?: return@run
            missingId = 2131296783
            val goldTextView = ViewBindings.findChildViewById<GoldTextView>(view, 2131296783) ?: return@run
            missingId = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879) ?: return@run
            missingId = 2131297113
            ViewBindings.findChildViewById<ImageView>(view, 2131297113) ?: return@run
            missingId = 2131297135
            ViewBindings.findChildViewById<ImageView>(view, 2131297135) ?: return@run
            missingId = 2131297332
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332) ?: return@run
            missingId = 2131297514
            val tabIndicator = ViewBindings.findChildViewById<RecyclerViewIndicator>(view, 2131297514) ?: return@run
            missingId = 2131297685
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297685) ?: return@run
            missingId = 2131297919
            val daysView = ViewBindings.findChildViewById<XLTextView>(view, 2131297919) ?: return@run
            missingId = 2131298126
            ViewBindings.findChildViewById<View>(view, 2131298126) ?: return@run
            missingId = 2131298179
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298179) ?: return@run
            // Reached only when every lookup succeeded. Some of the checked views are only
            // required to exist and are not passed to the binding.
            return LoversChangeBedBinding(
                view as ConstraintLayout, figureView, btnReset, btnSave, catPawTextView, goldTextView,
                ivBack, recyclerView, tabIndicator, layout, daysView
            )
        }
        // Reports the failed id by its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun bindBed(bed: BedResult) {
        bedResult = bed
        // The snapshot is taken from the freshly bound data, so after a load or a reset the screen
        // counts as unchanged.
        savedBedState = NetHelper.KTJson.encodeToString(bed)
        binding.figureView.canvasWidth = 278
        binding.figureView.canvasHeight = 393
        val typeData = bed.typeData
        // The preview starts with every in-use item from all categories.
        val details = typeData.flatMap { it.detailsData }.filter { it.isUse }
        binding.figureView.loadDetails(details)
        showTypeDetails(typeData, 0)
        val typeTitles = typeData.map { it.name ?: "" }
        binding.tabIndicator.checkedPosition = 0
        binding.tabIndicator.setTitles(typeTitles)
        // The tab callback keeps this typeData list, so tabs show the objects of the latest bind.
        binding.tabIndicator.onItemClick = { i ->
            showTypeDetails(typeData, i)
            SoundPoolHelper.playButtonSound()
        }
    }

    private fun showTypeDetails(data: List<TypeData>, index: Int) {
        val typeData = data[index]
        currentItems.clear() //更新数据
        // A category with null details shows an empty grid.
        currentItems.addAll(typeData.detailsData ?: emptyList())  //更新数据
        adapter.notifyDataSetChanged()
        typeData.name     //分类名氏
    }

    override fun onBackPressed() {
        //判断装扮是否有改变
        val currentBed = bedResult?.let { NetHelper.KTJson.encodeToString(it) } ?: savedBedState
        if (currentBed != savedBedState) {
            val dialog = DecorNotSaveDialog().apply {
                onReturnDirect = {
                    resetBed()
                    dismiss()
                    finish()
                }
                // The screen is not finished here; it closes only through onSaveSuccess, after the
                // purchase steps.
                onSaveAndReturn = {
                    saveBedSelection()
                    dismiss()
                }
            }
            EventBusHelper.showDialog(dialog, supportFragmentManager)
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Called on the main thread for DonateEvent; its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {

    }
}
