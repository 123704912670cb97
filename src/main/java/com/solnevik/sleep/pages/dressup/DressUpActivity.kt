/*
 * Shows the user's clothes one type per tab and dresses a figure in the pieces marked worn. Every
 * tap flips an isUse flag inside the loaded types, which holds the only selection state. Save
 * builds a request from those flags and, after it succeeds, reloads from the server. The same
 * flags feed the grid, the figure and the save request, so they always agree until the next reload
 * replaces them.
 */
package com.solnevik.sleep.pages.dressup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.clothes.ClothesGridDelegate
import app.util.ViewUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ActivityDressUpBinding
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dresses the character: the clothes of the user (ClothesApi GetMyClothes) by type, one tab each;
 * tapping a piece wears it, or takes it off when it is worn, and the figure shows what is worn. Save
 * sends the worn pieces (BuyMyClothes), through the cashier desk when some are not owned yet;
 * reset reloads what the server has.
 */
@SuppressLint("NotifyDataSetChanged")
class DressUpActivity : ViewBindingActivity<ActivityDressUpBinding>() {

    /**
     * Records the opening with its source before starting the page.
     */
    companion object {
        fun start(context: Context, source: String) {
            ThinkingHelper.track("装扮", source)
            context.startActivity(Intent(context, DressUpActivity::class.java))
        }
    }

    /**
     * All loaded types with their pieces; their isUse flags are changed in place by toggle and
     * read by worn().
     */
    private var types: List<MyClothesResult.TypeData> = emptyList()
    /**
     * The current tab's pieces; the adapter holds this same list, so it is refilled in place
     * rather than replaced.
     */
    private val items = ArrayList<MyClothesResult.TypeData.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ActivityDressUpBinding = ActivityDressUpBinding.inflate(layoutInflater)

    override fun initView() {
        ViewUtils.click(binding.ivBack) { finish() }
        adapter.register(MyClothesResult.TypeData.DetailsData::class.java, ClothesGridDelegate().apply {
            itemClickListener = { item, _ -> toggle(item) }
        })
        // Four pieces per grid row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        binding.tabIndicator.setOnItemClick { showType(it) }
        ViewUtils.click(binding.btnReset) { loadClothes() }
        ViewUtils.click(binding.btnSave) { save() }
    }

    override fun initData() {
        loadClothes()
        loadCoins()
    }

    /**
     * Gathers worn pieces across every type, not just the tab shown.
     */
    private fun worn(): List<MyClothesResult.TypeData.DetailsData> =
        types.flatMap { it.detailsData }.filter { it.isUse }

    private fun loadClothes() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dressUpApi.getMyClothes() }
            if (result.isFailure()) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingActivity
            }
            // Replaces all local choices with the server's, which is how reset discards unsaved
            // taps.
            types = result.data!!.typeData.orEmpty()
            binding.tabIndicator.setTitles(types.map { it.name.orEmpty() })
            // After each load the first tab is shown, whichever tab was open before.
            showType(0)
            binding.figureView.loadDetails(worn())
        }
    }

    private fun loadCoins() {
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getGoldNum() }
            if (result.isFailure()) return@launchWithLoadingActivity
            val coins = result.data!!
            binding.catPawTextView.text = coins.goldNum.toString()
            binding.goldTextView.text = coins.tipNum.toString()
        }
    }

    private fun showType(position: Int) {
        items.clear()
        // A position with no type leaves the grid empty, e.g. showType(0) before any types are
        // loaded.
        types.getOrNull(position)?.let { items.addAll(it.detailsData) }
        adapter.notifyDataSetChanged()
    }

    /** One piece per type is worn: wearing a piece takes off the others of its type. */
    private fun toggle(item: MyClothesResult.TypeData.DetailsData) {
        // Read before the loop below, because the tapped piece belongs to its own type and is
        // cleared there too; without this a worn piece could never be taken off.
        val wear = !item.isUse
        types.flatMap { it.detailsData }.filter { it.type == item.type }.forEach { it.isUse = false }
        item.isUse = wear
        binding.figureView.loadDetails(worn())
        adapter.notifyDataSetChanged()
    }

    private fun save() {
        val worn = worn()
        // Pieces not yet bought go to the cashier desk; when there are none, the worn ids are
        // saved directly with no purchase list.
        val notOwned = worn.filter { !it.isBought }
        if (notOwned.isEmpty()) {
            send(BuyDressUpBody(null, worn.map { it.id }))
            return
        }
        val desk = CashierDeskDialog(this, "装扮")
        desk.show()
        desk.setItems(notOwned)
        // The worn ids are read again when the desk's save is tapped, not when the desk opened.
        desk.setOnSaveClick { buyIds ->
            send(BuyDressUpBody(buyIds, worn().map { it.id }))
        }
    }

    private fun send(body: BuyDressUpBody) {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dressUpApi.buyMyClothes(body) }
            if (result.respIsFail()) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingActivity
            }
            ViewUtils.toast("保存成功")
            EventBusHelper.post(UpdateHostelEvent())
            EventBusHelper.post(DressUpUpdateEvent())
            // Reloads clothes and coins so the bought flags and balances match the server after
            // the purchase.
            loadClothes()
            loadCoins()
        }
    }
}
