/*
 * Makes the same request as switchCat, but only forwards the entry with id 201 to updateCatStatus
 * and leaves the clothes list itself unswitched.
 */
package com.solnevik.sleep.pages.hostel

import app.util.ViewUtils
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新大厅中猫咪的状态
 */
fun DreamHostelActivity.updateCatInfo() {
    launchWithCatch {
        val res = withContext(Dispatchers.IO) {
            ApiHelper.dressUpApi.getAllHallDecoration()
        }
        if (res.isFailure()) {
            ViewUtils.showToast(res.msg)
            return@launchWithCatch
        }
        val catData = res.data!!.catClothesData?.find { it.id == 201 }
        // A null list or no matching entry ends quietly, without a toast.
        catData ?: return@launchWithCatch
        binding.hallView.updateCatStatus(
            catData
        )
    }
}
