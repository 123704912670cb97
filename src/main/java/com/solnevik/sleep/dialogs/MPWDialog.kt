/*
 * Shows a dialog fragment with a content image, a close button and a receive button that pulses
 * continuously, all driven by one cached MPW146Result. The result is fetched again through
 * loadCachedResult each time it is needed, so onViewCreated and both click handlers read the same
 * memory-cached object once it has been decoded. Showing, closing and receiving each send a
 * tracking event built from the result's dztc name, and receiving also starts DonateActivity with
 * that name. The pulse animator is built in onViewCreated and kept in a field so onDestroyView can
 * cancel it.
 */
package com.solnevik.sleep.dialogs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import coil.load
import com.solnevik.sleep.beans.resp.MPW146Result
import com.solnevik.sleep.helpers.CacheHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.MpwDialogBinding
import kotlinx.serialization.decodeFromString
import app.util.ViewUtils.onClickOnce

class MPWDialog : BaseBindingDialogFragment<MpwDialogBinding>() {

    private var pulseAnimator: AnimatorSet? = null

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): MpwDialogBinding {
        val view = layoutInflater.inflate(2131493113, container, false)
        // missingId is advanced before each lookup, so when a lookup fails it still holds the ID
        // of the first view that was not found, and the exception names that view.
        var missingId = 2131296534
        val btnReceiveWelfare = ViewBindings.findChildViewById<ImageView>(view, 2131296534)
        if (btnReceiveWelfare != null) {
            missingId = 2131296912
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
            if (ivClose != null) {
                missingId = 2131296921
                val ivContent = ViewBindings.findChildViewById<ImageView>(view, 2131296921)
                if (ivContent != null) {
                    missingId = 2131298126
                    // The fourth view must exist for binding to succeed, but it is only checked
                    // and is not passed into the binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131298126) != null) {
                        return MpwDialogBinding(view as ConstraintLayout, btnReceiveWelfare, ivClose, ivContent)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = loadCachedResult()
        if (data != null) {
            binding.ivContent.load(data.dztc?.picture)
            // When dztc is null the "%s" format renders the text "null", so the view event is then
            // tracked under that name.
            ThinkingHelper.trackView(java.lang.String.format("%s", data.dztc?.name), null)
        }

        binding.ivClose.onClickOnce {
            val d = loadCachedResult()
            if (d != null) {
                ThinkingHelper.trackClick(java.lang.String.format("%s关闭", d.dztc?.name), null)
            }
            dismissAllowingStateLoss()
        }

        binding.btnReceiveWelfare.onClickOnce {
            // An empty name is passed when no result or no dztc name is cached; the activity is
            // started before the dialog is dismissed and the click is tracked.
            DonateActivity.start(requireActivity(), loadCachedResult()?.dztc?.name ?: "")
            dismissAllowingStateLoss()
            val d = loadCachedResult()
            if (d != null) {
                ThinkingHelper.trackClick(java.lang.String.format("%s领取", d.dztc?.name), null)
            }
        }

        // Each animator scales from 1 to 1.2 and back to 1 and repeats without end; the set's 1000
        // ms duration applies to each child, giving one pulse per second on both axes at once.
        val scaleX = ObjectAnimator.ofFloat(binding.btnReceiveWelfare, View.SCALE_X, 1f, 1.2f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(binding.btnReceiveWelfare, View.SCALE_Y, 1f, 1.2f,1f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        pulseAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

    }

    override fun onDestroyView() {
        // The infinite animation never ends by itself, so it is cancelled here before the views go
        // away and the reference is dropped.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    // Memory cache first, then the stored JSON; a decoded result is put back into the memory cache.
    private fun loadCachedResult(): MPW146Result? {
        // The same key is used for the memory cache and the preferences; an entry of another type
        // fails the safe cast and falls through to the stored JSON.
        var result = CacheHelper.memoryCache.get("MPW146Result") as? MPW146Result
        if (result == null) {
            val json = CacheHelper.storage.preferences.getString("MPW146Result", "")
            if (!json.isNullOrEmpty()) {
                // Malformed JSON makes decodeFromString throw, and the exception leaves this
                // method and propagates into whichever caller asked for the result.
                result = NetHelper.json.decodeFromString<MPW146Result>(json)
                CacheHelper.memoryCache.put("MPW146Result", result)
            }
        }
        return result
    }
}
