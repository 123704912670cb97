/*
 * Keeps a single JSON string of update-download progress in a private SharedPreferences file under
 * one key. The ReportBody overload serializes with Gson and then delegates to the string overload.
 * Deleting writes an empty string instead of removing the key, so a read returns "" both before
 * any save and after a delete.
 */
package com.solnevik.updater.helpers

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.solnevik.updater.beans.ReportBody

object SpHelper {

    private const val SP_NAME = "yl_updater.xml"
    private const val UPDATE_INFO = "update_info"

    /**
     * 获取更新下载进度信息
     */
    @SuppressLint("ApplySharedPref")
    fun getUpdateInfo(context: Context): String? {

        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        // The "" default means a missing key yields an empty string instead of null.
        return sp.getString(UPDATE_INFO, "")

    }

    /**
     * 保存更新下载进度信息
     */
    @SuppressLint("ApplySharedPref")
    fun putUpdateInfo(context: Context, body: ReportBody) {

        val json = Gson().toJson(body)

        putUpdateInfo(context, json)

    }

    /**
     * 保存更新下载进度信息
     */
    @SuppressLint("ApplySharedPref")
    fun putUpdateInfo(context: Context, json: String) {

        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).run {
            // The edit extension applies asynchronously by default, so a read right after may
            // still see the old value.
            edit() { putString(UPDATE_INFO, json) }
        }

    }

    /**
     * 删除更新下载进度
     */
    @SuppressLint("ApplySharedPref")
    fun delUpdateInfo(context: Context) {

        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).run {
            edit() { putString(UPDATE_INFO, "") }
        }

    }

}
