package prefs

import util.SharedPrefs

/** The preferences store of this name (one instance per name). */
fun String.toSpConfig(): SharedPrefs = SharedPrefs.getInstance(this)
