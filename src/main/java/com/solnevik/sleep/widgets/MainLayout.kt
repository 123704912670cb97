/*
 * Draws a day or night background bitmap and places a fixed set of children by id at points on a
 * 1125 by 2436 design grid, scaling x by the view's width and y by the day bitmap's height. The
 * radio child plays an SVGA animation that is loaded from assets at construction. It is then kept
 * running or paused to match MixerAudioPlayer's playback, either right after loading or when a
 * caller invokes syncRadioPlayback.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.MixerAudioPlayer
import app.util.ViewUtils

class MainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Decoded on first use; its height sets the vertical scale of every child, even while the
     * night bitmap is shown.
     */
    private val dayBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.sleep_main_bg_daytime
        )
    }

    private val nightBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.sleep_main_bg_night
        )
    }

    /**
     * Resolved lazily by id, so the radio_view child must be attached before anything touches it,
     * including the parse callback.
     */
    private val radioView: SVGAImageView by lazy {
        findViewById<SVGAImageView>(R.id.radio_view)
    }

    private val dreamBallView: SVGAImageView by lazy {
        findViewById<SVGAImageView>(R.id.dream_ball_view)
    }

    /** The dream ball under the name the animation callback uses. */
    val dreamBall: SVGAImageView get() = dreamBallView

    /**
     * Read only in onDraw; callers must invalidate after changing it.
     */
    var isDay = true

    init {
        // ViewGroup skips onDraw by default; without this the background bitmap would never be
        // drawn.
        setWillNotDraw(false)
        SVGAParser.shareParser().init(context)
        isDay = true
        invalidate()
        playLobbyAnimation("dream_sound_wait_sleep.svga")
    }

    //同步电台动画状态
    fun syncRadioPlayback() {
        if (MixerAudioPlayer.isPlaying()) {
            radioView.startAnimation()
        } else {
            stopRadioAnimation()
        }
    }

    fun playLobbyAnimation(svgaName: String) {
        SVGAParser.shareParser().decodeFromAssets(
            "lobby/%s".format(svgaName),
            object : SVGAParser.ParseCompletion {
                // Starts the new animation, then pauses it at once when no audio plays, so a
                // silent screen shows the animation at rest.
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    radioView.setImageDrawable(drawable)
                    radioView.startAnimation()
                    if (!MixerAudioPlayer.isPlaying()) {
                        stopRadioAnimation()
                    }
                }

                override fun onError() {
                    ViewUtils.log("decodeFromAssets error")
                }

            },
        )
    }

    fun stopRadioAnimation() {
        radioView.stopAnimation(false)
        radioView.callback?.onPause()
        radioView.pauseAnimation()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDay) {
            canvas.drawBitmap(dayBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nightBitmap, 0f, 0f, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        // Each known id gets its rectangle from design coordinates; for example, with a 1080 px
        // wide view and a 2436 px day bitmap, sleep_btn's left is 780 * 1080 / 1125 = 748 and its
        // top is 1300.
        for (v in children) {
            if (v.id == R.id.analyze_btn) {
                left = scaleWidth(30)
                top = scaleHeight(1500)
                right = left + v.measuredWidth
                bottom = top + v.measuredHeight
            }
            if (v.id == R.id.radio_view) {
                left = scaleWidth(500)
                top = scaleHeight(600)
                // Sized from fixed design units, 400 by 500, rather than from its measurement.
                right = left + ((width * 400) / 1125f).toInt()
                bottom = top + ((dayBitmap.height * 500) / 2436f).toInt()
            }
            if (v.id == R.id.rank_btn) {
                left = scaleWidth(20)
                top = scaleHeight(1380)
                right = left + v.measuredWidth
                bottom = top + v.measuredHeight
            }
            if (v.id == R.id.sleep_btn) {
                left = scaleWidth(780)
                top = scaleHeight(1300)
                right = left + v.measuredWidth
                bottom = top + v.measuredHeight
            }
            if (v.id == R.id.txt_coins_count) {
                // The coin count is anchored by its bottom-right corner at design point (955,
                // 1400), so longer text grows leftwards and upwards.
                bottom = scaleHeight(1400)
                right = scaleWidth(955)

                top = bottom - v.measuredHeight
                left = right - v.measuredWidth

            }

            if (v.id == R.id.dream_ball_view) {
                left= scaleWidth(850)
                top= scaleHeight(813)
                right = left + v.measuredWidth
                bottom = top + v.measuredHeight
            }
            v.layout(left, top, right, bottom)

        }

    }

    /**
     * Maps a design x to pixels: 500 on a 1080 px wide view gives 500 * 1080 / 1125 = 480. It
     * returns 0 before the first layout, while width is still 0.
     */
    fun scaleWidth(width: Int) = ((width * this.width) / 1125f).toInt()
    fun scaleHeight(height: Int) = ((height * dayBitmap.height) / 2436f).toInt()

}
