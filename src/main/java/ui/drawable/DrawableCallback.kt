/*
 * Declares start, success and error callbacks, each receiving the Drawable concerned.
 */
package ui.drawable

import android.graphics.drawable.Drawable

/**
 * Description: 用于监听Drawable的显示状态
 */
interface DrawableCallback {

    fun onStart(drawable: Drawable)

    fun onSuccess(drawable: Drawable)

    fun onError(drawable: Drawable)

}
