package helpers

import androidx.recyclerview.widget.RecyclerView
import app.alarm.UserSession
import com.solnevik.sleep.databinding.ChoiceDynamicBackgroundBinding
import com.solnevik.sleep.dialogs.ChoiceDynamicBackgroundDialog
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * The background picker's carousel moved: the bottom button says what a tap on it does with the
 * centred item (a VIP item, for a user without VIP, opens its preview).
 */
class DynamicBackgroundItemChangeListener(
    private val dialog: ChoiceDynamicBackgroundDialog
) : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        val item = dialog.itemAt(adapterPosition) ?: return
        val binding = dialog.binding as ChoiceDynamicBackgroundBinding
        binding.textView.text = if (!UserSession.requireVip() && item.isVip) "预览" else "使用"
    }
}

/** Scrolls the picker's carousel to [position] once it holds its items. */
class ScrollToItemRunnable(
    private val dialog: ChoiceDynamicBackgroundDialog,
    private val position: Int
) : Runnable {
    override fun run() {
        (dialog.binding as ChoiceDynamicBackgroundBinding).discreteScroll.scrollToPosition(position)
    }
}
