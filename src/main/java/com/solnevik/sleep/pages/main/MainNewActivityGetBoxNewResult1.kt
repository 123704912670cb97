/*
 * Suspends on the treasure chest label call, returning its result unchanged.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

internal class MainNewActivityGetBoxNewResult1 {
    suspend fun run() = ApiHelper.systemApi.getTreasureChestNewLabel()
}
