/*
 * Pairs a size hint with a SourceRef; resourceId is always 0.
 */
package app.audio

import app.tasks.SourceRef

class MediaSpec(
    val sizeHint: Int,
    value: String
) {
    val resourceId: Int = 0
    val source: SourceRef = SourceRef(value)
}
