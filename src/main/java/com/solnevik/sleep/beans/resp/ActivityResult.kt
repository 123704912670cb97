/*
 * Holds a serializable response made of a read flag and a list of entries, each of which opens
 * itself from its type code. In performClick, type 1 routes the url through RouterHelper, type 2
 * shows the url in WebActivity, and type 3 calls openActivityTarget on the context.
 */
package com.solnevik.sleep.beans.resp

import android.content.Context
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.pages.web.WebActivity
import extensions.openActivityTarget
import kotlinx.serialization.Serializable

@Serializable
data class ActivityResult(
    val isRead: Boolean? = false,
    val detailsData: List<DetailsData>? = null
) {
    @Serializable
    data class DetailsData(
        val id: Int,
        val picture: String?,
        val type: Int,
        val url: String?,

        /**
         * 活动开始时间
         */
        val startTime: String?,

        /**
         * 活动结束时间
         */
        val endTime: String?,

        /**
         * 是否显示角标
         */
        val isShowLabel: Boolean?
    ) {

        /**
         * 跳转活动
         */
        fun performClick(context: Context) {
            // Any other type value does nothing, because this when has no else branch.
            when (type) {
                1 -> RouterHelper.instance.route(context, url, "活动")
                2 -> {
                    WebActivity.start(context, url, title = "活动")
                }

                3 -> {
                    context.openActivityTarget()
                }
            }
        }
    }
}
