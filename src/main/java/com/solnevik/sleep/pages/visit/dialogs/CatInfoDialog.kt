/*
 * Full-height dialog that pages through guard cards and lets the user make one of them the active
 * guard. The page callback relabels the bottom button for the card in view; tapping the button
 * sends that card's id to changesGuard on the IO dispatcher, and on success closes the dialog and
 * posts SwitchCatProtectEvent. guards is shared with the adapter, so changes to it need an adapter
 * notification to show.
 */
package com.solnevik.sleep.pages.visit.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.SwitchCatProtectEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import app.binding.CatInfoDialogBinding
import extensions.onSingleClick
import extensions.toast
import guard.GuardCardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.hideLoadingFragment
import org.greenrobot.eventbus.EventBus
import app.ui.base.BaseBindingDialogFragment

@SuppressLint("NotifyDataSetChanged")
class CatInfoDialog: BaseBindingDialogFragment<CatInfoDialogBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val guards = ArrayList<GuardDataResult.GuardData>()
    val adapter = MultiTypeAdapter(guards)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CatInfoDialogBinding {
        return CatInfoDialogBinding.inflate(inflater, container, false)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.register(GuardCardAdapter())
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // isUse takes precedence over isUnlock: an in-use card gets the gray in-use label
                // even if unlocked, an unlocked one the orange action label, and any other the
                // gray not-obtained label.
                val guardData = guards[position]

                guardData.let {
                    if (guardData.isUse) {
                        binding.btnBottom.text = "已守护"
                        binding.btnBottom.setBackgroundResource(R.drawable.capsule_gray)
                    } else if (guardData.isUnlock) {
                        binding.btnBottom.text = "守护"
                        binding.btnBottom.setBackgroundResource(R.drawable.capsule_orange)
                    } else {
                        binding.btnBottom.text = "未获得"
                        binding.btnBottom.setBackgroundResource(R.drawable.capsule_gray)
                    }
                }
            }
        })
        binding.btnBottom.onSingleClick {
            // With an empty list, currentItem is 0 and indexing would go out of range.
            if (guards.isNotEmpty()) {
                val data = guards[binding.pager.currentItem]
                // Only an unlocked guard that is not already in use sends a request; other taps do
                // nothing.
                if (!data.isUse && data.isUnlock) {
                    val req = IdBody(data.itmesId)
                    launchWithLoadingFragment {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.hostelApi.changesGuard(req)
                        }
                        // The loading view is hidden before the result check, so it closes on
                        // failure as well as on success.
                        hideLoadingFragment()
                        if (result.respIsFail()) {
                            result.msg.toast()
                            return@launchWithLoadingFragment
                        }
                        // dismissAllowingStateLoss avoids an exception if the state was saved
                        // while the request ran; the event then lets listeners refresh after the
                        // switch.
                        dismissAllowingStateLoss()
                        EventBus.getDefault().post(SwitchCatProtectEvent())
                    }
                    // Tracked as soon as the request is launched, before it completes and whatever
                    // its outcome.
                    ThinkingHelper.track("守护按钮", null)
                }
            }
        }
    }

}
