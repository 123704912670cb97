/*
 * Puts the bound item's content text on the system clipboard under the label "dream", then
 * confirms with a toast.
 */
package imagelist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ViewUtils
import databinding.DreamlandRecordItemBinding

/** A long press on a dream record's text copies the text. */
class ImageItemLongClickListener(private val binding: DreamlandRecordItemBinding) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("dream", binding.content.text))
        ViewUtils.showToast("已复制")
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
