package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.req.RepoActivateBody
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

class Repo {

    /**
     * 激活
     */
    suspend fun repoActivate(body: RepoActivateBody) {
        val body1 = withContext(Dispatchers.IO) {
            activateRepo(body)
        }
        // On failure the flag is left unset, so the activation is not recorded as successful.
        if (body1.respIsFail()) {
            return
        }
        KVConfig.editor().putBoolean("repo_activate_success", true).apply()

    }

    /**
     * 拉取目标并保存
     */
    suspend fun updateTarget(){
        val result =withContext(Dispatchers.IO) {
            ApiHelper.getSleepApi().sleepTarget()
        }
        if (result.isFailure()) {
            ViewUtils.showToast(result.msg)
            return
        }
        // Throws if a successful response carries null data.
        SleepHelper.saveTarget(result.data!!)
    }
}
