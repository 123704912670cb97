package com.solnevik.sleep.helpers

/** The app's debug log is the updater's LogHelper under the name this package's callers use. */
internal typealias LogHelper = com.solnevik.updater.helpers.LogHelper
