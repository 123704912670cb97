/*
 * Click handler that hides the network-issue layout and the retry button found inside the main
 * binding's sceneView.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.R
import app.binding.MainNewBinding
import ext.gone
import extensions.invisible
class BindTargetViews5Click(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The cast throws ClassCastException if activity.binding is not a MainNewBinding, and the
        // null checks skip any view missing from sceneView.
        val dressUpOnlineLayout = (activity.binding as MainNewBinding).sceneView.findViewById<View>(R.id.net_issue_layout)
        if (dressUpOnlineLayout != null) {
            dressUpOnlineLayout.invisible()
        }
        val dressUpOnlineBtn = (activity.binding as MainNewBinding).sceneView.findViewById<View>(R.id.retry_btn)
        if (dressUpOnlineBtn != null) {
            dressUpOnlineBtn.gone()
        }
    }
}
