// Stand-in for DiscreteScrollView (not served): changes an item by its distance from the centre
// (position -1 to 1, 0 in the centre).
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}
