/*
 * Inflates a layout, checks that three required child views exist, and wraps the root and two of
 * those views in a TextPairBinding. onCreate then passes that binding to addContent, which comes
 * from the parent dialog class.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.dialogs.TopCat2Dialog
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.TextPairBinding

class BuyAlarmSoundDialog(context: Context):TopCat2Dialog(context) {
    /**
     * This is lazy, so inflation and the checks run on first access, which onCreate triggers after
     * super.onCreate. If the initializer throws, lazy keeps no value, so a later access runs the
     * whole check again.
     */
    val contentBinding: TextPairBinding by lazy {
        val view = layoutInflater.inflate(2131493046, null, false)
        // 逐个校验布局中必需的子视图，缺失时抛出带资源名的异常
        var id = 2131297772
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131297772)
        if (firstText != null) {
            id = 2131297929
            val secondText = ViewBindings.findChildViewById<TextView>(view, 2131297929)
            if (secondText != null) {
                id = 2131297970
                if (ViewBindings.findChildViewById<SuYuanTextView>(view, 2131297970) != null) {
                    return@lazy TextPairBinding(view as ConstraintLayout, firstText, secondText)
                }
            }
        }
        // id always holds the last ID tried, so the message names the first view that is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(contentBinding)
    }
}
