/*
 * Asks the server to raise the hostel level and returns silently on failure. On success it posts a
 * user UI refresh event and shows UpgradeDialog with the returned info. Confirming starts a new
 * DreamHostelActivity and finishes this one.
 */
package com.solnevik.sleep.pages.hostel

import android.content.Intent
import android.os.Bundle

import org.greenrobot.eventbus.EventBus

import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.pages.hostel.dialogs.UpgradeDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查是否可以升级
 *
 */
suspend fun DreamHostelActivity.checkUpgrade(){
    val result = withContext(Dispatchers.IO) { checkUpgradeResult() }
    if (result.isFailure()){
        return
    }
    val info = result.data!!
    EventBus.getDefault().post(UpdateUserUIEvent())//刷新用户信息
    //展示升级弹窗
    val bundle = Bundle()
    bundle.putParcelable("extra_data", info)
    val dialog = UpgradeDialog()
    dialog.arguments = bundle
    dialog.show(supportFragmentManager, "UpgradeDialog")
    dialog.onConfirm = {
        //查看大厅
        startActivity(Intent(this, DreamHostelActivity::class.java))
        this.finish()
    }
}
