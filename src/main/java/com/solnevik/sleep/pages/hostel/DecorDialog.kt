/*
 * Shows a bottom sheet of room decorations that the user can place without blocking the screen
 * behind it. After the view is created it loads decoration categories from the hostel API off the
 * main thread, puts their names in the indicator and fills the horizontal list with the first
 * category's items. decorItems keeps every category, and materialItems holds the shown category's
 * items and backs the adapter, so both lists share the same item objects. Tapping an item raises
 * its use count and reports it, and a delete-sticker event lowers the count again. Back, save and
 * dismiss only forward to the caller's callbacks.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.databinding.DialogDecorBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.singleClick
import me.simple.nicedialog.NiceBottomDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DecorDialog : NiceBottomDialogFragment() {

    /**
     * 关闭回调
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * 回退回调
     */
    var onBack: (() -> Unit)? = null

    /**
     * 保存
     */
    var onSave: (() -> Unit)? = null

    /**
     * 点击事件监听器
     */
    var onItemClick: ((classId: Int, item: DecorResult.DetailsData) -> Unit)? = null

    private val decorItems = mutableListOf<DecorResult>()

    private val materialItems = mutableListOf<DecorResult.DetailsData>()

    private lateinit var binding: DialogDecorBinding

    /**
     * The adapter reads materialItems directly, so every change to that list must be followed by a
     * notify call.
     */
    private val adapter = MultiTypeAdapter(materialItems)

    /**
     * 当前显示分类的下标
     */
    private var currentIndex: Int = 0

    override fun setDimAmount(): Float {
        // 不需要黑色遮罩
        return 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDecorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().registerOnCreate(this)
        initView()
        getData()
    }

    private fun initView() {
        adapter.register(DecorResult.DetailsData::class.java, DecorItemBinder().apply {
            // useNum is raised before the refresh so the binder shows one less remaining, for
            // example num 3 and useNum 0 then shows 2.
            setOnItemClick { item, index ->
                if (item.canClick()) {
                    item.useNum++
                    adapter.notifyItemChanged(index)
                    // The tapped item comes from materialItems, which holds the category at
                    // currentIndex, so its typeId is the one reported.
                    val decorResult = decorItems[currentIndex]
                    onItemClick?.invoke(decorResult.typeId, item)
                }
            }
        })
        binding.rvDecor.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DecorDialog.adapter
        }
        binding.btnBack.singleClick {
            onBack?.invoke()
        }
        binding.btnSave.singleClick {
            save()
        }
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the windows behind it,
        // so the room under the undimmed sheet stays interactive.
        dialog?.window?.run {
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    private fun getData() {
        // Exceptions thrown by the request go to NetHelper.showError, while a returned failure
        // shows its message as a toast and skips binding.
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        launchOnCreate(handler) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getRoomDecorationData()
            }
            if (result.isFailure) {
                showTopToast(result.msg)
                return@launchOnCreate
            }
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: List<DecorResult>) {
        // An empty list returns early, which keeps setCurrentItem(0) from indexing an empty
        // decorItems.
        if (data.isEmpty()) return

        decorItems.clear()
        decorItems.addAll(data)
        setCurrentItem(0)

        val tabRainItems = data.map { it.name }
        binding.rvIndicator.run {
            setTitles(tabRainItems)
            setOnItemClick {
                setCurrentItem(it)
            }
        }
    }

    /**
     * position must be a valid index into decorItems. It comes from the indicator, whose titles
     * are built in the same order.
     */
    private fun setCurrentItem(position: Int) {
        currentIndex = position

        val decorResult = decorItems[position]

        val details = decorResult.detailsData
        // Items are copied by reference, so use counts changed here are kept when the user
        // switches categories and back.
        materialItems.clear()
        materialItems.addAll(details)
        adapter.notifyDataSetChanged()
    }

    private fun save() {
        onSave?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelStickerEvent(event: DelStickerEvent) {
        // Matches the deleted sticker's code against item ids in every category. A whole-list
        // refresh is used because the match may sit in a category that is not shown.
        decorItems.forEach { decorResult ->
            decorResult.detailsData.find { it.id == event.entity.code }
                ?.run {
                    useNum--
                    adapter.notifyDataSetChanged()
                    return@forEach
                }
        }
    }
}
