/*
 * Parsed update-check response: a success flag, an error, and a Result describing the offered
 * version. The Result's upType and fileType take the companion's constants.
 */
package com.solnevik.updater.beans

import androidx.annotation.Keep

@Keep
data class UpdateInfoBean(
    var result: Result? = null,
    var success: Boolean? = false,
    var error: ErrorMsgBean? = null
) {
    @Keep
    data class Result(
        var title: String?,
        var describe: String?,
        val url: String?,
        val fileMd5: String?,
        val upType: Int = UP_TYPE_NORMAL,
        val fileType: Int = FILE_TYPE_INNER,
        val versionName: String,
        val versionCode: String,
        val useCache: Int = 1
    ) {
        /**
         * Renames the JVM getter, which would otherwise be isForce() and clash with the method
         * below.
         */
        @get:JvmName("isForceValue")
        val isForce: Boolean get() = isForce()

        fun isForce(): Boolean {
            return upType == UP_TYPE_FORCE
        }

        /**
         * Only 1 counts, so a Result built without useCache yields true.
         */
        fun useCacheApk(): Boolean {
            return useCache == 1
        }


    }

    /**
     * upType and fileType values form separate sets, both numbered 0 to 2.
     */
    companion object {
        const val UP_TYPE_FORCE = 0
        const val UP_TYPE_BACK = 1
        const val UP_TYPE_NORMAL = 2

        const val FILE_TYPE_INNER = 0
        const val FILE_TYPE_WEB = 1
        const val FILE_TYPE_MARKET = 2
    }
}
