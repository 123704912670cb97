/*
 * Writes an order's price into the price text when run.
 */
package app.ui.helpers

import app.binding.SpellOrderBinding
import com.solnevik.sleep.beans.resp.SpellOrderData

/**
 * 用于处理价格更新的Runnable
 */
class PriceUpdater(
    val binding: SpellOrderBinding,
    val data: SpellOrderData
) : Runnable {
    override fun run() {
        // A null price shows as "0.0". Below 1 the decimal text is kept, so 0.5 shows "0.5".
        // Otherwise the value is truncated, so 9.9 shows "9" and 1.0 shows "1".
        binding.priceText.setText((data.price ?: 0.0).run {
            if (this < 1) toString() else toInt().toString()
        })
    }
}
