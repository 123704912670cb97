/*
 * Shows a plain dialog whose content layout is inflated lazily on first access to binding, which
 * onCreate triggers when setting the content view.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseDialogCompat
import app.binding.EmptyLayoutBinding
import java.util.Objects

class RewardRuleDialog(context:Context) :
    BaseDialogCompat(context) {


    val binding: EmptyLayoutBinding by lazy {
        val view = layoutInflater.inflate(2131493138, null, false)
        // Throws with the message rootView if inflation returned null, before the cast.
        Objects.requireNonNull(view, "rootView")
        EmptyLayoutBinding(view as ConstraintLayout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }

}
