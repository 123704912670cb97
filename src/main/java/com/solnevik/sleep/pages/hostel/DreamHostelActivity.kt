/*
 * Drives the inn hall screen. On start it registers for EventBus and may run a new-user guide or
 * open the store; initListeners then starts the inn upgrade check, refreshAllDecor and
 * loadHallDecor. refreshAllDecor binds the hall scene through getAllDecor and then chains
 * getHostelData, which fills the gold, tips, level bar, tip jar and lodger unread dot, and the
 * lodger queue. Decor editing is a mode held in isEditing: clothesJson snapshots the loaded decor,
 * so leaving the mode can tell whether anything changed and then exit at once or offer to discard
 * or save. EventBus subscribers re-run these loaders when other pages report changes.
 */
package com.solnevik.sleep.pages.hostel

import android.annotation.SuppressLint
import com.solnevik.sleep.beans.event.HostelDataChangedEvent
import com.solnevik.sleep.nets.ApiHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.event.SwitchCatProtectEvent
import com.solnevik.sleep.beans.event.TipsJarEvent
import com.solnevik.sleep.beans.event.UpdateCoinEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import app.binding.ActivityDreamHostelBinding
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import events.safeRegister
import extensions.show
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.setDoubleClickListener
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dressup.DressUpActivity
import app.hostel.adapter.MyClothesAdapter as HallDecorItemBinder
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.pages.hostel.dialogs.HostelInfoDialog
import com.solnevik.sleep.pages.hostel.dialogs.ReceiveTipDialog
import com.solnevik.sleep.pages.hostel.dialogs.SwitchRoomDialog
import com.solnevik.sleep.pages.lodger.CheckInListDialog
import com.solnevik.sleep.pages.lodger.HandBookDialog
import com.solnevik.sleep.pages.msg.SystemMsgActivity
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.visit.dialogs.CatMenuDialog
import app.touch.StatusBarUtils
import cache.UserCache
import ext.gone
import com.solnevik.sleep.utils.logE
import extensions.toast
import extensions.visible
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.PGuide
import com.drakeet.multitype.MultiTypeAdapter
import app.coroutine.SilentExceptionHandler as CheckUpgradeExceptionHandler
import app.dismiss.HostelTimer
import com.solnevik.sleep.pages.hostel.checkUpgrade as checkHostelUpgrade
import androidx.lifecycle.lifecycleScope
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 梦之旅店页面
 */
@SuppressLint("NotifyDataSetChanged")
class DreamHostelActivity : ViewBindingActivity<ActivityDreamHostelBinding>() {

    /**
     * Reads the extra that only launchForGuide sets; any other launch gives false.
     */
    private val isGuide: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_GUIDE, false)
    }

    /**
     * True only when launchToStore started this screen from another context; initView reads it
     * once to open the store on top.
     */
    private val startToStore: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_START_TO_STORE, false)
    }

    /**
     * Lazy, so a PGuide is built only when the guide step is actually shown.
     */
    val pGuide: PGuide by lazy { PGuide(this) }

    /**
     * Stays null until getHostelData succeeds. Readers use safe calls, so before that the info
     * dialog and the tip dialog do nothing and the unread dot is treated as read.
     */
    var hostelResult: HostelResult? = null

    companion object {

        private const val EXTRA_GUIDE = "extra_guide"
        private const val EXTRA_START_TO_STORE = "EXTRA_START_TO_STORE"

        fun launch(context: Context) {
            context.startActivity(Intent(context, DreamHostelActivity::class.java))
        }

        // The same launchers under the names other pages call.
        fun start(context: Context) = launch(context)

        /**
         * Passes a null scene, so no page-show event is tracked.
         */
        fun startToStore(context: Context) = launchToStore(context, null)

        fun startIndexNewHostel(context: Context, scene: String?) = launchToStore(context, scene)

        /** Opens the hall from a place that holds no activity (a new task on the app's context). */
        fun launchHome() {
            // Uses the application context, which has no task of its own, so
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from it.
            val context = com.solnevik.sleep.App.context
            context.startActivity(Intent(context, DreamHostelActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun launchToPersonalHouse() = launchHome()

        fun launchForGuide(context: Context) {
            val intent = Intent(context, DreamHostelActivity::class.java)
            intent.putExtra(EXTRA_GUIDE, true)
            context.startActivity(intent)
        }

        /**
         * If the caller is already the hall, the store opens directly on top of it instead of
         * stacking a second hall. Otherwise the hall starts with EXTRA_START_TO_STORE, and
         * initView opens the store. The scene is tracked only in that branch and only when it is
         * non-null.
         */
        fun launchToStore(context: Context, scene: String?) {

            if (context is DreamHostelActivity) {
                StoreActivity.start(context, "")
            } else {
                val intent = Intent(context, DreamHostelActivity::class.java)
                intent.putExtra(EXTRA_START_TO_STORE, true)
                context.startActivity(intent)

                scene?.let {
                    ThinkingHelper.trackPageShow("", it)
                }
            }

        }

        /**
         * After a guest checks in through the dialog, the hostel data is reloaded so that counters
         * and the unread dot reflect the new lodger.
         */
        fun showCheckInList(activity: DreamHostelActivity) {
            TrackHelper.track("G.Animal.Show")
            val dlg = CheckInListDialog()
            dlg.show(activity.supportFragmentManager)
            dlg.onCheckedIn = {
                loadHostelData(activity)
            }
        }

        /**
         * Shared entry point for the many callbacks and events that refresh the inn header; it
         * runs getHostelData inside launchWithLoadingActivity(true).
         */
        fun loadHostelData(activity: DreamHostelActivity) {
            activity.launchWithLoadingActivity(true) {
                activity.getHostelData()
            }
        }


    }

    override fun initView() {

        StatusBarUtils.setup(this)

        // ebus 注册
        EventBus.getDefault().safeRegister(this)
        ThinkingHelper.trackPageShow("", null)

        // 新用户旅店引导
        if (isGuide) {
            // When the in-memory user is missing, it falls back to the "user" JSON in prefs and
            // caches the decoded user for later readers. An empty or absent string leaves user
            // null.
            var user = UserCache.user
            if (user == null) {
                val userJson = KVConfig.prefs().getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserCache.user = user
                }
            }
            // The guide shows when no user can be found at all, or when the user allows the second
            // guide. Finishing the guide step reloads the hostel data.
            if (user == null || user.canShowGuideTwo()) {
                ThinkingHelper.trackPageShow("新用户旅店引导", null)
                val pGuideStep =
                    GuideStep().apply {
                        this.listener = {
                            loadHostelData(this@DreamHostelActivity)
                        }
                    }
                pGuideStep.addExtra(2131493468)
                pGuide.showStep(pGuideStep)
            }
        }

        // Opens the store at page index 0 right after the hall is created, so the hall sits
        // beneath it in the back stack.
        if (startToStore) {
            val toStoreIntent = Intent(this, StoreActivity::class.java)
            toStoreIntent.putExtra("extra_page_index", 0)
            startActivity(toStoreIntent)
        }

        // Sounds are loaded before refreshSoundButton, which may start playback if sound is on.
        SoundPoolHelper.loadSounds()
        refreshSoundButton()

        // When the hall's protection time runs out, getAllDecor runs again to rebind the scene and
        // the cat's state.
        binding.hallView.onProtectTimeEnd = {
            launchWithLoadingActivity {
                getAllDecor()
            }
        }


    }


    override fun initListeners() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed, and it uses
        // its own exception handler for anything the check throws.
        lifecycleScope.launch(CheckUpgradeExceptionHandler(), CoroutineStart.DEFAULT) {
            checkHostelUpgrade() // the inn's level-up (BaseActivity's member checkUpgrade is the app's updater)
        }
        // refreshAllDecor and loadHallDecor are started one after the other and each runs its own
        // request; neither waits for the other.
        refreshAllDecor()
        loadHallDecor()
    }


    override fun initData() {
        with(binding) {

            hallView.onTipJarClick = {
                showReceiveTips()
                SoundPoolHelper.playButtonSound()
            }

            hallView.onLodgerViewClick = {
                TrackHelper.track("ClickGame.list.C")
                showCheckInList(this@DreamHostelActivity)
                SoundPoolHelper.playButtonSound()
            }


            // Guards against opening a second cat menu while one is visible. It hides the main
            // buttons (true means hide) while the menu is up. On dismiss, updateDecorModeUI
            // restores them according to the edit and collapse state, and the decor list reloads.
            hallView.onOneCatClick = {
                if (catMenuDialog == null || !catMenuDialog!!.isVisible)  {
                    AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                    setMainViewsVisible(true)

                    catMenuDialog = CatMenuDialog()
                    catMenuDialog!!.show(supportFragmentManager)
                    catMenuDialog?.dismissListener = {
                        updateDecorModeUI()
                        loadHallDecor()
                    }
                    catMenuDialog?.onUseGiftListener = CatGiftCallback(this@DreamHostelActivity)
                    catMenuDialog?.onUseCatFoodListener = CatFoodCallback(this@DreamHostelActivity)
                }
            }

            // Cycles through catTipTexts and wraps the index before reading. After six taps
            // catTipIndex is 6, so the seventh tap resets it to 0 and shows the first tip again.
            // The previous timer is cancelled before a new one starts, so only one timer is live
            // at a time.
            hallView.onCatClick = {
                TrackHelper.track("ClickGameAnimal")
                if (catTipIndex >= catTipTexts.size) {
                    catTipIndex = 0
                }
                val catTipText = getString(catTipTexts[catTipIndex])
                binding.hallView.setCatTipText(catTipText)
                catTipIndex++
                catTipTimer?.cancel()
                catTipTimer = HostelTimer(this@DreamHostelActivity)
                catTipTimer?.start()
                SoundPoolHelper.playButtonSound()
            }

            ivBack.setDoubleClickListener {
                onBackPressed()
            }
            ivStore.setDoubleClickListener {
                StoreActivity.start(this@DreamHostelActivity, "")
            }
            ivSwitchRoom.setDoubleClickListener {
                showSwitchRoomDialog(true)
                ThinkingHelper.trackButtonClick("", null)
            }
            viewInfo.setDoubleClickListener {
                hostelResult?.let {
                    val infoDlg = HostelInfoDialog()
                    val extras = Bundle()
                    extras.putParcelable("extra_data", it)
                    infoDlg.arguments = extras
                    ThinkingHelper.trackPageShow("旅店基本信息", null)
                    infoDlg.show(supportFragmentManager, "hostel_info")
                }
            }

            tvGold1.setDoubleClickListener { CurrencyHintDialog.showCatPawDialog(this@DreamHostelActivity, "") }
            tvGold2.setDoubleClickListener { CurrencyHintDialog.showGoldDialog(this@DreamHostelActivity, "") }

            ivLodger.setDoubleClickListener {
                TrackHelper.track("ClickGame.gallery.C")
                val dlg = HandBookDialog()
                dlg.show(supportFragmentManager)
                dlg.onItemSelected = {
                    loadHostelData(this@DreamHostelActivity)
                }
            }
            ivLodgerList.setDoubleClickListener {
                showCheckInList(this@DreamHostelActivity)
            }

            // Collapsing hides the four side buttons. Expanding shows three of them, and the
            // unread dot returns only through updateLodgerUnread when guestIsRead is false.
            viewClose.setDoubleClickListener {
                isCollapsed = !isCollapsed
                binding.viewClose.clearAnimation()

                if (isCollapsed) {
                    gone(binding.ivStore)
                    gone(binding.ivLodger)
                    gone(binding.ivLodgerList)
                    gone(binding.ivLodgerUnRead)
                } else {
                    visible(binding.ivStore)
                    visible(binding.ivLodger)
                    visible(binding.ivLodgerList)
                    updateLodgerUnread()
                }
                binding.viewClose.setImageResource(
                    if (isCollapsed) R.drawable.ic_hostel_open else R.drawable.ic_hostel_close
                )

            }

            viewHallDecor.setDoubleClickListener {
                toggleDecorMode()
                ThinkingHelper.trackPageShow("", null)
            }
            viewRoleClothing.setDoubleClickListener {
                DressUpActivity.start(this@DreamHostelActivity, "")
            }

            btnReset.setDoubleClickListener {
                confirmLeaveDecor()
            }
            btnSave.setDoubleClickListener {
                saveHallDecor(this@DreamHostelActivity)
            }

            // 非装修状态下点击场景，隐藏或恢复其余控件
            scrollView.setSoundClickListener {
                // Tapping the scene is ignored while decor editing is on.
                if (isEditing) {
                    return@setSoundClickListener
                }
                // isScrollToggled starts true, so the first tap makes isHide true. It hides every
                // child of root that is visible, except the scroll view, and remembers each one.
                // The next tap shows exactly those views again and forgets them; views that were
                // already gone stay gone.
                isScrollToggled = !isScrollToggled
                val isHide = isScrollToggled.not()
                if (isHide) {
                    root.children.forEach { view ->
                        if (view.id != R.id.scrollView && view.visibility == View.VISIBLE) {
                            hiddenViews.add(view)
                            view.clearAnimation()
                            gone(view)
                        }
                    }
                } else {
                    hiddenViews.forEach { view ->
                        visible(view)
                    }
                    hiddenViews.clear()
                }
            }


            ivSound.setDoubleClickListener {
                // Persists the flipped sound flag first, because refreshSoundButton reads it back
                // to choose the icon, the animation and playback.
                KVConfig.setSoundOn(!KVConfig.isSoundOn())
                refreshSoundButton()
            }

            ivVisit.setDoubleClickListener {
                VisitListActivity.start(this@DreamHostelActivity, "", "")
                ThinkingHelper.trackButtonClick("", null)
            }

            ivMsg.setDoubleClickListener {
                SystemMsgActivity.start(this@DreamHostelActivity)
            }
        }
    }

    /**
     * The six tip strings that onCatClick rotates through, in order.
     */
    private val catTipTexts = arrayListOf(R.string.tip_cat_tip1, R.string.tip_cat_tip2, R.string.tip_cat_tip3,
        R.string.tip_cat_tip4, R.string.tip_cat_tip5, R.string.tip_cat_tip6)

    /**
     * Index of the next tip to show; it is wrapped back to 0 before use once it reaches
     * catTipTexts.size.
     */
    private var catTipIndex = 0
    private var catTipTimer: HostelTimer? = null

    /**
     * Decor edit mode. It redirects back presses to confirmLeaveDecor, disables scene-tap hiding
     * and drives updateDecorModeUI.
     */
    private var isEditing = false
    private var isCollapsed = false

    /**
     * A set, so a view hidden twice is remembered once and restored once.
     */
    private val hiddenViews = mutableSetOf<View>()
    private var isScrollToggled = true

    /**
     * The list hallAdapter shows. selectTypeData clears and refills it in place, so the adapter
     * keeps the same list instance. Its items are the objects inside clothesResult, so changing
     * isUse here also changes clothesResult.
     */
    private val typeData = ArrayList<MyClothesResult.TypeData.DetailsData>()
    private var currentTypeName: String = ""

    private var catMenuDialog: CatMenuDialog? = null
    /**
     * Filled by getAllDecor; confirmLeaveDecor uses it to rebuild the hall decor views when edits
     * are discarded.
     */
    var allTypeData: List<AllHallDecorResult.TypeData> = emptyList()
    /**
     * JSON snapshot of the decor list as loaded. confirmLeaveDecor compares it with clothesResult
     * to detect unsaved edits and rebuilds clothesResult from it on discard.
     */
    var clothesJson: String? = null

    private val hallAdapter: MultiTypeAdapter =
        MultiTypeAdapter(
            typeData,
            6
        ).apply {
            val binder = HallDecorItemBinder()
            // A piece with an empty suitList is a single item: every item in the current tab loses
            // isUse, this one gains it, and it replaces its slot in the hall. A suit looks up,
            // across all tabs of clothesResult, each piece whose id is in suitList, marks it used
            // and places it, then relayouts once. The isUse flags set here are what saveHallDecor
            // collects.
            binder.itemClickListener = { data, _ ->
                if (data.suitList.isEmpty()) {
                    typeData.forEach { it.isUse = false }
                    data.isUse = true
                    binding.hallView.replaceDetails(data, true)
                } else {
                    (clothesResult?.typeData ?: emptyList())
                        .flatMap { it.detailsData ?: emptyList() }
                        .filter { data.suitList.contains(it.id) }
                        .forEach { typeData ->
                            typeData.isUse = true
                            binding.hallView.replaceDetails(typeData, false)
                        }
                    binding.hallView.requestLayout()
                }
                hallAdapter.notifyDataSetChanged()
                SoundPoolHelper.playButtonSound()
                TrackHelper.trackWithLabel("IN.Avatar.Click", currentTypeName)
            }
            // Binds DetailsData items to the decor item binder, whose click handler is set above.
            register(MyClothesResult.TypeData.DetailsData::class.java, binder)
        }


    override fun onBackPressed() {
        // In edit mode, back leads through the unsaved-changes check instead of closing the
        // screen.
        if (isEditing) {
            confirmLeaveDecor()
            return
        }
        super.onBackPressed()
    }

    override fun createBinding() =
        ActivityDreamHostelBinding.inflate(layoutInflater)


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the playDefaultRingtone call in refreshSoundButton.
        MediaHelper.release()
    }


    /**
     * A null result is logged and leaves the tabs and list as they were. Otherwise tab 0 is
     * selected in both the list and the indicator, and every tab click reselects from this same
     * result. The layout manager and adapter are set again on each call.
     */
    fun bindHallDecor(myClothesResult: MyClothesResult?) {
        if (myClothesResult == null) {
            logE("MyClothesResult == null")
            return
        }
        val titles = (myClothesResult.typeData ?: emptyList()).map { it.name ?: "" }
        selectTypeData(myClothesResult.typeData ?: emptyList(), 0)
        with(binding) {
            tabIndicator.checkedPosition = 0

            tabIndicator.setTitles(titles)

            tabIndicator.setOnItemClick { index ->
                selectTypeData(myClothesResult.typeData ?: emptyList(), index)
                SoundPoolHelper.playButtonSound()
            }
            rvDecor.layoutManager = LinearLayoutManager(this@DreamHostelActivity, RecyclerView.HORIZONTAL, false)
            rvDecor.adapter = hallAdapter
        }

    }







    fun updateTipJar(receiveTip: HostelResult.ReceiveTip?) {
        // Shows the hourly output from the argument, or 0 when it is null; for example, outputNum
        // 12 gives "12/小时".
        binding.hallView.setTipJarText(String.format("%s/小时", receiveTip?.outputNum ?: 0))
        // The fill marker reads hostelResult, not the argument. With nowNum 50 and ceilingNum 50
        // it is visible; with 49/50 it is gone. Nothing changes if hostelResult is null or no view
        // has the tag.
        hostelResult?.receiveTip?.let { tip ->
            val view = binding.hallView.findViewWithTag<View>("tip_jar_is_fill")
            if (view != null) {
                view.visibility = if (tip.nowNum < tip.ceilingNum) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Sound on sets the icon and spins it a full turn every 15 s about its centre, linearly and
     * without end. clearAnimation first means a repeat call restarts the spin from 0. Sound off
     * stops playback and the spin and shows the off icon.
     */
    fun refreshSoundButton() {
        if (KVConfig.isSoundOn()) {
            binding.ivSound.setImageResource(R.drawable.ic_hostel_music_on)
            val rotateAnimation = RotateAnimation(
                0.0f,
                359.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 15000L
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            binding.ivSound.apply {
                clearAnimation()
                startAnimation(rotateAnimation)
            }
            MediaHelper.playDefaultRingtone()
        } else {
            MediaHelper.release()
            binding.ivSound.apply {
                clearAnimation()
                setImageResource(R.drawable.ic_hostel_music_off)
            }
        }
    }


    /**
     * position must be a valid index into data. currentTypeName becomes the label for later
     * item-click tracking.
     */
    private fun selectTypeData(data: List<MyClothesResult.TypeData>, position: Int) {
        val item = data[position]
        typeData.clear()
        typeData.addAll(item.detailsData ?: emptyList())
        hallAdapter.notifyDataSetChanged()
        currentTypeName = item.name?:""
    }







    /**
     * The editable decor list. Its isUse flags change as items are clicked, and it is replaced
     * wholesale on discard.
     */
    var clothesResult: MyClothesResult? = null

    /**
     * Set while a decor request is in flight, so that toggleDecorMode does not start a second one.
     */
    private var isLoading = false

    fun loadHallDecor() {
        isLoading = true
        // isLoading is cleared on both the error path and the normal path. On failure
        // clothesResult and the snapshot are left untouched.
        launchWithLoadingActivity(onError = { isLoading = false }) {
            val result = withContext(Dispatchers.IO) { getHallDecorResult() }
            isLoading = false
            if (result.isFailure()) {
                toast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            clothesResult = data

            // The snapshot is taken before binding and before any click can change isUse, so it
            // reflects the list as the server returned it.
            clothesJson = data.toJson()
            bindHallDecor(data)
        }
    }

    /**
     * true hides. The unread dot is forced to the same state regardless of guestIsRead, and
     * updateDecorModeUI is what restores the proper state afterwards.
     */
    fun setMainViewsVisible(isHide: Boolean) {
        val visibility = if (isHide) View.GONE else View.VISIBLE
        with(binding) {
            viewInfo.visibility = visibility
            viewRoleClothing.visibility = visibility
            viewHallDecor.visibility = visibility
            ivStore.visibility = visibility
            ivLodger.visibility = visibility
            ivLodgerUnRead.visibility = visibility
            ivLodgerList.visibility = visibility
            viewClose.visibility = visibility
            ivBack.visibility = visibility
            ivSwitchRoom.visibility = visibility
            ivVisit.visibility = if (isHide) View.GONE else View.VISIBLE
        }
    }

    private fun confirmLeaveDecor() {
        // Matching JSON means there are no edits, so edit mode is left without asking.
        if (clothesJson == clothesResult?.toJson()) {
            toggleDecorMode()
            return
        }

        val dlg = DecorNotSaveDialog()
        dlg.show(supportFragmentManager)
        // Discarding rebuilds the hall decor views from allTypeData and recreates clothesResult
        // from the snapshot, so the edited isUse flags are dropped. It then rebinds the tabs,
        // leaves edit mode and reapplies the tip-jar text and marker.
        dlg.onReturnDirect = {
            binding.hallView.addDecorViews(allTypeData)

            clothesResult = MyClothesResult.fromJson(clothesJson)
            bindHallDecor(clothesResult)

            toggleDecorMode()
            updateTipJar(hostelResult?.receiveTip)

            dlg.dismiss()
            SoundPoolHelper.playButtonSound()
        }
        // Saving starts the save request and closes the dialog; edit mode itself is not toggled
        // here.
        dlg.onSaveAndReturn = {
            saveHallDecor(this)

            dlg.dismiss()
            SoundPoolHelper.playButtonSound()
        }
    }

    private fun showReceiveTips() {
        // Does nothing until hostel data has loaded; claiming the tips reloads the hostel data.
        val data = hostelResult?.receiveTip ?: return
        TrackHelper.track("ClickMoney")
        val dlg = ReceiveTipDialog.create(data)
        dlg.show(supportFragmentManager, dlg.javaClass.simpleName)
        dlg.onReceive = { loadHostelData(this) }
    }

    private fun showSwitchRoomDialog(isFromActivity: Boolean) {
        TrackHelper.track("ClickRoom")
        TrackHelper.trackWithLabel("G.ChangeRoom.Show", "Game Home")
        val dlg = SwitchRoomDialog()
        val bundle = Bundle()
        // true when the user taps the switch-room button, false when a DressUpEvent opens the
        // dialog.
        bundle.putBoolean("extra_show_lobby", isFromActivity)
        dlg.arguments = bundle
        dlg.show(supportFragmentManager, "SwitchRoomDialog")
        // The chosen room's id is passed to RoomActivity as "room_id".
        dlg.onRoomSelected = { roomResult, _ ->
            TrackHelper.trackWithLabel("G.ChangeRoom.Click", "Game Home")
            val intent = Intent(this, RoomActivity::class.java)
            intent.putExtra("room_id", roomResult.id)
            startActivity(intent)
            ThinkingHelper.trackPageShow("旅店客房页面", null)
        }
    }

    fun toggleDecorMode() {
        isEditing = !isEditing
        if (isEditing) {
            TrackHelper.track("IN.Avatar.Show")
        }
        // Loads the decor only when entering edit mode, when nothing is loaded yet and when no
        // load is in flight.
        if (isEditing && clothesResult == null && !isLoading) {
            loadHallDecor()
        }
        updateDecorModeUI()
    }

    /**
     * Edit controls and normal controls take opposite visibilities. While collapsed, the store and
     * lodger buttons stay gone. The unread dot shows only when guestIsRead is exactly false and
     * the screen is not collapsed or editing; a null guestIsRead counts as read.
     */
    private fun updateDecorModeUI() {
        val editVisibility = if (isEditing) View.VISIBLE else View.GONE
        val normalVisibility = if (isEditing) View.GONE else View.VISIBLE
        with(binding) {
            bottomBar.visibility = editVisibility
            btnReset.visibility = editVisibility
            btnSave.visibility = editVisibility
            viewLine.visibility = editVisibility
            viewInfo.visibility = normalVisibility
            viewRoleClothing.visibility = normalVisibility
            viewHallDecor.visibility = normalVisibility
            ivStore.visibility = if (isCollapsed) View.GONE else normalVisibility
            ivLodger.visibility = if (isCollapsed) View.GONE else normalVisibility
            ivLodgerUnRead.visibility =
                if (isCollapsed || hostelResult?.guestIsRead != false) View.GONE else normalVisibility
            ivLodgerList.visibility = if (isCollapsed) View.GONE else normalVisibility
            viewClose.visibility = normalVisibility
            ivBack.visibility = normalVisibility
            ivSwitchRoom.visibility = normalVisibility
            ivVisit.visibility = normalVisibility
        }
    }

    private fun saveHallDecor(activity: DreamHostelActivity) {
        TrackHelper.track("IN.Avatar.Save")
        // Collects the ids of every piece marked isUse across all tabs, not just the current one,
        // and sends them with a null first field.
        val clothesList = (activity.clothesResult?.typeData ?: emptyList())
            .flatMap { it.detailsData ?: emptyList() }
            .filter { it.isUse }
        val json = BuyDressUpBody(null, clothesList.map { it.id })
        activity.launchWithLoadingActivity {
            saveHallDecor(json)
        }
    }




    fun refreshAllDecor() {
        launchWithLoadingActivity {
            // The block runs only if getAllDecor succeeds. It starts the hostel data and lodger
            // queue loads after the hall has been bound.
            getAllDecor {
                loadHostelData(this@DreamHostelActivity)
                launchWithLoadingActivity(false) { getLodgerQueue() }
            }
        }
    }


    private fun updateLodgerUnread() {
        // Unlike updateDecorModeUI, this checks only guestIsRead, not the collapse or edit state.
        if (hostelResult?.guestIsRead == false) {
            visible(binding.ivLodgerUnRead)
        } else {
            gone(binding.ivLodgerUnRead)
        }
    }

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpEvent(event: DressUpEvent) {
        // Opens the room switcher without the lobby option.
        showSwitchRoomDialog(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateHostelEvent) {
        loadHostelData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchCatProtectEvent(event: SwitchCatProtectEvent) {
        launchWithLoadingActivity(false) { switchCat() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTipsJarEvent(event: TipsJarEvent) {
        showReceiveTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCoinEvent(event: UpdateCoinEvent) {
        // Refreshes only the two currency counters, not the full hostel data.
        launchWithLoadingActivity { getGoldNum() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpUpdateEvent(event: DressUpUpdateEvent) {
        refreshAllDecor()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        launchWithLoadingActivity { getGoldNum() }
    }
    // endregion





    // --------------- 网络请求 ---------------

    suspend fun getAllDecor(block: () -> Unit = {}) {
        // The request runs on IO, and binding happens back on the caller's context. A failure
        // shows a toast and skips both the block and allTypeData.
        val result = withContext(Dispatchers.IO) {
            getAllDecorResult()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        val data = result.data!!
        binding.hallView.bindHallData(data)
        // 默认选中 id 为 201 的类型
        data.catClothesData?.firstOrNull { it.id == 201 }?.let {
         binding.hallView.updateCatStatus(it)
        }
        // The block runs before allTypeData is assigned, so anything it starts synchronously still
        // sees the previous list.
        block()
        allTypeData = data.hallDecorationData?.toList() ?: emptyList()
    }

    suspend fun getHostelData() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.hostelApi.getHotelData()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        val data = result.data!!
        // The event is posted before hostelResult and the header views are updated.
        EventBus.getDefault().post(HostelDataChangedEvent(data))
        hostelResult = data
        // 金币数和 tip 数
        binding.goldNumText.text = data.goldNum.toString()
        binding.tipNumText.text = data.tipNum.toString()

        // 等级和经验条
        binding.levelText.text = String.format("Lv%s", data.level)
        // The bar spans the current level's range. With nowMinExp 100, nextMinExp 300 and exp 150,
        // max is 200 and progress is 50; toInt truncates larger values.
        val maxExp = (data.nextMinExp - data.nowMinExp)
        val currentExp = (data.exp - data.nowMinExp)
        binding.expProgress.max = maxExp.toInt()
        binding.expProgress.progress = currentExp.toInt()
        updateTipJar(receiveTip = hostelResult?.receiveTip)
        updateLodgerUnread()
    }

    /**
     * Runs on the caller's dispatcher; loadHallDecor wraps it in Dispatchers.IO.
     */
    suspend fun getHallDecorResult() = ApiHelper.dressUpApi.getHallDecoration()

    suspend fun saveHallDecorResult(body: BuyDressUpBody) = ApiHelper.dressUpApi.buyHallDecoration(body)

    /**
     * Updates only the gold and tip texts; hostelResult keeps its older numbers.
     */
    suspend fun getGoldNum() {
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

    suspend fun getLodgerQueue() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.getGuestQueue()
        }
        if (result.isFailure) {
            ViewUtils.showToast(result.msg)
            return
        }
        // A successful result with no data returns silently, while a failure shows a toast.
        val data = result.data ?: return
        binding.hallView.setLodgerQueue(data)
    }
}
