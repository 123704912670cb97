/*
 * Binds white-noise details into a checkable row. inflateBinding builds the view binding by hand,
 * and bindItem fills in the name, rounded picture and VIP badge. It then switches the icon and row
 * background depending on whether this item is selected while the shared mixer player is playing.
 * Playback state is read from MixerAudioPlayer at bind time, so a row shows a change only when it
 * is rebound.
 */
package app.ui.whitenoise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CheckableNoiseBinding
import app.touch.ImageLoadHelper
import app.ui.base.BindingViewHolder
import density.DensityUtils
import com.hjq.shape.view.ShapeView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.widgets.textview.XLTextView

class CheckableNoiseAdapter : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, CheckableNoiseBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CheckableNoiseBinding {
        val view = layoutInflater.inflate(2131493354, parent, false)
        // Id of the child looked up last, reported when it is missing
        var missingId = 2131296861
        // Each child is looked up in turn, and missingId moves forward before each lookup, so the
        // exception names the first child not found; for example, if the background is found but
        // ivItem is not, the message names ivItem's id.
        val background = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296861)
        if (background != null) {
            missingId = 2131296995
            val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
            if (ivItem != null) {
                missingId = 2131297048
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131297048)
                if (icon != null) {
                    missingId = 2131297120
                    val ivVip = ViewBindings.findChildViewById<ImageView>(view, 2131297120)
                    if (ivVip != null) {
                        missingId = 2131297442
                        // The ShapeView is only checked for presence; it is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<ShapeView>(view, 2131297442) != null) {
                            missingId = 2131297851
                            val name = ViewBindings.findChildViewById<XLTextView>(view, 2131297851)
                            if (name != null) {
                                return CheckableNoiseBinding(
                                    view as ConstraintLayout,
                                    background,
                                    ivItem,
                                    icon,
                                    ivVip,
                                    name
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(holder: BindingViewHolder, binding: CheckableNoiseBinding, item: WhiteNoiseResult.DetailsData) {
        with(binding) {
            name.text = item.name
            // The corner radius is 15dp converted to pixels with the root view's density.
            ImageLoadHelper.loadRounded(ivItem, item.listPicture, DensityUtils.dpToPx(root, 15f))

            ivVip.visibility = if (item.isVip) View.VISIBLE else View.GONE
            // Example: a selected item while the player is paused gets the pause icon and
            // background resource 0, which clears the row background.
            val isPlaying = item.isSelected && MixerAudioPlayer.player.isPlaying
            val iconResId = if (isPlaying) R.drawable.icon_music_play else R.drawable.icon_music_pause
            val bgResId = if (isPlaying) R.drawable.whitenoise_item_selected_bg else 0
            icon.setImageResource(iconResId)
            background.setBackgroundResource(bgResId)
        }
    }
}
