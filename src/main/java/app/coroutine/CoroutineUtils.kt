package app.coroutine

/** The view helpers under the package the plan form imports. */
typealias CoroutineUtils = app.common.CoroutineUtils
