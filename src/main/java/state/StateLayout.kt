package state

import androidx.annotation.LayoutRes

/** The layout a state adapter shows, in place of its content, for one state. */
class StateLayout(@LayoutRes val layoutRes: Int)
