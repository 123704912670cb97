// The sticky headers library (com.timehop.stickyheadersrecyclerview) under the names its
// callers import.
package tb

import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

typealias ItemTypeProvider = StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>

typealias b_2 = StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>

typealias SectionDecoration = StickyRecyclerHeadersDecoration
