package com.solnevik.sleep.ktx

/** Runs the block with this value when it is not null. */
inline fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}
