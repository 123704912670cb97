/*
 * Builds a guard card row by inflating a layout by resource id and checking a fixed set of
 * children before wrapping them in GuardCardBinding. inflateBinding throws before any binding
 * exists if a listed child is absent. bindItem then writes the name, description, picture, gray
 * state, level and experience from a GuardData item.
 */
package guard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.widgets.GrayImageView
import com.solnevik.sleep.widgets.progress.AppProgressBar
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.GuardCardBinding

class GuardCardAdapter : ViewBindingItemBinder<Any, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Inflated without attaching to the parent, as a list item must be; the parent only
        // supplies layout params.
        val view = inflater.inflate(2131493248, parent, false)

        // Each child is looked up in order; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These children are only checked for presence and are not kept in the binding, yet a
        // missing one still fails inflation.
        requireChild<ConstraintLayout>(2131296603)
        requireChild<LinearLayoutCompat>(2131296653)
        requireChild<ConstraintLayout>(2131296741)
        requireChild<ConstraintLayout>(2131296771)
        val ivCat = requireChild<GrayImageView>(2131296896)
        requireChild<AppProgressBar>(2131297317)
        val lyContent = requireChild<XLTextView>(2131297724)
        val describe = requireChild<XLTextView>(2131297772)
        val levelContent = requireChild<XLTextView>(2131297786)
        val levelText = requireChild<XLTextView>(2131297823)
        val name = requireChild<XLTextView>(2131297851)
        val expText = requireChild<XLTextView>(2131297896)
        // The root is cast to ConstraintLayout, so the layout's top view must be one.
        return GuardCardBinding(
            view as ConstraintLayout, ivCat, lyContent, describe, levelContent, levelText, name, expText
        )
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        binding as GuardCardBinding
        // The binder accepts Any, but each item must be a GuardDataResult.GuardData or this cast
        // throws.
        item as GuardDataResult.GuardData
        binding.name.text = item.name

        binding.describe.text = item.describe
        binding.ivCat.load(item.picture)
        // A locked guard gets setGray(true), an unlocked one setGray(false).
        binding.ivCat.setGray(!item.isUnlock)
        binding.levelContent.text = item.levelContent
        // Unlocked at level 5 with exp 30 and nextExp 100 shows "Lv5" and "30/100". Locked guards
        // show fixed zero values instead of their data.
        if (item.isUnlock) {
            binding.levelText.text = String.format("Lv%d", item.level)
            binding.expText.text = "${item.exp}/${item.nextExp}"
        } else {
            binding.levelText.text = "Lv0"
            binding.expText.text = "0/0"
        }
        binding.lyContent.text = item.lyContent
    }
}
