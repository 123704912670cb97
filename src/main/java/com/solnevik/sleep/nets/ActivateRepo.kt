/*
 * Suspending shortcut that passes a RepoActivateBody to ApiHelper.systemApi.activate and returns
 * its result.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.req.RepoActivateBody

suspend fun activateRepo(body: RepoActivateBody) = ApiHelper.systemApi.activate(body)
