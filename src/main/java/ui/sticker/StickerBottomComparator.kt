package ui.sticker

import androidx.lifecycle.LayoutHelpers
import com.solnevik.sleep.beans.local.StickerEntity

// Orders stickers by their bottom edge (py + height).
class StickerBottomComparator<T> : Comparator<StickerEntity> {

    /**
     * Example: py 10 with height 30 and py 20 with height 20 both give a bottom of 40.
     */
    override fun compare(first: StickerEntity, second: StickerEntity): Int {
        return LayoutHelpers.compare((first.py + first.height), (second.py + second.height))
    }
}
