package app.util

/** The view helpers under the name the animator listeners use. */
typealias EventBusHelper = ViewUtils
