package com.solnevik.sleep.nets

import com.solnevik.sleep.configs.SpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

private suspend fun loadCalendarDataInBackground(map: Ref.ObjectRef<Map<String, String>?>, onSuccess: (Map<String, String>) -> Unit) =
    withContext(Dispatchers.IO) {
        val calendarResult = ApiHelper.systemApi.getCalendarData().string()
        // An empty response keeps the cached calendar_json and leaves map.element unchanged.
        if (calendarResult.isNullOrEmpty()) return@withContext
        SpConfig.calendarConfig.putString("calendar_json", calendarResult)
        map.element = SpConfig.parseVacationData(calendarResult)
        // onSuccess runs on Main, and only when parsing returned non-null.
        if (map.element != null) withContext(Dispatchers.Main) {
            onSuccess(map.element!!)
        }
    }
