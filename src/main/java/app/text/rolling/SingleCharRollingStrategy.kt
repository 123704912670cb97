/*
 * Rolls each position straight to its target character. The range holds only the target, so there
 * is no intermediate scroll, and the direction is always down.
 */
package app.text.rolling

import app.text.strategy.BaseCharOrderStrategy
import com.yy.mobile.rollingtextview.strategy.Direction

class SingleCharRollingStrategy:BaseCharOrderStrategy(){
    override fun findCharOrder(from: Char, to: Char, charSet: Iterable<Char>?): Pair<List<Char>, Direction> {
        return Pair(listOf(to), Direction.SCROLL_DOWN)
    }
}
