/*
 * A simpler volume popup with one RecyclerView of items. Its row binder reports a progress value
 * together with the item that was edited. The callback finds list items with the same id, writes
 * the progress as the reported item's volume, sends the list item to
 * MixerAudioPlayer.updateVolume, and then clears LikeFragment.playingId. Nothing in this class
 * adds to items, so rows appear only once items is filled and the adapter is notified.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.pages.music.binders.ChangeVolumeItemBinder
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import app.binding.SwitchableViewBinding
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 更换音量气泡
 */
@SuppressLint("NotifyDataSetChanged")
class ChangeVolumePop(context: Context) : AppBasePopWindow(context) {

    private lateinit var binding: SwitchableViewBinding

    /**
     * Passed to ChangeVolumeItemBinder; the list itself uses a single-column LinearLayoutManager.
     */
    private val columnCount = 2

    /**
     * Public, shared with the adapter by reference, and empty at construction.
     */
    val items = ArrayList<WhiteNoiseResult.DetailsData>()
    val adapter = MultiTypeAdapter(items)

    init {
        t(R.layout.layout_pop_change_volume)
    }

    override fun k(): Animation = AnimationHelper.asAnimation().apply {
        withScale(ScaleConfig.CENTER)
    }.toShow()

    override fun m(): Animation = AnimationHelper.asAnimation().apply {
        withScale(ScaleConfig.CENTER)
    }.toDismiss()

    override fun q(contentView: View) {
        val view: RecyclerView = ViewBindings.findChildViewById(contentView, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.recycler_view)
            )
        binding = SwitchableViewBinding(contentView as ConstraintLayout, view, 0)

        adapter.register(WhiteNoiseResult.DetailsData::class.java, ChangeVolumeItemBinder(columnCount) { progress, newItem ->
            items.forEach {
                if (it.id == newItem.id) {
                    newItem.volume = progress.toFloat()
                    // 有数据变化了
                    MixerAudioPlayer.updateVolume(it)
                }
            }
            LikeFragment.playingId = null
        })

        // This cast holds because the stored view was looked up as a RecyclerView in q.
        val recycler = binding.view as RecyclerView
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
    }

}
