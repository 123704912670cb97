/*
 * Loads hall decorations on the IO dispatcher, hands the cat clothes to the hall view, then
 * updates the status from the entry with id 201.
 */
package com.solnevik.sleep.pages.hostel

import app.util.ViewUtils
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 重新加载猫咪装扮列表并刷新大厅中的猫
 */
fun DreamHostelActivity.switchCat() {
    launchWithCatch {
        val res = withContext(Dispatchers.IO) {
            ApiHelper.dressUpApi.getAllHallDecoration()
        }
        if (res.isFailure()) {
            ViewUtils.showToast(res.msg)
            return@launchWithCatch
        }
        val data = res.data!!
        // A null list becomes empty, so the view is still switched, just with nothing.
        val catClothesList = data.catClothesData ?: emptyList()
        binding.hallView.switchCat(
            catClothesList
        )
        val catData = catClothesList.find { it.id == 201 }
        if (catData != null) {
            binding.hallView.updateCatStatus(
                catData
            )
        }
    }
}
