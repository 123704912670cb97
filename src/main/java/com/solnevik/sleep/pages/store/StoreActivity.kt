/*
 * Hosts the store screen: a pager with a single FurnitureFragment that receives the requested page
 * index, plus header counters for two currencies that open hint dialogs when tapped. The activity
 * registers itself with the default EventBus and pads the back button below the status bar. Users
 * who are not VIP see a floating discount banner. The counters are filled by a hostel API call in
 * initListeners and again on each UpdateHostelEvent, or set directly from HostelDataChangedEvent
 * data. A DonateEvent hides the banner once the session user is VIP.
 */
package com.solnevik.sleep.pages.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.ActivityStoreBinding
import clicks.onViewClick
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.HostelDataChangedEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.onSoundClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.store.fragments.FurnitureFragment
import events.EventBusHelper
import app.floating.FloatBuilder
import floatwindow.FloatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import app.touch.StatusBarUtils
import density.DensityUtils
class StoreActivity : ViewBindingActivity<ActivityStoreBinding>() {

    companion object StoreLauncher {
        var isShowing = false
        /**
         * The page index travels as the "extra_page_index" extra and is read back lazily by
         * pageIndex. Tracking runs only when fromSource is non-null, and only after startActivity
         * has been called.
         */
        fun start(context: Context, fromSource: String? = null, pageIndex: Int = 0) {
            val intent = Intent(context, StoreActivity::class.java).apply {
                putExtra("extra_page_index", pageIndex)
            }
            context.startActivity(intent)
            if (fromSource != null) {
                ThinkingHelper.track("商店", fromSource)
            }
        }
    }

    /**
     * The intent is read on first use, which is in createFragment. The value is 0 when the extra
     * is absent.
     */
    private val pageIndex by lazy {
        intent.getIntExtra("extra_page_index", 0)
    }

    override fun createBinding(): ActivityStoreBinding {
        return ActivityStoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.track("ShowShop")
        StatusBarUtils.setTransparent(this)
        EventBusHelper.register(EventBus.getDefault(), this)
        // Only the top system-bar inset is applied, as top padding on the back button. The insets
        // are returned unchanged, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        binding.ivBack.onSoundClick {
            finish()
        }
        binding.pager.adapter = FurniturePagerAdapter(this)
        binding.pager.isUserInputEnabled = false
        showVipPopup()
    }

    override fun initData() {
        binding.tvCatCoinNum.onSoundClick {
            CurrencyHintDialog.showCatPawDialog(this@StoreActivity.activityContext, "商城")
        }
        binding.tvCoinNum.onSoundClick {
            CurrencyHintDialog.showGoldDialog(this@StoreActivity.activityContext, "商城")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetCoinEvent(event: HostelDataChangedEvent) {
        event.data?.let {
            binding.tvCatCoinNum.text = it.goldNum.toString()
            binding.tvCoinNum.text = it.tipNum.toString()
        }
    }

    // Shows the floating VIP discount banner to users who are not VIP
    private fun showVipPopup() {
        // When there is no session user, the user is decoded from the "user" preference JSON and
        // stored in UserSession, so later checks such as onDonateEvent see it. A missing or empty
        // string leaves user null.
        var user = UserSession.currentUser
        if (user == null) {
            val jsonStr = KVConfig.getPrefs().getString("user", "")
            if (!jsonStr.isNullOrEmpty()) {
                user = NetHelper.KTJson.decodeFromString<User>(jsonStr).apply {
                    UserSession.currentUser = this
                }
            }
        }
        // The banner is skipped only when isVip is explicitly true. A null user or a null or false
        // isVip still shows it.
        if (user?.isVip == true) return
        val builder = FloatBuilder(this)
        builder.setLayout(R.layout.layout_store_vip_popup) { view ->
            view?.findViewById<ImageView>(R.id.iv_donate)?.let { ivDonate ->
                ivDonate.onViewClick {
                    DonateActivity.start(this@StoreActivity, "Shop")
                }
                ivDonate.load(KVConfig.getConfig()?.vipDiscountPicture)
            }
            view?.findViewById<View>(R.id.iv_close)?.onViewClick {
                // Hides the banner without destroying it. onDonateEvent uses the same call.
                FloatManager.getFloatWindow(null)?.setVisibility(View.GONE, false)
            }
        }
        builder.resultSide()
        // Both offsets are negative dp values converted to pixels. On a density of 3, for example,
        // they become -18 and -168 px.
        builder.setOffset(
            -DensityUtils.dpToPx(this, 6f).toInt(),
            -DensityUtils.dpToPx(this, 56f).toInt(),
        )
        builder.build()
    }

    override fun initListeners() {
        launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            // On failure the counters keep their previous text. On success data is asserted
            // non-null before it is read.
            if (res.isFailure) return@launchWithLoadingActivity
            with(res.data!!) {
                binding.tvCatCoinNum.text = goldNum.toString()
                binding.tvCoinNum.text = tipNum.toString()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // A donation may have changed VIP status, so the check runs again, and a user who is now
        // VIP has the existing banner hidden.
        if (UserSession.currentUser?.isVip == true) {
            FloatManager.getFloatWindow(null)?.setVisibility(View.GONE, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: UpdateHostelEvent) {
        // Repeats the fetch from initListeners each time an UpdateHostelEvent arrives on the main
        // thread.
        launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (res.isFailure) return@launchWithLoadingActivity
            with(res.data!!) {
                binding.tvCatCoinNum.text = goldNum.toString()
                binding.tvCoinNum.text = tipNum.toString()
            }
        }
    }

    inner class FurniturePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // Exactly one page exists, so createFragment ignores position.
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Forwards the launcher's page index to the fragment under the same key, so the
            // fragment receives it through its arguments rather than from the activity.
            bundle.putInt("extra_page_index", pageIndex)
            val fragment = FurnitureFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
