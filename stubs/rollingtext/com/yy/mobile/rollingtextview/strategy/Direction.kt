// Stand-in for RollingText (YY, not served): which way a character column rolls.
package com.yy.mobile.rollingtextview.strategy

enum class Direction { SCROLL_UP, SCROLL_DOWN }
