/*
 * Floats short-lived labels for cat food and gifts. addCatFood and addGift each build a white
 * TextView from the item's describe text, add it to the fl_anim_wrapper container, and pass it to
 * animateText. animateText runs a 4000 ms combined rise, shrink and fade, then removes the label.
 * Each call therefore adds a view that lasts for one animation only.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuardDataResult
import dimen.dp
import zindex.ZIndexable

/**
 * 猫动画
 */
class CatAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    ZIndexable {

    /**
     * This is resolved on first access, which comes after init has inflated the layout that
     * contains fl_anim_wrapper.
     */
    private val animWrapper: FrameLayout by lazy { findViewById(R.id.fl_anim_wrapper) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_cat_anim, this, true)
    }

    override var zIndex: Int = 1500

    var canvasX: Int = 0

    var canvasY: Int = 0

    /**
     * @param view 渐隐文字
     */
    fun animateText(view: TextView) {
        // true means the three child animations share one interpolator. The set's 4000 ms duration
        // is applied to each child.
        val aniSet = AnimationSet(true)
        aniSet.duration = 4000
        aniSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // 动画结束后移除文字
                view.post { animWrapper.removeView(view) }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        //从下到上移动消失
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -200f)
        //缩小消失
        val scaleAnimation = ScaleAnimation(
            1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        //透明化效果
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)

        aniSet.addAnimation(translateAnimation)
        aniSet.addAnimation(scaleAnimation)
        aniSet.addAnimation(alphaAnimation)

        view.startAnimation(aniSet)
    }


    fun addCatFood(gift: GuardDataResult.CatFood) {
        val dianFood = TextView(context)
        dianFood.text = gift.describe
        // COMPLEX_UNIT_PX means the second argument is taken as raw pixels with no further
        // scaling.
        dianFood.setTextSize(TypedValue.COMPLEX_UNIT_PX, dianFood.dp(13f))
        dianFood.setTextColor(Color.WHITE)
        dianFood.setBackgroundResource(R.drawable.bg_dian_food)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dianFood.dp(28f).toInt()
        )
        layoutParams.topMargin = dianFood.dp(75f).toInt()
        dianFood.layoutParams = layoutParams
        //设置padding
        dianFood.setPadding(
            dianFood.dp(10f).toInt(),
            dianFood.dp(5f).toInt(),
            dianFood.dp(10f).toInt(),
            dianFood.dp(5f).toInt()
        )
        animWrapper.addView(dianFood)
        animateText(dianFood)
    }

    /**
     * This matches addCatFood except for the bg_gift_food background. A change to size, margin or
     * padding must be made in both methods.
     */
    fun addGift(gift: GuardDataResult.Gift) {
        val giftFood = TextView(context)
        giftFood.text = gift.describe
        giftFood.setTextSize(TypedValue.COMPLEX_UNIT_PX, giftFood.dp(13f))
        giftFood.setTextColor(Color.WHITE)
        giftFood.setBackgroundResource(R.drawable.bg_gift_food)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            giftFood.dp(28f).toInt()
        )
        layoutParams.topMargin = giftFood.dp(75f).toInt()
        giftFood.layoutParams = layoutParams
        //设置padding
        giftFood.setPadding(
            giftFood.dp(10f).toInt(),
            giftFood.dp(5f).toInt(),
            giftFood.dp(10f).toInt(),
            giftFood.dp(5f).toInt()
        )
        animWrapper.addView(giftFood)
        animateText(giftFood)
    }
}
