package app.callbacks

/** Runs [block] with [value] when it is not null. */
inline fun <T> ifNotNull(value: T?, block: (T) -> Unit) {
    if (value != null) block(value)
}
