package base

/** The centred and the bottom-rising dialog bases under the package the sleep dialogs import. */
typealias BaseDialogCompat = compat.BaseDialogCompat

typealias BaseActivityCompat = compat.BaseActivityCompat
