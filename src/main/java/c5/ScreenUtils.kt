package c5

/** The clock pages' screen set-up under the package the settings page imports. */
typealias ScreenUtils = screen.ScreenUtils
