package base

/** The bottom-sheet dialog fragment base under the package CartoonGuideDialog imports. */
typealias BaseBottomSheetCompat = compat.BaseBottomSheetCompat
