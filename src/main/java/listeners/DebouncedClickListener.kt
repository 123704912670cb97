package listeners

/** The click listener that drops taps closer together than its interval, under the name the white-noise page uses. */
typealias DebouncedClickListener = app.util.ThrottleClickListener
