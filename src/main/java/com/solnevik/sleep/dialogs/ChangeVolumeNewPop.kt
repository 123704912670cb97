/*
 * Shows the currently playing mixer items in two lists, one for playback rate and one for volume,
 * and sends every edit to MixerAudioPlayer. q builds the binding from the content view and
 * registers row binders. Each binder's callback applies the edit, recolours the matching reset
 * button, clears LikeFragment.playingId and invokes onDismissCallback. Both lists are filled from
 * one playingItems() snapshot, so they hold the same DetailsData objects. The refresh methods read
 * binding, so they only work after q has assigned it.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.pages.music.binders.ChangeRateItemBinder
import com.solnevik.sleep.pages.music.binders.ChangeVolumeNewItemBinder
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ChangeVolumeNewBinding
import extensions.onClick
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 更换音量气泡
 */
@SuppressLint("NotifyDataSetChanged")
class ChangeVolumeNewPop(context: Context) : AppBasePopWindow(context) {

    /**
     * Invoked after each rate or volume edit and after each reset button press, so the owner hears
     * about changes while the popup is still open.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Assigned in q; the click handlers and both refresh methods read it, so none of them may run
     * earlier.
     */
    private lateinit var binding: ChangeVolumeNewBinding
    /**
     * The adapters keep a reference to these lists, so their contents are changed in place and
     * each change is followed by a notify call.
     */
    private val rateItems = ArrayList<WhiteNoiseResult.DetailsData>()
    private val rateAdapter = MultiTypeAdapter(rateItems)
    private val volumeItems = ArrayList<WhiteNoiseResult.DetailsData>()
    private val volumeAdapter = MultiTypeAdapter(volumeItems)

    init {
        t(R.layout.layout_pop_change_volume_new)
    }

    /**
     * Showing and dismissing both scale from the center.
     */
    override fun k(): Animation = AnimationHelper.asAnimation().apply {
        withScale(ScaleConfig.CENTER)
    }.toShow()

    override fun m(): Animation = AnimationHelper.asAnimation().apply {
        withScale(ScaleConfig.CENTER)
    }.toDismiss()

    override fun q(contentView: View) {
        // Look up the required views in order and fail on the first missing one
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(id)
        )

        // Views are looked up in a fixed order, and the first missing one throws with its resource
        // name.
        val btnResetRate: ShapeTextView = ViewBindings.findChildViewById(contentView, R.id.btn_reset_rate)
            ?: throw missingView(R.id.btn_reset_rate)
        val btnResetVolume: ShapeTextView = ViewBindings.findChildViewById(contentView, R.id.btn_reset_volume)
            ?: throw missingView(R.id.btn_reset_volume)
        val volumeRecycler: RecyclerView = ViewBindings.findChildViewById(contentView, R.id.recycler_view)
            ?: throw missingView(R.id.recycler_view)
        val rateRecycler: RecyclerView = ViewBindings.findChildViewById(contentView, R.id.rv_rate)
            ?: throw missingView(R.id.rv_rate)
        // The two title views are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<XLTextView>(contentView, R.id.tv_rate_title)
            ?: throw missingView(R.id.tv_rate_title)
        ViewBindings.findChildViewById<XLTextView>(contentView, R.id.tv_volume_title)
            ?: throw missingView(R.id.tv_volume_title)
        // The cast expects the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = ChangeVolumeNewBinding(
            contentView as ConstraintLayout,
            btnResetRate,
            btnResetVolume,
            volumeRecycler,
            rateRecycler
        )

        rateAdapter.register(WhiteNoiseResult.DetailsData::class.java, ChangeRateItemBinder { changeIndex, it ->
            // 有数据变化了
            MixerAudioPlayer.updateRate(it)
            // Refreshing after every edit lets the button switch state as soon as any multiple
            // leaves or returns to 1.
            refreshResetRateButton()
            // Cleared after every edit, the same as in the volume callback and both reset
            // handlers.
            LikeFragment.playingId = null
            onDismissCallback?.invoke()
        })

        volumeAdapter.register(WhiteNoiseResult.DetailsData::class.java, ChangeVolumeNewItemBinder { changeIndex, it ->
            // 有数据变化了
            MixerAudioPlayer.updateVolume(it)
            refreshResetVolumeButton()
            LikeFragment.playingId = null
            onDismissCallback?.invoke()
        })

        FontHelper.setXlTypeface(binding.btnResetRate)
        FontHelper.setXlTypeface(binding.btnResetVolume)
        binding.rateRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rateRecycler.adapter = rateAdapter

        binding.volumeRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.volumeRecycler.adapter = volumeAdapter

        // For example, multiples of 1.5 and 0.8 both become 1f and each is pushed to the player.
        // The refresh then finds no multiple other than 1f and shows the default colors.
        binding.btnResetRate.onClick {
            // 重置速率
            // 有数据变化了
            // 1倍为正常
            rateItems.forEach {
                it.multiple = 1f
                MixerAudioPlayer.updateRate(it)
            }
            // One full rebind is needed because every row may have changed.
            rateAdapter.notifyDataSetChanged()
            LikeFragment.playingId = null
            onDismissCallback?.invoke()
            refreshResetRateButton()
        }

        binding.btnResetVolume.onClick {
            // 重置音量
            // 有数据变化了
            // 100为正常
            volumeItems.forEach {
                // Items at 40f and 100f both end at 100f, and each one is sent to updateVolume,
                // even if it was already 100f.
                it.volume = 100f
                MixerAudioPlayer.updateVolume(it)
            }
            volumeAdapter.notifyDataSetChanged()
            LikeFragment.playingId = null
            onDismissCallback?.invoke()
            refreshResetVolumeButton()
        }

        // Both lists receive the same object references, so a rate edit is also visible through
        // volumeItems, and a volume edit through rateItems.
        val items = MixerAudioPlayer.playingItems()

        rateItems.clear()
        rateItems.addAll(items)
        rateAdapter.notifyDataSetChanged()

        volumeItems.clear()
        volumeItems.addAll(items)
        volumeAdapter.notifyDataSetChanged()

        // Runs after the lists are filled, so the buttons start in the state that matches the
        // current values.
        refreshResetRateButton()
        refreshResetVolumeButton()
    }

    private fun refreshResetRateButton() {
        // This is an exact float comparison, so a multiple of 1.0001f counts as changed.
        val changed = rateItems.any { it.multiple != 1f }
        if (changed) {
            binding.btnResetRate.setTextColor(Color.WHITE)
            binding.btnResetRate.shapeDrawableBuilder.e = Color.parseColor("#7090F0")
            binding.btnResetRate.shapeDrawableBuilder.o = null
            binding.btnResetRate.shapeDrawableBuilder.b()
        } else {
            binding.btnResetRate.setTextColor(Color.parseColor("#999999"))
            binding.btnResetRate.shapeDrawableBuilder.e = Color.parseColor("#EEEEEE")
            binding.btnResetRate.shapeDrawableBuilder.o = null
            binding.btnResetRate.shapeDrawableBuilder.b()
        }
    }

    private fun refreshResetVolumeButton() {
        // This is an exact float comparison against 100f. An empty list counts as unchanged and
        // gets the default colors.
        val changed = volumeItems.any { it.volume != 100f }
        if (changed) {
            binding.btnResetVolume.setTextColor(Color.WHITE)
            binding.btnResetVolume.shapeDrawableBuilder.e = Color.parseColor("#7090F0")
            binding.btnResetVolume.shapeDrawableBuilder.o = null
            binding.btnResetVolume.shapeDrawableBuilder.b()
        } else {
            binding.btnResetVolume.setTextColor(Color.parseColor("#999999"))
            binding.btnResetVolume.shapeDrawableBuilder.e = Color.parseColor("#EEEEEE")
            binding.btnResetVolume.shapeDrawableBuilder.o = null
            binding.btnResetVolume.shapeDrawableBuilder.b()
        }
    }

}
