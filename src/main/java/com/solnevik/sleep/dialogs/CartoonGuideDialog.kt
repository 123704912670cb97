/*
 * Plays a three-part onboarding comic in a full-screen bottom sheet that cannot be cancelled, then
 * sends the user on. Each SVGA asset is decoded by the lazy parser. Its completion callback sets
 * the drawable on svgView and installs a click handler that decodes the next asset, so the steps
 * chain through nested callbacks. The skip button and the click after the last part both end in
 * finishGuide. Decode errors are only logged, so the previous image and click handler stay in
 * place and a later tap tries the same decode again.
 */
package com.solnevik.sleep.dialogs

import account.fetchUser
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import base.BaseBottomSheetCompat
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import app.binding.SvgaItemBinding
import extensions.logError
import extensions.setOnClick
import extensions.setOnClickSafe
import com.opensource.svgaplayer.SVGADrawable

class CartoonGuideDialog : BaseBottomSheetCompat() {
  private val binding by lazy {
    SvgaItemBinding.inflate(layoutInflater)
  }
  private val parser by lazy {
    SVGAParser(requireContext())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  /**
   * Adds the fullscreen flag to the dialog window before the base onStart runs.
   */
  override fun onStart() {
    dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    super.onStart()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ThinkingHelper.trackPage("新用户漫画", null)
    // Back presses and outside taps cannot close the sheet, so skipping or finishing the comic are
    // the only ways out.
    this@CartoonGuideDialog.isCancelable = false
    // Initialises the shared parser instance, while every decode below goes through the separate
    // lazy parser.
    SVGAParser.shareParser().init(requireContext())
    binding.ivSkip.setOnClick {
      finishGuide()
      TrackHelper.trackEvent("SkipCartoon")
      ThinkingHelper.trackEvent("新用户漫画跳过", null)
    }
    parser.decodeFromAssets("guide/cartoon_1.svga", object : SVGAParser.ParseCompletion {
      override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        binding.svgView.setImageDrawable(drawable)
        binding.svgView.e()
        // This listener only starts the decode of part two. Until that decode completes and
        // installs the next handler, each tap starts the same decode again.
        binding.svgView.setOnClick {
          // A tap does nothing while svgView.b is true.
          if (!binding.svgView.b) {
            parser.decodeFromAssets("guide/cartoon_2.svga", object : SVGAParser.ParseCompletion {
              override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.svgView.setImageDrawable(drawable)
                binding.svgView.e()
                binding.svgView.setOnClickSafe {
                  if (!binding.svgView.b) {
                    parser.decodeFromAssets("guide/cartoon_3.svga", object : SVGAParser.ParseCompletion {
                      override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        binding.svgView.setImageDrawable(drawable)
                        binding.svgView.e()
                        // This is the last step. A tap here records completion and ends the guide
                        // instead of decoding another asset.
                        binding.svgView.setOnClickSafe {
                          if (!binding.svgView.b) {
                            TrackHelper.trackEvent("FinishCartoonCourse")
                            finishGuide()
                          }
                        }
                      }

                      override fun onError() {
                        logError("parserSVGA error")
                      }
                    })
                  }
                }
              }

              override fun onError() {
                logError("parserSVGA error")
              }
            })
          }
        }
      }

      override fun onError() {
        logError("parserSVGA error")
      }
    })
  }

  /**
   * If zeroGuide is exactly false, opens check-in and leaves this dialog and the host activity as
   * they are. If it is true or null, opens the main screen, dismisses the sheet and finishes the
   * host activity.
   */
  private fun finishGuide() {
    fetchUser { user ->
      if (user.zeroGuide == false) {
        CheckInActivity.start(requireActivity())
      } else {
        RouterHelper.startMainActivityWithMode(from = "新用户引导")
        dismiss()
        requireActivity().finish()
      }
    }
  }

  /**
   * The width and height overrides make the sheet fill the screen in both directions.
   */
  override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
