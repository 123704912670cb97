package com.solnevik.sleep.pages.lodger

import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The lodger requests the handbook makes. */
object LodgerService {

    /** The lodger types, one handbook page each; a failed request throws with the server's message. */
    suspend fun getLodgerTypeList(): List<LodgerTypeResult> {
        val result = withContext(Dispatchers.IO) { ApiHelper.lodgerApi.getGuestType() }
        if (result.isFailure()) throw IllegalStateException(result.msg ?: "")
        return result.data!!
    }
}
