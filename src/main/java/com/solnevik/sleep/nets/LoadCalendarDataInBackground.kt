/*
 * Serves the holiday calendar from stored JSON, then refreshes that JSON in the owner's
 * lifecycleScope. A Ref.ObjectRef carries the parsed map into the fetch, and the fetch's callback
 * is chosen so that onSuccess runs at most once.
 */
package com.solnevik.sleep.nets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.configs.SpConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

private suspend fun loadCalendarDataInBackground(map: Ref.ObjectRef<Map<String, String>?>, onSuccess: (Map<String, String>) -> Unit) =
    withContext(Dispatchers.IO) {
        val calendarResult = ApiHelper.systemApi.getCalendarData().string()
        // An empty or null body leaves the stored calendar_json untouched.
        if (calendarResult.isNullOrEmpty()) return@withContext
        SpConfig.calendarConfig.putString("calendar_json", calendarResult)
        map.element = SpConfig.parseVacationData(calendarResult)
        if (map.element != null) withContext(Dispatchers.Main) {
            onSuccess(map.element!!)
        }
    }

/**
 * Hands on the cached holiday calendar at once where there is one, then refreshes it in the
 * background; without a cache the fresh one is handed on instead.
 */
fun Repo.loadCalendarData(owner: LifecycleOwner, onSuccess: (Map<String, String>) -> Unit) {
    val map = Ref.ObjectRef<Map<String, String>?>()
    map.element = SpConfig.parseVacationData(SpConfig.calendarConfig.getString("calendar_json"))
    map.element?.let(onSuccess)
    // With a stored map, onSuccess runs at once and the fetch only refreshes storage; without one,
    // the fetched map goes to onSuccess instead.
    val handOn: (Map<String, String>) -> Unit = if (map.element == null) onSuccess else ::loadCalendarDataIgnore
    owner.lifecycleScope.launch {
        // Network and parse errors are caught and passed to NetHelper.reportError rather than
        // escaping the coroutine.
        runCatching { loadCalendarDataInBackground(map, handOn) }.onFailure { NetHelper.reportError(it) }
    }
}
