/*
 * Constraint layout that holds a loading view, inflated from the loading_point layout the first
 * time it is read.
 */
package com.solnevik.sleep.widgets.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R

class LoadingConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * The view inflates against this parent for its layout params but is not attached, so
     * inflating it does not add it here.
     */
    private val loadingView = lazy {
        LayoutInflater.from(context).inflate(R.layout.loading_point, this, false)
    }

    private val inflatedLoadingView: View
        get() = loadingView.value

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

}
