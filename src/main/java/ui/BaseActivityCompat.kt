package ui

/** The bottom-rising dialog base under the package GuideTargetEndDialog imports it from. */
typealias BaseActivityCompat = compat.BaseActivityCompat
