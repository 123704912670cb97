/*
 * Shows a pass-challenge promo dialog whose picture and link come from a cached MPW146Result, and
 * pulses its join button. The result is read from the memory cache under "MPW146Result". If it is
 * absent, the JSON persisted in preferences under the same key is decoded and put back into
 * memory. Join repeats that lookup, opens the link in WebActivity, then dismisses, and close only
 * dismisses. The pulse animator starts in onViewCreated and is cancelled in onDestroyView.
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
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.beans.resp.MPW146Result
import com.solnevik.sleep.helpers.CacheHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.web.WebActivity
import databinding.ChallengeBinding
import extensions.setOnClickSafe
import kotlinx.serialization.decodeFromString
import app.ui.base.BaseBindingDialogFragment

class ChallengeDialog : BaseBindingDialogFragment<ChallengeBinding>() {

  /**
   * Keeps the running animator so onDestroyView can stop it, because its repeats never end on
   * their own.
   */
  private var scaleAnimator: AnimatorSet? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChallengeBinding {
    return ChallengeBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ThinkingHelper.trackPage("通行证挑战弹窗", null)
    // Memory cache first, then the persisted JSON
    var result = CacheHelper.memoryCache().get("MPW146Result") as? MPW146Result
    if (result == null) {
      val json = CacheHelper.storage().preferences.getString("MPW146Result", "")
      // A missing key returns the default, so decoding is skipped and no image is loaded.
      // Malformed JSON makes decodeFromString throw out of onViewCreated.
      if (!json.isNullOrEmpty()) {
        result = NetHelper.json.decodeFromString<MPW146Result>(json)
        CacheHelper.memoryCache().put("MPW146Result", result)
      }
    }
    if (result != null) {
      binding.ivContent.load(result.syytxz?.picture)
    }
    binding.ivClose.setOnClickSafe {
      dismissAllowingStateLoss()
      ThinkingHelper.trackEvent("通行证挑战关闭按钮", null)
    }
    binding.btnJoin.setOnClickSafe {
      // Reads the cache again when tapped, so the link comes from the cache at that moment rather
      // than from the value read when the view was created.
      var cached = CacheHelper.memoryCache().get("MPW146Result") as? MPW146Result
      if (cached == null) {
        val json = CacheHelper.storage().preferences.getString("MPW146Result", "")
        if (!json.isNullOrEmpty()) {
          cached = NetHelper.json.decodeFromString<MPW146Result>(json)
          CacheHelper.memoryCache().put("MPW146Result", cached)
        }
      }
      if (cached != null) {
        WebActivity.start(
          ActivityUtils.getTopActivity(),
          cached.syytxz?.url,
          title = "挑战弹窗"
        )
      }
      // Dismisses whether or not a result was found.
      dismissAllowingStateLoss()
    }
    scaleAnimator = createScaleAnimation().also { it.start() }
  }

  override fun onDestroyView() {
    // Cancels before the base teardown so the infinite animation stops touching btnJoin.
    scaleAnimator?.cancel()
    scaleAnimator = null
    super.onDestroyView()
  }

  /**
   * Scales btnJoin on both axes together, from 1 to 1.2 and back to 1. The set's 1000 ms duration
   * applies to each child, so one pulse lasts one second and repeats indefinitely.
   */
  private fun createScaleAnimation(): AnimatorSet {
    val scaleDown = 1f
    val scaleUp = 1.2f

    val scaleXAnimator = ObjectAnimator.ofFloat(binding.btnJoin, View.SCALE_X, scaleDown, scaleUp, scaleDown).apply {
      repeatCount = ValueAnimator.INFINITE
    }
    val scaleYAnimator = ObjectAnimator.ofFloat(binding.btnJoin, View.SCALE_Y, scaleDown, scaleUp, scaleDown).apply {
      repeatCount = ValueAnimator.INFINITE
    }

    return AnimatorSet().apply {
      playTogether(scaleXAnimator, scaleYAnimator)
      duration = 1000
      interpolator = AccelerateDecelerateInterpolator()
    }
  }
}
