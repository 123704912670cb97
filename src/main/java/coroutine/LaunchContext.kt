package coroutine

/** The handler that drops a launched block's failure, under the name the music pages use. */
typealias LaunchContext = app.coroutine.SilentExceptionHandler
