/*
 * Screen for choosing an alarm sound from two tabs, each backed by a fragment in a ViewPager2 that
 * cannot be swiped. createBinding inflates the layout and checks the required child views one by
 * one, throwing if any is absent. initView registers this screen for EventBus events, attaches the
 * pager adapter, offers the donate popup and selects tab 0. initData wires the two tab labels to
 * selectTab, which restyles both labels and moves the pager. Each DonateEvent, delivered on the
 * main thread, reruns the popup check.
 */
package com.solnevik.sleep.pages.alarm

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cache.UserCache
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.fragments.LocalRingingFragment
import com.solnevik.sleep.pages.alarm.fragments.SystemRingingFragment
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.AlarmClockSoundsBinding
import extensions.onClick
import ext.onTap
import app.floating.FloatBuilder
import floatwindow.FloatManager
import events.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import density.DensityUtils
@SuppressLint("NotifyDataSetChanged")
class AlarmClockSoundsActivity : ViewBindingActivity<AlarmClockSoundsBinding>()  {
    override fun initView() {
        StatusBarUtils.setup(this)
        EventBusHelper.register(EventBus.getDefault(),this)
        binding.apply {
            ivBack.onClick { finish() }
            // With swiping off, pages change only through selectTab, so the pager can't drift out
            // of step with the tab styling.
            this.pager.setUserInputEnabled(false)
            this.pager.setAdapter(SoundsPagerAdapter(activity))
            showDonatePopup()
            // Index 0 is the system ringing tab, because adapter position 0 creates
            // SystemRingingFragment.
            selectTab(0)
        }
    }

    override fun initData() {
        binding.apply {
            //系统铃声
            this.tvSystemRinging.onClick {
                selectTab(0)
            }
            //本地铃声
            this.tvLocalRinging.onClick {
                selectTab(1)
            }
        }
    }

    override fun createBinding(): AlarmClockSoundsBinding {
        val view = layoutInflater.inflate(R.layout.alarm_clock_sounds, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.llTab
        // Each nested step sets id before its lookup, so when a lookup returns null the exception
        // names that exact view. llTab and clTab are only checked for presence and are not passed
        // into the binding.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llTab) != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                id = R.id.clTab
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clTab) != null) {
                    id = R.id.tvLocalRinging
                    val tvLocalRinging = ViewBindings.findChildViewById<XLTextView>(view, R.id.tvLocalRinging)
                    if (tvLocalRinging != null) {
                        id = R.id.tvSystemRinging
                        val tvSystemRinging = ViewBindings.findChildViewById<XLTextView>(view, R.id.tvSystemRinging)
                        if (tvSystemRinging != null) {
                            id = R.id.pager
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                            if (pager != null) {
                                // The cast requires the layout's root view to be a
                                // ConstraintLayout.
                                return AlarmClockSoundsBinding(view as ConstraintLayout, ivBack, tvLocalRinging, tvSystemRinging, pager)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {

    }

    /**
     * Index 0 highlights the system tab, and any other value highlights the local tab. For
     * example, index 1 gives the local tab the rounded background, white text and 18dp horizontal
     * padding. The system tab then gets 13dp on the left and 6dp on the right.
     */
    fun selectTab(index: Int) {
        val pHeight = DensityUtils.dp2px(this,10f).toInt()
        val pRight = DensityUtils.dp2px(this,18f).toInt()
        val pLeft = DensityUtils.dp2px(this,6f).toInt()
        val pRightSystem = DensityUtils.dp2px(this,13f).toInt()

        binding.apply {
            if (index==0){
                tvSystemRinging.setBackgroundResource(R.drawable.shape_c_0001fd_a_99)
                tvLocalRinging.setBackgroundResource(0)
                tvSystemRinging.setPadding(pRight,pHeight,pRight,pHeight)
                // The inactive tab's padding is asymmetric and is mirrored in the other branch, so
                // each label's padding depends on which tab is active.
                tvLocalRinging.setPadding(pLeft,pHeight,pRightSystem,pHeight)
                tvSystemRinging.setTextColor(Color.WHITE)
                tvLocalRinging.setTextColor(Color.parseColor("#8A92DC"))
            }else{
                tvSystemRinging.setBackgroundResource(0)
                tvLocalRinging.setBackgroundResource(R.drawable.shape_c_0001fd_a_99)
                tvSystemRinging.setPadding(pRightSystem,pHeight,pLeft,pHeight)
                tvLocalRinging.setPadding(pRight,pHeight,pRight,pHeight)
                tvSystemRinging.setTextColor(Color.parseColor("#8A92DC"))
                tvLocalRinging.setTextColor(Color.WHITE)
            }
            // Pager positions match tab indexes, since the adapter maps 0 to system ringing and
            // every other position to local ringing.
            this.pager.setCurrentItem(index)
        }
    }

    /**
     * VIP赠送
     */
    fun showDonatePopup() {
        // Prefers the cached user and otherwise parses the JSON stored under "user". An empty or
        // missing entry leaves user null.
        var user = UserCache.user
        if (user == null) {
            // fall back to the user saved in the key-value store and cache it
            val userJson = KVConfig.getKv().getString("user", "")
            if (!userJson.isNullOrEmpty()) {
                user = NetHelper.fromJson<User>(userJson)
                UserCache.user = user
            }
        }
        // Only a VIP user skips the popup; a null user still gets it.
        if (user?.isVip == true){
            return
        }
        val builder = FloatBuilder(this)
        builder.setLayout(R.layout.layout_donate_popup) { view ->
            view?.findViewById<ImageView>(R.id.ivVip)?.apply {
                setImageResource(R.drawable.icon_can_donate)
                onTap {
                    DonateActivity.start(this@AlarmClockSoundsActivity,"AlarmClock")
                }
            }
            view?.findViewById<View>(R.id.vDismiss)?.onTap {
                // Hides the window returned by FloatManager.getFloatWindow(null) rather than
                // destroying it.
                FloatManager.getFloatWindow(null)?.setVisible(View.GONE, false)
            }
        }
        builder.resultSide()
        // Both offsets are negative, 6dp horizontally and 56dp vertically, applied after
        // resultSide.
        builder.setOffset(-DensityUtils.dp2px(this, 6f).toInt(), -DensityUtils.dp2px(this, 56f).toInt())
        builder.build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onDonateEvent(event: DonateEvent){
        showDonatePopup()
    }


    /**
     * Holds exactly two pages. Position 0 creates SystemRingingFragment, and any other position
     * creates LocalRingingFragment.
     */
    class SoundsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
             if (position==0){
                 return SystemRingingFragment()
             }else{
                 return LocalRingingFragment()
             }
        }
    }

    companion object
}
