package com.solnevik.updater.views

/** The app's progress bar, under the name the update dialog imports. */
typealias NumberProgressBar = com.solnevik.sleep.widgets.progress.NumberProgressBar
