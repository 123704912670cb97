/*
 * Shows one hostel room from a RoomResult passed in the fragment arguments, and lets the user
 * claim guest awards and edit the room's decoration. initData reads the arguments and calls
 * bindViews, which loads the decoration and lodgers into the RoomView; when a lodger finishes,
 * loadDataIfNeeded refetches the room and binds again. showDecorDialog switches the RoomView to
 * editor mode, snapshots the guest data and wires the DecorDialog callbacks. Those callbacks
 * compare the serialized room with roomResult to decide whether to just close, ask about saving,
 * save through postRoomDecor or open the store. Claimed rewards are animated as icons flying from
 * the lodger to the diamond icons of the hosting RoomActivity.
 */
package com.solnevik.sleep.pages.hostel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dismiss.AnimationEndListener
import app.dismiss.LayoutHeightRunnable
import app.ui.base.BaseBindingPageFragment
import extensions.onClick
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.ktx.setDoubleClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.dialogs.DecorDialog
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.pages.hostel.dialogs.GiftBadDialog
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.widgets.FixScrollView
import com.solnevik.sleep.widgets.hostel.RoomView
import com.solnevik.sleep.widgets.hostel.StickerWrapper
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.FragmentRoomBinding
import density.dp2px
import fragments.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.alarm.UserSession
import java.util.Random

class RoomFragment : BaseBindingPageFragment<FragmentRoomBinding>() {
    /**
     * The dialog opened most recently by showDecorDialog, kept so hideRemoveAllButton can dismiss
     * it.
     */
    var decorDialog: DecorDialog? = null


    /**
     * Evaluated once, on the first read of roomId; later changes to roomResult, such as the reload
     * in loadDataIfNeeded, do not change it.
     */
    private val roomIdLazy = lazy { roomResult?.id }
    val roomId by roomIdLazy
    /**
     * Read from the arguments only once and defaults to false when there are no arguments or no
     * flag.
     */
    private val showDecorLazy = lazy { arguments?.getBoolean(EXTRA_SHOW_DECOR, false) ?: false }
    /**
     * Used for guest data only; unknown keys are skipped instead of failing the encode or decode.
     */
    private val ktJson = Json { ignoreUnknownKeys = true }


    val roomActivity: RoomActivity?
        get() = activity as? RoomActivity

    /**
     * Snapshot of the guest data taken when the decor dialog opens, compared later with
     * serializeGuestData to detect changes.
     */
    var guestDataJson: String = ""

    /**
     * The current room; bindViews renders it and the change checks compare against its
     * decorationData, and it is replaced by loadDataIfNeeded after a refetch.
     */
    var roomResult: RoomResult? = null
    private val showDecor by showDecorLazy

    /**
     * Called from initData and again after every successful refetch, so the click handler is set
     * again and the room is reloaded from the current roomResult each time.
     */
    fun bindViews() {
        binding.roomView.apply {
            editorModel = false
            onLodgerClick = { lodger ->
                TrackHelper.track("Room.gift.C")
                TrackHelper.track("G.Gift.Click")

                val entity = lodger.entity
                if (entity != null && entity.type == 333) {
                    // Only lodgers whose entity has type 333 reach this point; the award is
                    // requested with that entity's queue id.
                    val body = QueueIdBody(entity.queueId)
                    launchWithLoadingFragment {
                        runCatching {
                            val result = ApiHelper.getLodgerApi().receiveGuestAward(body)
                            // Runs only if the request did not throw, and returns early when the
                            // response carries no rewards.
                            playRewardAnimation(result.data?.reward, lodger)
                        }.onFailure {
                            // Network or parsing failures are reported, and no animation is
                            // played.
                            NetHelper.reportError(it)
                        }
                    }
                }


            }
            // Null decoration or guest data is passed through, and RoomView decides what to show
            // for it.
            loadRoom(roomResult?.decorationData)
            addLodgers(roomResult?.guestData)
        }

    }

    /**
     * Binds the layout by hand, checking the required views in order and reporting the first one
     * that is missing.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentRoomBinding {
        val view = inflater.inflate(R.layout.fragment_room, parent, false)
        // id of the view that is checked, reported when it is missing
        var missingId = R.id.btnRemoveAll
        val btnRemoveAll = ViewBindings.findChildViewById<XLTextView>(view, missingId)
        if (btnRemoveAll != null) {
            missingId = R.id.roomView
            val roomView = ViewBindings.findChildViewById<RoomView>(view, missingId)
            if (roomView != null) {
                missingId = R.id.scrollView
                // The scroll view is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<FixScrollView>(view, missingId) != null) {
                    missingId = R.id.bgView
                    val bgView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (bgView != null) {
                        return FragmentRoomBinding(view as ConstraintLayout, btnRemoveAll, roomView, bgView)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null, and missingId names that view's
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding.apply {
            roomView.apply {
                // When a lodger finishes, the room is refetched so the view reflects the server
                // state.
                onLodgerFinish = {
                    loadDataIfNeeded()
                }
                setDoubleClickListener {
                    // The cast throws if the host is not a RoomActivity; the error is reported
                    // instead of crashing.
                    kotlin.runCatching {
                        (requireActivity() as RoomActivity).onRoomDoubleClick()
                    }.onFailure {
                        NetHelper.reportError(it)
                    }
                }
            }
            btnRemoveAll.onClick {
                roomView.removeAllSticker()
            }
        }

    }

    override fun initData() {
        // Must run before bindViews, which reads roomResult; a missing extra leaves it null.
        roomResult = arguments?.getParcelable(EXTRA_DATA)
        bindViews()

        if (showDecor) {
            // Posted so the dialog opens after the current pass over the view, not while the
            // fragment is still setting up.
            binding.root.post {
                showDecorDialog()
            }
        }

    }

    /**
     * Builds a callback that tells the dialog to drop the used mark for a material code; a null
     * code is ignored.
     */
    private fun removeUsedDecorCallback(dialog: DecorDialog): (String?) -> Unit = { removeId ->

        if (removeId != null) {

            dialog.removeUsedByCode(removeId)
        }
    }

    /**
     * Finishes a buy flow: opens the store with an empty argument when buying is needed, then
     * closes the editor either way.
     */
    private fun saveDecorCallback(buyNeedDialog: Boolean): () -> Unit = {
        if (buyNeedDialog) {
            StoreActivity.start(requireContext(), "")
        }

        hideRemoveAllButton()
    }

    /**
     * Finishes the editor after leaving without saving, showing the gift dialog at most once
     * before closing.
     */
    private fun notSaveCallback(): () -> Unit = {
        showGiftBadDialogOnce()
        hideRemoveAllButton()
    }

    /**
     * The "save and return" choice passes true to postRoomDecor, so the decoration is sent to the
     * server before onKill runs.
     */
    private fun showNotSaveDialogOnSave(
        saveJson: String,
        killFragment: DecorNotSaveDialog,
        onKill: () -> Unit,
    ): () -> Unit = {
        killFragment.dismiss()
        postRoomDecor(true, saveJson, onKill)
    }

    /**
     * The "return directly" choice skips saving and only runs onKill.
     */
    private fun showNotSaveDialogOnReturn(
        killFragment: DecorNotSaveDialog,
        onKill: () -> Unit,
    ): () -> Unit = {
        killFragment.dismiss()
        onKill.invoke()
    }

    /**
     * After 150 ms the room is redrawn from roomResult's stored decoration, so stickers that were
     * edited but not saved disappear, and then the caller's onDismiss runs.
     */
    private fun decorDismissCallback(
        onDismiss: () -> Unit,
    ): () -> Unit = {
        binding.bgView.postDelayed({
            binding.roomView.loadRoom(roomResult?.decorationData)
            onDismiss.invoke()
        }, 150)
    }

    /**
     * 显示装饰弹窗的具体实现
     */
    fun showDecorDialog(onDismiss: () -> Unit = {}) {
        // Encoding failures are reported and leave guestDataJson unchanged.
        kotlin.runCatching {
            val list = roomResult?.guestData

            guestDataJson = ktJson.encodeToString(
                list
            )
        }.onFailure {
            NetHelper.reportError(
                it

            )
        }

        val dialog = DecorDialog()
        decorDialog = dialog

        dialog.showDialog(parentFragmentManager)
        // The remove-all button is shown only while the editor is open; hideRemoveAllButton hides
        // it again.
        binding.btnRemoveAll.visibility = View.VISIBLE
        binding.roomView.apply {

            editorModel = true
            // A fixed type replaces the first existing sticker of that type in place; any other
            // type adds a new sticker.
            dialog.onFurnitureClick = { type, material ->

                val removeDecorUsed = removeUsedDecorCallback(dialog)
                if (RoomView.fixedTypes.contains(type)) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (child is StickerWrapper && child.entity.type == type) {
                            child.entity.apply {
                                // The old code is released through removeDecorUsed before code is
                                // overwritten with the new material id; swapping these two steps
                                // would release the new material instead.
                                src = material.materialData
                                removeDecorUsed.invoke(child.entity.code)
                                code = material.id
                                pz = material.z
                            }

                            // Redraws the sticker after its entity was changed in place.
                            child.refreshStickerEntity()

                            // Stops after the first match, so only one sticker per fixed type is
                            // replaced.
                            break
                        }
                    }

                } else {
                    // New stickers start at the fixed point 450, 974.4 with the material's own
                    // size and z order.
                    addSticker(
                        StickerEntity(
                            src = material.materialData,
                            width = material.wide,
                            height = material.high,
                            px = 450f,
                            py = 974.4f,
                            code = material.id,
                            type = type,
                            pz = material.z
                        )
                    )
                }


            }
            // Leaving the editor compares the current room and guest data with what was loaded;
            // only a difference brings up the save prompt.
            dialog.onBackClick = {

                //保存当前设置
                val saveJson = binding.roomView.serializeRoom()
                //和之前对比，不一样就弹出提示
                if (saveJson == roomResult?.decorationData && guestDataJson == serializeGuestData()) {
                    hideRemoveAllButton()
                } else {
                    val onKill = notSaveCallback()

                    val killFragment = DecorNotSaveDialog()
                    killFragment.show(parentFragmentManager, "DecorNotSaveDialog")
                    killFragment.apply {
                        // A null serialization is passed on as an empty string.
                        onSaveAndReturn = showNotSaveDialogOnSave(saveJson ?: "", killFragment, onKill)
                        onReturnDirect = showNotSaveDialogOnReturn(killFragment, onKill)


                    }

                }
                TrackHelper.track("G.DressRe.Click")
            }

            // Example: with no changes and isBuy true, the store opens without saving; with
            // changes and isBuy true, postRoomDecor gets false, so nothing is sent, and
            // saveDecorCallback(true) then opens the store; with isBuy false, the room is saved.
            dialog.onBuyResult = { isBuy ->
                val currentJson = binding.roomView.serializeRoom()
                if (currentJson == roomResult?.decorationData && guestDataJson == serializeGuestData() && isBuy) {
                    StoreActivity.start(requireContext(), "")
                    hideRemoveAllButton()
                } else {
                    postRoomDecor(!isBuy, binding.roomView.serializeRoom() ?: "", saveDecorCallback(isBuy))


                }


                TrackHelper.track("G.SaveDress.Click")
            }

            // Each index change posts a LayoutHeightRunnable for bgView with the new index.
            dialog.onIndexChanged = {
                binding.bgView.postDelayed(LayoutHeightRunnable(binding.bgView, it), 0L)
            }
            // Runs when the dialog is dismissed by any path, and restores the stored decoration.
            dialog.onDismissCallback = decorDismissCallback(onDismiss)
        }
    }

    fun loadDataIfNeeded() {
        // Without a room id there is nothing to match in the fetched list, so nothing is fetched.
        if (roomId.isNullOrEmpty()) {
            return
        }

        launchWithLoadingFragment {
            // The fetch runs on the IO dispatcher, and the rest of the block continues on the
            // launching context.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getHostelApi().getHotelRoomData()
            }
            // A failed result keeps the current roomResult and view.
            if (result.isFailure()) return@launchWithLoadingFragment
            // If no room in the list has this id, roomResult becomes null and bindViews renders
            // empty data.
            roomResult = result.data?.find { it.id == roomId }
            bindViews()
        }


    }


    /**
     * Sends the room to the server only when isVip is true, but always runs onKill and refetches,
     * which reloads the server state.
     */
    fun postRoomDecor(isVip: Boolean, saveJson: String, onKill: () -> Unit) {

        // Without a loaded room there is no id to save under, and onKill is not run either.
        roomResult ?: return
        val json: RoomEntity = Json.decodeFromString<RoomEntity>(saveJson)

        // Flags whether any sticker still has a z order of exactly 0.
        val hasEmptyZ = json.stickers.any {
            it.pz == 0f
        }


        // The guest of type 301 is sent along with the save, or null when there is none or there
        // is no guest data.
        val role = if (roomResult?.guestData.isNullOrEmpty()) null else roomResult?.guestData?.find {
            it.type == 301
        }
        val body = SaveRoomBody(roomResult!!.id, saveJson, role, hasEmptyZ)



        launchWithLoadingFragment {

            runCatching {
                // When isVip is false nothing is sent, and onKill and the refetch run at once.
                if (isVip) {
                    ApiHelper.getHostelApi().saveRoomDecoration(body)
                }
                // Skipped if the save request throws, so the editor stays open and the error is
                // reported.
                onKill.invoke()
                loadDataIfNeeded()
            }.onFailure { ex ->
                NetHelper.reportError(ex)
            }


        }


    }


    /**
     * Returns an empty string when encoding fails, which never matches a snapshot that was encoded
     * successfully.
     */
    private fun serializeGuestData() = kotlin.runCatching {
        val list = roomResult?.guestData

        ktJson.encodeToString(
            list
        )
    }.onFailure {
        NetHelper.reportError(it)
    }.getOrDefault("")

    fun hideRemoveAllButton() {
        decorDialog?.dismiss()
        binding.btnRemoveAll.visibility = View.GONE
    }


    /**
     * Shows the gift dialog once per install for users who are not VIP; the flag is stored in
     * KVConfig.
     */
    fun showGiftBadDialogOnce() {
        if (UserSession.requireVip()==true){
            return
        }
        if (KVConfig.kv.getBoolean("is_first_save_hostel_decor", true)) {

            GiftBadDialog(requireActivity()).show()
            TrackHelper.track("Deco.Gift.Pop.IM")
            // Cleared only after the dialog has been shown, so VIP users never use up the flag.
            KVConfig.kv.putBoolean("is_first_save_hostel_decor", false).apply()
        }
    }


    /**
     * Flies several reward icons from the centre of the clicked lodger view to one of two diamond
     * icons in the host activity.
     */
    fun playRewardAnimation(rewards: List<RewardResult.Reward>?, view: View) {
        if (rewards.isNullOrEmpty()) return
        val activity = roomActivity ?: return
        // Both targets must exist, or no animation is played.
        val targetIcon = activity.findViewById<View>(R.id.ivDiamond) ?: return
        val targetIcon2 = activity.findViewById<View>(R.id.ivDiamond2) ?: return

        // 计算按钮中心位置


        val start = IntArray(2)
        view.getLocationInWindow(start)
        // Moves the window position from the top-left corner to the centre of the view.
        start[0] += view.width / 2
        start[1] += view.height / 2

        val end = IntArray(2)
        targetIcon.getLocationInWindow(end)
        val end2 = IntArray(2)
        targetIcon2.getLocationInWindow(end2)

        // nextInt(5) gives 0 to 4 and 0 is raised to 1, so loopCount is 1 to 4; the inclusive
        // loops below then create 2 to 5 icons per reward.
        var loopCount = Random().nextInt(5)
        if (loopCount == 0) loopCount = 1
        rewards.forEach { treasure ->
            if (treasure.id == "") {
                for (i in 0..loopCount) {
                    // Launches are staggered by 80 ms; for example, loopCount 3 gives icons at 0,
                    // 80, 160 and 240 ms.
                    flyViewToTarget(createRewardIcon(37f, R.drawable.cs_moneye), start, end2, i * 80)
                }
            } else {
                for (i in 0..loopCount) {
                    flyViewToTarget(createRewardIcon(39f, R.drawable.cs_moneye_2), start, end, i * 80)
                }
            }
        }


    }

    private fun createRewardIcon(size: Float, resId: Int): ImageView {
        // Converts the size from dp to whole pixels for a square icon.
        val size = dp2px(size).toInt()
        val imageView = ImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        imageView.setImageResource(resId)
        return imageView
    }

    /**
     * Each icon is added to the window's decor view so it can cross the fragment's bounds, and it
     * removes itself when its animation ends.
     */
    private fun flyViewToTarget(view: View, start: IntArray, end: IntArray, delay: Int) {
        // 1) 将 view 添加到 窗口根布局 (decorView)
        val decorView = requireActivity().window.decorView as ViewGroup
        decorView.addView(view)

        // 2) 设置初始位置（居中于按钮中心）
        val layoutParams = view.layoutParams
        // Subtracts half the icon size so the icon's centre sits on the start point; the end point
        // is used as is, so the icon's top-left corner lands on the target's top-left corner.
        val startX = start[0] - layoutParams.width / 2
        val startY = start[1] - layoutParams.height / 2
        val endX = end[0]
        val endY = end[1]

        // 3) 开始动画
        val onAnimEnd: () -> Unit = {
            decorView.removeView(view)
        }

        val translateAnimation = TranslateAnimation(
            startX.toFloat(), endX.toFloat(),
            startY.toFloat(), endY.toFloat()
        ).apply {
            duration = 1_000
            // Keeps the icon at the end position until the end listener removes it.
            fillAfter = true
            setAnimationListener(AnimationEndListener(onAnimEnd))
        }
        view.animation = translateAnimation
        // 4) 延迟启动动画
        decorView.postDelayed({
            // The delay comes from the caller's stagger, so icons with a larger delay start later.
            translateAnimation.start()
        }, delay.toLong())
    }

    override fun setupListeners() {

    }

    companion object {

        const val EXTRA_DATA = "extra_data"
        const val EXTRA_SHOW_DECOR = "extra_show_decor"
    }
}
