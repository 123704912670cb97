package decoration

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/** The sticky date headers of a list whose adapter gives them (the focus statistics' details). */
typealias ListDecoration = StickyRecyclerHeadersDecoration
