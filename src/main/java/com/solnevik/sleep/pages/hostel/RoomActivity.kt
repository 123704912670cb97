/*
 * Shows the player's unlocked hostel rooms as swipeable pages in a ViewPager2, under a top bar
 * with two currency counts, the room name and buttons for switching rooms, the store, decorating
 * and room style. initListeners loads the currency totals and the room list in two separate
 * loading coroutines; the room request fills rooms and only then installs RoomPagerAdapter, which
 * builds one RoomFragment per position and caches it in fragments. The page-change callback keeps
 * the companion currentRoomId, the room name and the arrow buttons in step with the page, and
 * onDestroy clears currentRoomId. EventBus subscriptions reload the currency counts or apply a
 * one-key dress-up to the current room, which puts the screen into decor mode.
 */
package com.solnevik.sleep.pages.hostel

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.OneKeyDressUpEvent
import com.solnevik.sleep.beans.event.UpdateCoinEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.hostel.dialogs.RoomEarningPop
import com.solnevik.sleep.pages.hostel.dialogs.SwitchRoomDialog
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.widgets.textview.CatPawTextView
import com.solnevik.sleep.widgets.textview.GoldTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import events.registerSafely
import common.showSafely
import app.binding.ActivityRoomBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dismiss.RoomScrollRunnable
import app.touch.StatusBarUtils
import app.touch.ViewPagerHelper
import app.util.ViewUtils

class RoomActivity : ViewBindingActivity<ActivityRoomBinding>() {
    companion object {
        /**
         * Set whenever a page is selected or a room is picked in the switch dialog, and reset to
         * an empty string in onDestroy. Because it lives in the companion, it keeps its value
         * between instances until that reset.
         */
        var currentRoomId = ""
    }

    /**
     * Read from the "room_id" intent extra on first access, and null when the extra is absent. The
     * style button below uses its own local roomId and sends it under a different key, "roomId".
     */
    val roomId by lazy {
        intent.getStringExtra("room_id")
    }

    /**
     * Only unlocked rooms, in the order the server returned them. An index here is a pager
     * position, and the adapter's item count reads this list directly.
     */
    val rooms = arrayListOf<RoomResult>()
    /**
     * Keyed by pager position. createFragment fills it and currentFragment reads it first.
     */
    val fragments = HashMap<Int, RoomFragment>()


    /**
     * Built once, with the lobby option turned off, and then reused on every tap of the switch
     * button.
     */
    val switchRoomDialog by lazy {
        val bundle = Bundle()
        bundle.putBoolean("extra_show_lobby", false)
        SwitchRoomDialog().apply { arguments = bundle }
    }

    var isUiVisible = true
    /**
     * Holds only the views that toggleUiVisibility actually hid. Restoring therefore leaves views
     * that were already hidden, such as an arrow on the last page, still hidden.
     */
    val hiddenViews = mutableSetOf<View>()

    override fun initView() {
        StatusBarUtils.setup(this)
        EventBus.getDefault().registerSafely(this@RoomActivity)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is always within rooms, because the adapter's item count is rooms.size.
                val room = rooms[position]
                currentRoomId = room.id
                binding.tvRoomName.text = room.name.orEmpty()
                updateArrows(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Reports once each time a swipe settles, not once for every page it passes.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    TrackHelper.trackClick("G.ChangeRoom.Click", "Switch")
                }
            }
        })
    }

    override fun initListeners() {
        // The two requests run independently, so either result may arrive first. On failure a
        // toast is shown and the current text is left as it is.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getHotelData()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A result that is not a failure is assumed to carry data. tvGold1 shows goldNum and
            // tvGold2 shows tipNum.
            val data = result.data!!
            binding.tvGold1.text = data.goldNum.toString()
            binding.tvGold2.text = data.tipNum.toString()
        }
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getHotelRoomData()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // Locked rooms are dropped. For example, if the server returns A unlocked, B locked
            // and C unlocked, then rooms is [A, C] and page 1 shows C.
            val unlockRooms =
                result.data!!.filter { it.isUnlock }
            rooms.clear()
            rooms.addAll(unlockRooms)
            binding.viewPager.apply {
                // Keeps every room page alive. ViewPager2 rejects a limit of 0, so an empty room
                // list still sets the limit to 1.
                offscreenPageLimit = rooms.size.coerceAtLeast(1)
                // Assigned only after rooms is refilled, because getItemCount and createFragment
                // read rooms.
                adapter = RoomPagerAdapter(this@RoomActivity)
                // Posted so that it runs after the pager has laid out with the new adapter.
                post(RoomScrollRunnable(this@RoomActivity, this))
            }
        }

    }

    override fun initData() {
        binding.ivBack.setSoundClickListener {
            finish()
        }
        binding.ivSwitchRoom.setSoundClickListener {
            TrackHelper.trackClick("G.ChangeRoom.Show", "Game Room")
            switchRoomDialog.showSafely(supportFragmentManager)
            // The callback is reassigned on every tap. index goes straight to setCurrentItem
            // without animation, so it must be a position in the unlocked rooms list.
            switchRoomDialog.onRoomSelected = { room, index ->
                TrackHelper.trackClick("G.ChangeRoom.Click", "Game Room")
                currentRoomId = room.id
                binding.viewPager.setCurrentItem(index, false)
            }
            ThinkingHelper.eventShowGRoom("", null)
        }
        binding.ivStore.setSoundClickListener {
            StoreActivity.start(this, "")
        }
        binding.ivDecor.setSoundClickListener {
            enterDecorMode()
            TrackHelper.trackClick("G.Dress.Click")
        }
        binding.ivLeftArrow.setSoundClickListener {
            ViewPagerHelper.previousPage(binding.viewPager)
        }
        binding.ivRightArrow.setSoundClickListener {
            ViewPagerHelper.nextPage(binding.viewPager)
        }
        // The earning popup opens only when a fragment for the current page can be found. The
        // click is tracked either way.
        binding.tvRoomName.setSoundClickListener {
            currentFragment()?.let {
                RoomEarningPop(it, it.roomResult).apply {
                    setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    showPopupWindow(this@RoomActivity.binding.tvRoomName)
                }
                ThinkingHelper.eventShowGRoom("", null)
            }
            TrackHelper.trackClick("G.RoomName.Click")
        }
        binding.tvGold1.setSoundClickListener {
            CurrencyHintDialog.showCatPawDialog(this@RoomActivity, "")
        }
        binding.tvGold2.setSoundClickListener {
            CurrencyHintDialog.showGoldDialog(this@RoomActivity, "")
        }
        binding.ivStyle.setSoundClickListener {
            // Takes the id of the room on the current page. While rooms is still empty, the tap
            // does nothing.
            val roomId = rooms.getOrNull(binding.viewPager.currentItem)?.id ?: return@setSoundClickListener
            val intent = Intent(this@RoomActivity, RoomStyleActivity::class.java)
            intent.putExtra("roomId", roomId)
            startActivity(intent)
            ThinkingHelper.eventShowGRoomStyle("", null)

        }
    }

    // Inflates the layout and binds its views, failing on the first one that is missing.
    override fun createBinding(): ActivityRoomBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_room, null, false)
        // id always holds the view currently being looked up. When a lookup fails, return@run
        // leaves only the block and the throw below names that id; for example, a missing ivStyle
        // produces a message with the ivStyle resource name.
        var id = R.id.ivBack
        run {
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivDecor
            val ivDecor = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivLeftArrow
            val ivLeftArrow = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivRightArrow
            val ivRightArrow = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivStore
            val ivStore = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivStyle
            val ivStyle = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.ivSwitchRoom
            val ivSwitchRoom = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.tvAddGold1
            val tvAddGold1 = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tvAddGold2
            val tvAddGold2 = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tvGold1
            val tvGold1 = ViewBindings.findChildViewById<CatPawTextView>(rootView, id) ?: return@run
            id = R.id.tvGold2
            val tvGold2 = ViewBindings.findChildViewById<GoldTextView>(rootView, id) ?: return@run
            id = R.id.tvRoomName
            val tvRoomName = ViewBindings.findChildViewById<XLTextView>(rootView, id) ?: return@run
            id = R.id.vGuideline
            // The guideline must be present, but it is not passed into the binding.
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: return@run
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, id) ?: return@run
            // Because run is inline, this return exits createBinding itself, so the throw is
            // reached only when a view is missing.
            return ActivityRoomBinding(
                rootView as ConstraintLayout,
                ivBack,
                ivDecor,
                ivLeftArrow,
                ivRightArrow,
                ivStore,
                ivStyle,
                ivSwitchRoom,
                tvAddGold1,
                tvAddGold2,
                tvGold1,
                tvGold2,
                tvRoomName,
                viewPager
            )
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared room id after super.onDestroy has run.
        currentRoomId = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyDressUpEvent(event: OneKeyDressUpEvent) {
        // Decor mode is entered first: it locks paging, hides the bar and asks the current
        // fragment to show its decor dialog.
        enterDecorMode()
        currentFragment()?.apply {
            val itemResults = event.data.itemData
            val roomView = this.binding.roomView
            // Every existing child of the room view is removed, and each item in the event is
            // added back as a sticker. An item's z becomes pz and its itmesId becomes code.
            roomView.removeAllViewsInLayout()
            itemResults.forEach {
                roomView.addSticker(
                    StickerEntity(
                        it.materialData,
                        it.wide,
                        it.high,
                        it.x,
                        it.y,
                        pz = it.z,
                        code = it.itmesId,
                        type = it.type
                    )
                )
            }
            // decorDialog is read after enterDecorMode has run. When it is null, the dress-up data
            // is not passed on through onDataLoaded.
            val decorDialog = this.decorDialog
            decorDialog?.onDataLoaded = {
                applyOneKeyDressUp(event.data)
            }
        }
    }

    /**
     * Fades in text such as "+30" for addedAmount 30 over 500 ms, and fillAfter holds it at full
     * opacity. About 2 s after the call, the posted runnable clears the animation and hides the
     * view.
     */
    fun showAddedGoldAnimation(tv: TextView, addedAmount: Int) {
        ViewUtils.show(tv)
        tv.text = String.format("+%s", addedAmount)
        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 500
            fillAfter = true
        }
        tv.animation = alphaAnimation
        alphaAnimation.start()
        tv.postDelayed(Runnable {
            AlphaAnimation(1f, 0f).apply {
                duration = 500
                fillAfter = true
                tv.animation = this
                start()
                tv.clearAnimation()
                ViewUtils.hide(tv)
            }
        }, 2000)
    }

    /**
     * The left arrow is hidden on the first page and the right arrow on the last. With 3 rooms,
     * position 2 shows only the left arrow; with 1 room, both arrows are hidden. This must run
     * only after the adapter is set, because it dereferences the adapter.
     */
    fun updateArrows(position: Int) {
        binding.run {
            if (position != 0) ViewUtils.show(ivLeftArrow) else ViewUtils.hide(ivLeftArrow)
            if (position != viewPager.adapter!!.itemCount - 1) ViewUtils.show(ivRightArrow) else ViewUtils.hide(
                ivRightArrow
            )
        }
    }

    /** A double tap on the room hides the top bar to show the whole room, and the next one brings it back. */
    fun onRoomDoubleClick() {
        setTopBarVisible(!binding.ivBack.isVisible)
    }

    /**
     * Covers the eight top-bar views. The arrows and the added-gold labels are not included.
     * onRoomDoubleClick reads ivBack's visibility as the current state.
     */
    fun setTopBarVisible(visible: Boolean) {
        binding.run {
            tvGold1.isVisible = visible
            tvGold2.isVisible = visible
            ivSwitchRoom.isVisible = visible
            ivDecor.isVisible = visible
            ivBack.isVisible = visible
            tvRoomName.isVisible = visible
            ivStore.isVisible = visible
            ivStyle.isVisible = visible
        }
    }

    /**
     * Swiping, the top bar and the arrows are turned off together. The callback given to
     * showDecorDialog restores all three, working out the arrows again from the current page
     * instead of simply showing both.
     */
    fun enterDecorMode() {
        binding.viewPager.isUserInputEnabled = false
        setTopBarVisible(false)
        ViewUtils.hide(binding.ivLeftArrow)
        ViewUtils.hide(binding.ivRightArrow)
        currentFragment()?.showDecorDialog {
            binding.viewPager.isUserInputEnabled = true
            setTopBarVisible(true)
            updateArrows(binding.viewPager.currentItem)
        }
    }

    /**
     * A reward whose id is an empty string animates on tvAddGold2, and any other id animates on
     * tvAddGold1. A null or empty list does nothing.
     */
    fun showRewards(rewards: List<RewardResult.Reward>?) {
        if (rewards.isNullOrEmpty()) return
        binding.run {
            rewards.forEach {
                if (it.id == "") {
                    showAddedGoldAnimation(tvAddGold2, it.num)
                } else {
                    showAddedGoldAnimation(tvAddGold1, it.num)
                }
            }
        }
    }

    // Hides every visible view beside the pager (the root's other children) and locks paging, or
    // restores the hidden views. The room inside the pager stays shown.
    fun toggleUiVisibility() {
        // isUiVisible is separate from the top-bar visibility that setTopBarVisible and
        // onRoomDoubleClick use.
        isUiVisible = !isUiVisible
        if (!isUiVisible) {
            binding.root.children.forEach { view ->
                if (view.id != R.id.viewPager) {
                    if (view.visibility == View.VISIBLE) {
                        hiddenViews.add(view)
                        // Any running animation is stopped before the view is hidden.
                        view.clearAnimation()
                        ViewUtils.hide(view)
                    }
                }
            }
            binding.viewPager.isUserInputEnabled = false
        } else {
            hiddenViews.forEach {
                ViewUtils.show(it)
            }
            hiddenViews.clear()
            binding.viewPager.isUserInputEnabled = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCoinEvent(event: UpdateCoinEvent) {
        // Fetches only the currency counts and fills the same two labels as the initial load.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            binding.tvGold1.text = data.goldNum.toString()
            binding.tvGold2.text = data.tipNum.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateHostelEvent) {
        // Repeats the initial hostel-data request to refresh both currency labels. The room list
        // is not reloaded.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getHotelData()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            binding.tvGold1.text = data.goldNum.toString()
            binding.tvGold2.text = data.tipNum.toString()
        }
    }

    inner class RoomPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = rooms.size

        /**
         * A position that is already cached gets its existing fragment back. Otherwise a new
         * fragment receives the room under "extra_data", with decor turned off, and is stored in
         * fragments.
         */
        override fun createFragment(position: Int): Fragment {
            return if (fragments.containsKey(position)) {
                fragments[position]!!
            } else {
                val bundle = Bundle()
                bundle.putParcelable("extra_data", rooms[position])
                bundle.putBoolean("extra_show_decor", false)
                RoomFragment().apply { arguments = bundle }.also {
                    fragments[position] = it
                }
            }
        }
    }

    /** The page's room; after the activity is recreated, the pager's restored fragment (tag "f" + position). */
    fun currentFragment(): RoomFragment? {
        val position = binding.viewPager.currentItem
        return fragments[position] ?: supportFragmentManager.findFragmentByTag("f$position") as? RoomFragment
    }
}
