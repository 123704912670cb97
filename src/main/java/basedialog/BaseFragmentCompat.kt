package basedialog

/** The bottom-sheet dialog fragment base under the package the decor dialog imports. */
typealias BaseFragmentCompat = compat.BaseBottomSheetCompat
