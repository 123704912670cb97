package com.solnevik.sleep.services

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTNotificationMessage
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.Repo

class AppGTIntentService : GTIntentService() {
    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {
        super.onNotificationMessageArrived(context, message)
        val msg = "onNotificationMessageArrived -- ${message?.content}"
    }

    /**
     * The client id is bound on the server and cached under "gt_cid". A null cid is only cached
     * (the server takes none).
     */
    override fun onReceiveClientId(context: Context?, cid: String?) {
        super.onReceiveClientId(context, cid)
        val msg = "onReceiveClientId --- cid = $cid"
        cid?.let { Repo.bindCID(it) }
        SpConfig.config.putString("gt_cid", cid)
    }
}
