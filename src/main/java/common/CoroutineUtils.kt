package common

/** The time-left text (format), under the name the avatar-border cards import. */
typealias CoroutineUtils = timeutil.DateUtils
