package app.alarm

/**
 * Process-wide mutable state; values return to these defaults whenever the process restarts.
 */
object AppState {
  @JvmField var text = ""
  @JvmField var timestamp = 0L
  @JvmField var enabled = false
}
