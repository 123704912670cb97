/*
 * Builds a callback that removes the given view from the decor view when it is invoked.
 */
package com.solnevik.sleep.pages.hostel

import android.view.View
import android.view.ViewGroup

internal fun RoomFragment.cleanupAnimView(decorView: ViewGroup, view: View): () -> Unit = {
    decorView.removeView(view)
}
