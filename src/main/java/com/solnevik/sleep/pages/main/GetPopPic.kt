/*
 * Fetches the popup picture on the IO dispatcher and, on success, shows a NewUserDialog filled
 * with it.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.dialogs.NewUserDialog
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MainNew2Activity.getPopPic() {
    val res =
        withContext(Dispatchers.IO) { ApiHelper.getUserApi().getPopWindowPicture() }
    if (res.isFailure) return
    // A successful response with null data throws here.
    val result: PopPicResult = checkNotNull(res.data)
    NewUserDialog(this).run {
        show()
        loadPicture(result)
    }
}
