/*
 * Pages through the unlocked rooms taken from the parcelable "data" extra, opening at the
 * "position" extra. A page-change callback writes the selected room's id into
 * RoomActivity.currentRoomId, sets the title and toggles the arrows. The arrow buttons and a
 * switch-room dialog move the pager. Fragments are built per position and kept in fragmentCache,
 * and onDestroy clears currentRoomId to an empty string.
 */
package com.solnevik.sleep.pages.visit

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.pages.hostel.RoomActivity
import com.solnevik.sleep.widgets.textview.MWTextView
import app.binding.VisitRoomBinding
import extensions.click
import extensions.hide
import extensions.show
import app.touch.StatusBarUtils
import app.touch.ViewPagerHelper
import java.util.HashMap

class VisitRoomActivity : ViewBindingActivity<VisitRoomBinding>() {

    /**
     * Null when the intent has no "data" extra; rooms then stays empty and the adapter has no
     * pages.
     */
    private val data: OthersHallResult? by lazy {
        intent.getParcelableExtra("data")
    }

    /**
     * Used directly as the pager index, so it counts unlocked rooms only. It defaults to 0 when
     * the extra is absent.
     */
    private val position: Int by lazy {
        intent.getIntExtra("position", 0)
    }


    /**
     * Keyed by pager position, so repeated createFragment calls for a position return the same
     * fragment instance.
     */
    private val fragmentCache = HashMap<Int, VisitRoomFragment>()


    // only unlocked rooms are shown as pages
    private val rooms = arrayListOf<RoomResult>()

    override fun initView() {
        StatusBarUtils.fit(this)

        // Clearing first keeps rooms free of duplicates if initView runs more than once.
        rooms.clear()
        rooms.addAll(getRoomData()?.roomsData.orEmpty().filter { it.isUnlock })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position always falls within rooms, because the adapter's item count is
                // rooms.size.
                val data = rooms[position]
                RoomActivity.currentRoomId = data.id
                binding.tvTitle.text = data.name.orEmpty()

                // With three rooms, page 0 hides the left arrow, page 2 hides the right one, and
                // page 1 shows both. A single room hides both arrows.
                if (position != 0) {
                    binding.ivLeftArrow.show()
                } else {
                    binding.ivLeftArrow.hide()
                }
                if (position != binding.viewPager.adapter!!.itemCount - 1) {
                    binding.ivRightArrow.show()
                } else {
                    binding.ivRightArrow.hide()
                }
            }
        })

        binding.viewPager.adapter = RoomPagerAdapter(getActivity())
        // Keeps every room page alive. coerceAtLeast(1) is needed because ViewPager2 rejects a
        // limit of 0 when rooms is empty.
        binding.viewPager.offscreenPageLimit= rooms.size.coerceAtLeast(1)
        // Posted so the jump happens after the adapter set on the line above is attached.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun initData() {
        binding.ivBack.click {
            finish()
        }
        binding.ivSwitchRoom.click {
            // The dialog opens only when the hall has at least one room, locked or not.
            if (getRoomData()?.roomsData.orEmpty().isNotEmpty()) {
                val dialog = VisitSwitchRoomDialog(this@VisitRoomActivity)
                dialog.show()
                // The index the dialog reports is passed to setCurrentItem unchanged.
                dialog.onRoomSelected = { _, index ->
                    binding.viewPager.setCurrentItem(index, false)
                }
                // The dialog receives the full roomsData list, not the filtered rooms list.
                dialog.updateRooms(getRoomData()?.roomsData.orEmpty())
            }
        }

        binding.ivLeftArrow.click {
            ViewPagerHelper.previousPage(binding.viewPager)
        }

        binding.ivRightArrow.click {
            ViewPagerHelper.nextPage(binding.viewPager)
        }
    }

    override fun initListeners() {

    }

    override fun createBinding(): VisitRoomBinding {
        val view = layoutInflater.inflate(2131492997, null, false)
        // As in the list screen, id tracks the current lookup so the error below names the first
        // missing view.
        var id = 2131296879
        val ivBack = ViewBindings.findChildViewById(view, 2131296879) as ImageView?
        if (ivBack != null) {
            id = 2131296999
            val ivLeftArrow = ViewBindings.findChildViewById(view, 2131296999) as ImageView?
            if (ivLeftArrow != null) {
                id = 2131297067
                val ivRightArrow = ViewBindings.findChildViewById(view, 2131297067) as ImageView?
                if (ivRightArrow != null) {
                    id = 2131297101
                    val ivSwitchRoom = ViewBindings.findChildViewById(view, 2131297101) as ImageView?
                    if (ivSwitchRoom != null) {
                        id = 2131297910
                        val tvTitle = ViewBindings.findChildViewById(view, 2131297910) as MWTextView?
                        if (tvTitle != null) {
                            id = 2131298155
                            val viewPager = ViewBindings.findChildViewById(view, 2131298155) as ViewPager2?
                            if (viewPager != null) {
                                return VisitRoomBinding(
                                    view as ConstraintLayout,
                                    ivBack,
                                    ivLeftArrow,
                                    ivRightArrow,
                                    ivSwitchRoom,
                                    tvTitle,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the view whose lookup failed last.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    inner class RoomPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Reads rooms on each call, and rooms is filled in initView before the adapter is set.
         */
        override fun getItemCount(): Int = rooms.size

        override fun createFragment(position: Int): Fragment {
            // Each fragment receives its room under "extra_data", which VisitRoomFragment reads
            // back.
            return fragmentCache.getOrPut(position) {
                val item = rooms[position]
                val bundle = Bundle()
                bundle.putParcelable("extra_data", item)
                val fragment = VisitRoomFragment()
                fragment.arguments = bundle
                fragment
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // currentRoomId is static state on RoomActivity, and clearing it stops the last visited
        // room's id from remaining set after this screen ends.
        RoomActivity.currentRoomId = ""
    }

    /**
     * Returns the lazily read extra; both initView and the switch-room click go through it.
     */
    fun getRoomData() = data

}
