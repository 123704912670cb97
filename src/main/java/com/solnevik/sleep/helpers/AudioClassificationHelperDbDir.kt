/*
 * Builds, without creating it, the "decibel" path inside the context's files directory.
 */
package com.solnevik.sleep.helpers

import java.io.File

internal class AudioClassificationHelperDbDir(private val helper: AudioClassificationHelper) : Function0<File> {
    override fun invoke() = File(helper.context.filesDir, "decibel")
}
