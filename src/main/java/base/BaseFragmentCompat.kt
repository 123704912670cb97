package base

/** The platform base of the dialogs kept as fragments (a centred dialog fragment). */
typealias BaseFragmentCompat = androidx.fragment.app.DialogFragment
