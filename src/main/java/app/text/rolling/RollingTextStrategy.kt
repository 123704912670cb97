/*
 * Declares the hooks a rolling-text strategy exposes: preparing over old and new text with
 * per-position char sets, per-position animation and range lookup, and a reset.
 */
package app.text.rolling

import app.text.model.RollingFrame
import app.text.model.RollingPosition
import com.yy.mobile.rollingtextview.strategy.Direction

interface RollingTextStrategy {
    fun prepare(from: CharSequence, to: CharSequence, charSets: List<Collection<Char>>)
    fun createAnimation(
        frame: RollingFrame,
        position: Int,
        charSets: List<*>
    ): RollingPosition?

    fun splitRange(
        from: CharSequence,
        to: CharSequence,
        position: Int,
        charSets: List<Collection<Char>>
    ): Pair<List<Char>, Direction>?

    fun reset()
}
