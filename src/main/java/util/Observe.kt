package util

/** Runs [block] with the value when there is one, as DataMigrateDialog reads its user and views. */
inline fun <T, R> T?.observe(block: (T) -> R): R? = this?.let(block)
