/*
 * Binds white-noise details into a selectable row. inflateBinding checks six children in a fixed
 * order and builds the binding. bindItem sets the name, rounded picture and VIP badge, then shows
 * the selection background and the loading indicator wrapper based on the item's selection and the
 * shared mixer player's state. The player state is read only at bind time.
 */
package app.ui.whitenoise

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.SelectableNoiseBinding
import app.touch.ImageLoadHelper
import app.ui.base.BindingViewHolder
import density.DensityUtils
import com.wang.avi.AVLoadingIndicatorView
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.widgets.textview.XLTextView

class SelectableNoiseAdapter : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, SelectableNoiseBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SelectableNoiseBinding {
        val view = layoutInflater.inflate(2131493318, parent, false)
        // Id of the child looked up last, reported when it is missing
        var missingId = 2131296853
        // The loading indicator is only checked for presence and is not stored; any child that is
        // not found leaves missingId on that child's id, which the exception then reports.
        if (ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131296853) != null) {
            missingId = 2131296881
            val ivBackground = ViewBindings.findChildViewById<ImageView>(view, 2131296881)
            if (ivBackground != null) {
                missingId = 2131296995
                val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
                if (ivItem != null) {
                    missingId = 2131297120
                    val ivVip = ViewBindings.findChildViewById<ImageView>(view, 2131297120)
                    if (ivVip != null) {
                        missingId = 2131297178
                        val loadingViewWrapper = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297178)
                        if (loadingViewWrapper != null) {
                            missingId = 2131297851
                            val name = ViewBindings.findChildViewById<XLTextView>(view, 2131297851)
                            if (name != null) {
                                return SelectableNoiseBinding(
                                    view as ConstraintLayout,
                                    ivBackground,
                                    ivItem,
                                    ivVip,
                                    loadingViewWrapper,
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

    override fun bindItem(holder: BindingViewHolder, binding: SelectableNoiseBinding, item: WhiteNoiseResult.DetailsData) {
        with(binding) {
            name.text = item.name
            // The corner radius is 15dp converted to pixels with the root view's density.
            ImageLoadHelper.loadRounded(ivItem, item.listPicture, DensityUtils.dpToPx(root, 15f))

            // Setting isVisible to false sets GONE, so a non-VIP row frees the badge's space.
            ivVip.isVisible = item.isVip
            val isPlaying = item.isSelected && MixerAudioPlayer.player.isPlaying
            ivBackground.isVisible = item.isSelected
            // isInvisible keeps the wrapper's space. For example, a selected item with the player
            // paused shows the background but hides the indicator, while an unselected item hides
            // both.
            loadingViewWrapper.isInvisible = !isPlaying
        }
    }
}
