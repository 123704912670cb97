/*
 * Once showing succeeds, this registers the window in FloatManager under its tag and replaces any
 * window with the same tag; a null tag throws.
 */
package floatwindow

import com.lzf.easyfloat.data.FloatConfig

class FloatShowCallback(
    private val config: FloatConfig,
    private val floatWindow: FloatViewHolder
) : FloatViewHolder.PickerCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            FloatManager.floatWindows[config.floatTag!!] = floatWindow
        }

    }
}
