/*
 * Extends DrawableCallback so that implementations also expose a typed View.
 */
package ui.drawable

import android.view.View

interface ViewDrawableCallback<T : View>  : DrawableCallback{

    val view: T
}
