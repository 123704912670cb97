/*
 * Click handler that opens WebActivity with the woodenFish value from the cached config. If the
 * config or that field is null, the click is ignored.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.web.WebActivity

internal class WoodenFishSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val config = KVConfig.getConfigResult()
        val woodenFish = config?.woodenFish
        if (woodenFish != null) {
            WebActivity.start(activity.context(), woodenFish)
        }
    }
}
