package app.callbacks

import android.view.View
import android.widget.TextView

/** An unread badge: the count, shown only when there is something unread. */
fun TextView.setUnreadCount(count: Int) {
    visibility = if (count > 0) View.VISIBLE else View.GONE
    text = count.toString()
}
